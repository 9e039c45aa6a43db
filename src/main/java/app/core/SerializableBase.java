/*
 * Serializable subclass of AbstractCollection2 that adds no members.
 */
package app.core;

import java.io.Serializable;

public final class SerializableBase extends AbstractCollection2 implements Serializable {
}
