/*
 * Contract pairing an iterator with a per-value transform.
 */
package app.core;

import java.util.Iterator;

public interface IterableTransform {
    Iterator iterator();

    Object transform(Object value);
}
