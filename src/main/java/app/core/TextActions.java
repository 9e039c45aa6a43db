package app.core;

import android.app.Activity;
import android.content.Intent;

// Hands a text to another app (the system's share sheet, titled label).
public final class TextActions {
    public static void send(Activity activity, String label, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, label));
    }
}
