/*
 * Pooled holder for two ChildBoundsSnapshot values and a count; obtain reuses a pooled instance,
 * which keeps its old fields, or creates one.
 */
package app.core;

public final class PooledEntry {
    // 对象池
    public static final BencodeReader POOL = new BencodeReader(20);

    public ChildBoundsSnapshot first;

    public ChildBoundsSnapshot second;

    public int count;

    // 获取对象（复用）
    public static PooledEntry obtain() {
        PooledEntry obj = (PooledEntry) POOL.pop();
        return obj != null ? obj : new PooledEntry();
    }
}
