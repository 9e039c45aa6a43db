/*
 * Page callback whose subclasses must handle onPageSelected; scroll and state events do nothing by
 * default.
 */
package app.core;

public abstract class PageChangeCallback {
    public abstract void onPageSelected(int position);

    public void onScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onStateChanged(int state) {
    }
}
