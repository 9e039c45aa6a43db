/*
 * Click handler for a list row: it records its row position in the shared holder and asks
 * MainActivity to update edit focus over the item list.
 */
package app.core;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public final int mode; // 하위 이벤트 구분 코드
    public final Ref.IntRef holder;
    public final int position;
    public final ArrayList items;

    public ItemClickListener(Ref.IntRef holder, int position, ArrayList items, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(android.view.View v) {
        // Both branches store the position and then call updateEditFocus with true, so the mode
        // value does not change the outcome. Writing the holder first means updateEditFocus
        // receives this row's position.
        switch (this.mode) {
            case 0:
                int mode = MainActivity.initialMode;
                this.holder.element = this.position;
                MainActivity.updateEditFocus(this.items, this.holder, true);
                return;
            default:
                int mode3 = MainActivity.initialMode;
                this.holder.element = this.position;
                MainActivity.updateEditFocus(this.items, this.holder, true);
                return;
        }
    }
}
