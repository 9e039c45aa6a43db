/*
 * Registers itself with the given SavedStateRegistry under "androidx.savedstate.Restarter" as soon
 * as it is constructed. When asked for state, it returns a Bundle listing restoredClasses under
 * "classes_to_restore".
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RestartableStateProvider implements BundleProvider {
    /**
     * The insertion-ordered set drops duplicate names and keeps the order in which they were
     * added, and that order is the order saved into the bundle.
     */
    public final LinkedHashSet<String> restoredClasses = new LinkedHashSet<>();

    public RestartableStateProvider(SavedStateRegistry registry) {
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override // app.core.BundleProvider
	public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        // A fresh ArrayList copy is made because putStringArrayList takes an ArrayList, not a set.
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(this.restoredClasses));
        return bundle;
    }
}
