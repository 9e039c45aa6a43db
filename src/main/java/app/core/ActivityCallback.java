/*
 * Routes one two-argument callback to one of four MainActivity actions, chosen by the kind given
 * at construction. Kinds 0 to 2 take a clicked view and a name string. Kind 0 marks the name's
 * button as selected. Kind 1 does the same, then asks for confirmation before acting on the
 * trimmed name. Kind 2 makes the view the only selected filter button and loads the name into the
 * query field. Any other kind treats its arguments as a format string and an argument array and
 * returns the activity's formatted text, while kinds 0 to 2 return QueryEngine.TAG_SIX.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import o.QueryEngine;

public final class ActivityCallback implements Combiner {
    /**
     * Chooses the branch in combine; every value other than 0, 1 or 2 falls to the formatting
     * branch, so the argument types must match that choice or the casts fail.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                String str = (String) obj2;
                int i = MainActivity.staticFlags;
                MainActivity mainActivity = this.activity;
                mainActivity.selectNameButton(view, str);
                return QueryEngine.TAG_SIX;
            case 1:
                View view2 = (View) obj;
                String str2 = (String) obj2;
                int i2 = MainActivity.staticFlags;
                MainActivity mainActivity2 = this.activity;
                mainActivity2.selectNameButton(view2, str2);
                String obj3 = TextUtils2.trim(str2).toString();
                // A name that is empty after trimming shows no dialog, though the selection above
                // has already been applied.
                if (obj3.length() != 0) {
                    // Only the positive button carries a SaveNameListener for the trimmed name;
                    // the negative button has no listener and just dismisses the dialog.
                    new AlertDialog.Builder(mainActivity2).setTitle("").setMessage("" + obj3 + "\u300d\u7684\u5168\u90e8\u5f55\u5165\u6570\u636e\u4e0e\u4e2a\u4eba\u8fd4\u6c34\u3002\n\u5168\u5c40\u8fd4\u6c34\u4e0e\u5176\u5b83\u59d3\u540d\u4e0d\u53d7\u5f71\u54cd\u3002\u4e0d\u53ef\u6062\u590d\u3002").setPositiveButton("", new SaveNameListener(mainActivity2, obj3)).setNegativeButton("", null).show();
                }
                return QueryEngine.TAG_SIX;
            case 2:
                View view3 = (View) obj;
                String str3 = (String) obj2;
                int i3 = MainActivity.staticFlags;
                MainActivity mainActivity3 = this.activity;
                ArrayList arrayList = mainActivity3.filterButtons;
                int size = arrayList.size();
                int i4 = 0;
                // A button is selected only when it is the clicked view itself, so exactly one
                // stays selected if the view is in the list and none if it is not.
                while (i4 < size) {
                    Object obj4 = arrayList.get(i4);
                    i4++;
                    Button button = (Button) obj4;
                    button.setSelected(button == view3);
                }
                // isLoading is true only while the field is cleared and refilled, and is set back
                // to false before the stat button and query state are refreshed.
                mainActivity3.isLoading = true;
                EditText editText = mainActivity3.etNameQuery;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNameQuery");
                    throw null;
                }
                editText.getText().clear();
                TextView editText2 = mainActivity3.etNameQuery;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNameQuery");
                    throw null;
                }
                editText2.setText(str3);
                mainActivity3.isLoading = false;
                mainActivity3.updateQueryStatButton();
                mainActivity3.resetQueryState();
                MainActivity.resetFields$default(mainActivity3, false, null, 10);
                return QueryEngine.TAG_SIX;
            default:
                String str4 = (String) obj;
                Object[] objArr = (Object[]) obj2;
                int i6 = MainActivity.staticFlags;
                // Arrays.copyOf hands the activity a fresh array, so the formatter never holds the
                // caller's array.
                return this.activity.formatString(str4, (Object[]) Arrays.copyOf(objArr, objArr.length));
        }
    }
}
