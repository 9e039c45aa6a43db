/*
 * Holds one volatile listener reference and a CopyOnWriteArraySet of listeners. Both can be read
 * from several threads, and the set can be iterated while other threads add or remove entries.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile androidx.activity.dkNBpzF listener;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
