/*
 * afterTextChanged is the only one of the three TextWatcher callbacks that acts. It turns the
 * Editable into a trimmed string and passes it to MainActivity.scrollToMatchedItem, together with
 * the activity, three lists, the IntRef and the ScrollView captured at construction. The same
 * objects go with every search, so state the caller keeps in them carries over between keystrokes.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ScrollView;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** Text watcher that runs the search with the trimmed text whenever it is not empty. */
public final class SearchTextWatcher implements TextWatcher {

    public final MainActivity activity;
    public final ArrayList items;
    /**
     * Typed as a Kotlin IntRef, a mutable int holder shared by reference with the caller rather
     * than an adapter object.
     */
    public final Ref.IntRef adapter;
    public final ArrayList displayItems;
    public final ScrollView scrollView;
    public final ArrayList results;

    public SearchTextWatcher(MainActivity activity, ArrayList items, Ref.IntRef adapter, ArrayList displayItems,
                             ScrollView scrollView, ArrayList results) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.displayItems = displayItems;
        this.scrollView = scrollView;
        this.results = results;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* unused */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* unused */
    }

    @Override
    public void afterTextChanged(Editable text) {
        // A null Editable becomes an empty string, so null, empty or all-whitespace input starts
        // no search; for example, "  ab " searches for "ab".
        String raw = text != null ? text.toString() : null;
        String query = TextUtils2.trim(raw != null ? raw : "").toString();
        if (query.length() > 0) {
            MainActivity.scrollToMatchedItem(activity, items, adapter, displayItems,
                    scrollView, results, query, false);
        }
    }
}
