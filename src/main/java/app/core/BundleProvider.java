/*
 * Declares a single-method source of an Android Bundle.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
   Bundle getBundle();
}
