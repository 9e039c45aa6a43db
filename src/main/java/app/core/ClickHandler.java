/*
 * A click listener for a row button that opens an input dialog through
 * AutofillViews.showInputDialog, but only while the shared enabled flag is on. It carries
 * everything that dialog needs. It also bundles the filter holder, callback, flag, button, row
 * index and position into a RequestParams passed along with the call.
 */
package app.core;

import android.view.View;
import android.widget.Button;

import com.example.myapplication.MainActivity;

import kotlin.jvm.internal.Ref;

public final class ClickHandler implements View.OnClickListener {

    public final EnabledFlag state;
    /**
     * A shared mutable holder; the same instance goes to the dialog both directly and inside
     * RequestParams, so both read the same element.
     */
    public final Ref.ObjectRef filter;
    public final ActivityActionRunner callback;
    public final Button button;
    public final int rowIndex;
    public final int position;
    public final MainActivity activity;
    public final ActivityActionRunner runner;
    public final float scale;
    public final int mode;
    public final ActivityCallback config;

    public ClickHandler(EnabledFlag state, Ref.ObjectRef filter, ActivityActionRunner callback, Button button, int rowIndex, int position, MainActivity activity, ActivityActionRunner runner, float scale, int mode, ActivityCallback config) {
        this.state = state;
        this.filter = filter;
        this.callback = callback;
        this.button = button;
        this.rowIndex = rowIndex;
        this.position = position;
        this.activity = activity;
        this.runner = runner;
        this.scale = scale;
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        // The flag is read on every click, so clearing it turns later clicks into no-ops straight
        // away.
        if (!this.state.enabled) {
            return;
        }
        String label = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        AutofillViews.showInputDialog(this.activity, this.runner, this.filter, this.scale, this.mode, this.callback, this.config, label, new RequestParams(this.filter, this.callback, this.state, this.button, this.rowIndex, this.position));
    }
}
