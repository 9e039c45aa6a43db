/*
 * Click listener that resets a batch flow. It replaces the shared state with a fresh idle
 * BatchState and removes the saved preference. It then refreshes the three buttons and rebuilds
 * the entry list from that state, and finally invokes the callback.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

import kotlin.jvm.internal.Ref;

public final class ResetClickListener implements View.OnClickListener {
    public final Ref.ObjectRef state;
    public final SharedPreferences prefs;
    public final ActivityActionRunner callback;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final int stage;
    public final ActivityActionRunner config;
    public final LinearLayout container;
    public final MainActivity activity;
    public final int width;
    public final int height;
    public final float scale;
    public final int index;

    @Override
    public final void onClick(View it) {
        // The state must be replaced first, since the button and list updates below read it
        // through the same shared holder.
        this.state.element = new BatchState(Filter.IDLE, 5);
        // apply writes asynchronously, so the removal may not yet be on disk when the UI
        // refreshes.
        this.prefs.edit().remove(AutofillViews.PREFS_KEY).apply();
        // Buttons are updated before the list is refilled, and both use the stage, size and index
        // captured when the listener was built.
        AutofillViews.updateButtonsForState(this.state, this.firstButton, this.secondButton, this.thirdButton, this.stage, this.config);
        AutofillViews.fillEntryList(this.container, this.state, this.activity, this.config, this.width, this.height, this.scale, this.index);
        // The callback receives the text returned by the decoder's decrypt call.
        this.callback.invoke(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
    }

    public ResetClickListener(Ref.ObjectRef state, SharedPreferences prefs, ActivityActionRunner callback, Button firstButton, Button secondButton, Button thirdButton, int stage, ActivityActionRunner config, LinearLayout container, MainActivity activity, int width, int height, float scale, int index) {
        this.state = state;
        this.prefs = prefs;
        this.callback = callback;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.stage = stage;
        this.config = config;
        this.container = container;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.index = index;
    }

}
