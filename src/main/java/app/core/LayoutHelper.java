/*
 * Lets layout code read child views and their start and end positions.
 */
package app.core;

import android.view.View;

public interface LayoutHelper {
    int getChildCount();

    View getChildAt(int i);

    int getChildStart(View view);

    int getChildEnd(View view);

    int getChildLimit();
}
