package defaultpackage;

/**
 * Keeps unused 8 KiB segments for reuse, up to 64 KiB in all. Shared segments are never pooled,
 * since other segments still read their bytes.
 */
public final class SegmentPool {
    static final long MAX_SIZE = 64 * 1024;
    static BufferSegment next;
    static long byteCount;

    public static BufferSegment take() {
        synchronized (SegmentPool.class) {
            if (next != null) {
                BufferSegment segment = next;
                next = segment.next;
                segment.next = null;
                byteCount -= 8192;
                return segment;
            }
        }
        return new BufferSegment();
    }

    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return;
        synchronized (SegmentPool.class) {
            if (byteCount + 8192 > MAX_SIZE) return;
            byteCount += 8192;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
