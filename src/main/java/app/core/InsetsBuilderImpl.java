/*
 * Fills a platform WindowInsets.Builder through InsetsApi and wraps its output in WindowInsets2.
 * The setters convert InsetValues to platform insets and forward them at once, while build first
 * flushes pending insets.
 */
package app.core;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder = InsetsApi.newBuilder();

    @Override
    public WindowInsets2 build() {
        // This must run before builder.build(), or pending insets would be missing from the
        // result.
        this.applyPendingInsets();
        WindowInsets2 insets = WindowInsets2.wrap(this.builder.build(), null);
        // Overrides on the wrapped result are reset to null, so it carries no leftover override
        // values.
        insets.impl.setOverrides(null);
        return insets;
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        InsetsApi.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemInsets(InsetValues insets) {
        InsetsApi.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }
}
