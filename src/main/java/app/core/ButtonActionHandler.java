/*
 * Handles a three-string callback that stores a trimmed transcript on one row of the shared
 * BatchState, resets that row's status, then refreshes the buttons and queues further work. The
 * constructor only captures views, numbers and shared references, and apply does all the work. It
 * replaces the BatchState held in state rather than editing it, so every holder of that Ref sees
 * the new rows. Rows are always looked up again in the latest state rather than reused from
 * earlier. UI changes are posted to the activity's UI thread, and follow-up work goes through the
 * dispatcher as a ValidationTask.
 */
package app.core;

import android.widget.Button;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Ref;
import o.QueryEngine;

public final class ButtonActionHandler implements TriFunction {
    /**
     * Shared holder whose element must be a BatchState; apply swaps in new BatchState objects
     * rather than changing rows in place.
     */
    public final Ref.ObjectRef state;
    public final MainActivity activity;
    public final ActivityDispatcher dispatcher;
    public final Button buttonPrimary;
    public final Button buttonSecondary;
    public final Button buttonTertiary;
    public final Button buttonQuaternary;
    public final Button buttonQuinary;
    /**
     * requestCode, firstOffset, secondOffset, ratio and styleId are not read here; they are
     * forwarded unchanged to ButtonStateUpdater.
     */
    public final int requestCode;
    public final ActivityActionRunner adapterHolder;
    public final LinearLayout container;
    public final int firstOffset;
    public final int secondOffset;
    public final float ratio;
    public final int styleId;
    /**
     * scheduler, parentState and callback are likewise only passed on, to the ValidationTask built
     * at the end of apply.
     */
    public final FunctionAdapter scheduler;
    public final Ref.ObjectRef parentState;
    public final ActivityCallback callback;

    public ButtonActionHandler(Ref.ObjectRef state, MainActivity activity, ActivityDispatcher dispatcher, Button buttonPrimary, Button buttonSecondary, Button buttonTertiary, Button buttonQuaternary, Button buttonQuinary, int requestCode, ActivityActionRunner adapterHolder, LinearLayout container, int firstOffset, int secondOffset, float ratio, int styleId, FunctionAdapter scheduler, Ref.ObjectRef parentState, ActivityCallback callback) {
        this.state = state;
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.buttonQuaternary = buttonQuaternary;
        this.buttonQuinary = buttonQuinary;
        this.requestCode = requestCode;
        this.adapterHolder = adapterHolder;
        this.container = container;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.ratio = ratio;
        this.styleId = styleId;
        this.scheduler = scheduler;
        this.parentState = parentState;
        this.callback = callback;
    }

    /**
     * The arguments are an id, a second string that is only null-checked, and the transcript text,
     * in that order; each getClass call throws NullPointerException on a null argument before any
     * state changes.
     */
    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        String id = (String) p1;
        String template = (String) p2;
        String transcript = (String) p3;
        {
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            id.getClass();
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            template.getClass();
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            transcript.getClass();
        }
        Ref.ObjectRef stateHolder = this.state;
        ClipItem foundItem = null;
        Iterator iterator = ((BatchState) stateHolder.element).rows.iterator();
        while (iterator.hasNext()) {
            Object current = iterator.next();
            if (ObjectUtils.equal(((ClipItem) current).id, id)) {
                foundItem = (ClipItem) current;
                break;
            }
        }
        ClipItem item = foundItem;
        // The rebuild runs when the row is missing or its status is anything but NONE. A row
        // already at NONE is left alone and nothing is dispatched. A missing row still passes, but
        // no row matches below and the second lookup finds nothing, so no ValidationTask is sent.
        if ((item != null ? item.status : null) != AccessLevel.NONE) {
            Set vocabulary = TextRules.patterns;
            BatchState batch = (BatchState) stateHolder.element;
            {
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                batch.getClass();
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
            }
            Iterable<ClipItem> source = batch.rows;
            // A new list is built so the old BatchState's rows are not changed; the size hint only
            // sets the initial capacity.
            ArrayList rebuilt = new ArrayList(CollectionUtils.sizeHint(source, 10));
            for (ClipItem clipItem : source) {
                if (ObjectUtils.equal(clipItem.id, id)) {
                    // Each row whose id equals the argument is replaced by a copy carrying the
                    // transcript as returned by TextUtils2.trimmed, so duplicate ids would all get
                    // the copy; other rows are kept as the same objects.
                    ClipItem copied = ClipItem.copy(clipItem, null, TextUtils2.trimmed(transcript).toString(), null, null, 0L, null, null, null, 507);
                    rebuilt.add(copied);
                } else {
                    rebuilt.add(clipItem);
                }
            }
            BatchState updated = BatchState.copy(batch, rebuilt, null, null, 6);
            // The new row list is stored first, then withStatusFor derives another state that
            // marks this id as NONE with an empty string; both writes go to the same holder, which
            // ends holding the second.
            stateHolder.element = updated;
            Set currentPatterns = TextRules.patterns;
            stateHolder.element = TextRules.withStatusFor(updated, id, AccessLevel.NONE, "");
            // The button refresh is posted, not run inline, so it may execute after the lookup and
            // dispatch below; it gets the state Ref itself rather than a snapshot.
            this.activity.runOnUiThread(new ButtonStateUpdater(this.buttonPrimary, this.buttonSecondary, this.buttonTertiary, this.buttonQuaternary, this.buttonQuinary,
                    this.state, this.requestCode, this.adapterHolder, this.container, this.activity, this.firstOffset, this.secondOffset, this.ratio, this.styleId, 1));
            // The row is found again in the latest state because withStatusFor may return new row
            // objects; the ValidationTask then receives the row as it stands after both updates.
            Iterator runtimeIterator = ((BatchState) stateHolder.element).rows.iterator();
            ClipItem bound2 = null;
            while (runtimeIterator.hasNext()) {
                Object value = runtimeIterator.next();
                if (ObjectUtils.equal(((ClipItem) value).id, id)) {
                    bound2 = (ClipItem) value;
                    break;
                }
            }
            ClipItem existingItem = bound2;
            if (existingItem != null) {
                ActivityDispatcher disp = this.dispatcher;
                FunctionAdapter adapter = this.scheduler;
                ValidationTask validation = new ValidationTask(existingItem, adapter, this.state, this.parentState, id, this.callback);
                disp.invoke(validation);
            }
        }
        // The same constant is returned whether or not any row was updated.
        return QueryEngine.TAG_SIX;
    }
}
