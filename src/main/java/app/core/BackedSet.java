/*
 * Exposes an ArrayMap as a set view: iteration goes through SetIterator, and size reads the map's
 * size field live, so the view tracks changes to the map.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

public final class BackedSet extends AbstractSet {
  public final ArrayMap backing;

  public BackedSet(ArrayMap backing) {
    super();
    this.backing = backing;
  }

  @Override
  public Iterator iterator() {
    return new SetIterator(backing);
  }

  @Override
  public int size() {
    return backing.size;
  }
}
