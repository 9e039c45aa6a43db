/*
 * A serializable, mutable holder for one double, printed with Double.toString.
 */
package app.core;

import java.io.Serializable;

public final class NumericValue implements Serializable {
    public double value;

	@Override
    public final String toString() {
		return Double.toString(this.value);
	}
}
