package app.io.buffer;

import javax.annotation.Nullable;

/** A collection of unused segments. */
public final class SegmentPool {
  /** The maximum number of bytes to pool. */
  static final long MAX_SIZE = 64 * 1024; // 64 KiB.

  @Nullable public static Segment head;

  /** Current size of the pool, in bytes. */
  public static long byteCount;

  /**
   * Removes a pooled segment or creates a new one.
   */
  public static Segment take() {
    // Pool state is static and shared between threads. A new segment is allocated outside the
    // lock.
    synchronized (SegmentPool.class) {
      if (head != null) {
        Segment result = head;
        head = result.next;
        result.next = null;
        byteCount -= Segment.SIZE;
        return result;
      }
    }
    return new Segment(); // Pool is empty.
  }

  /**
   * Returns {@code segment} to the pool, unless it is shared or the pool is full.
   */
  public static void recycle(Segment segment) {
    // The segment must already be unlinked from any list.
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    if (segment.shared) return; // This slice cannot be recycled.
    synchronized (SegmentPool.class) {
      long newByteCount = byteCount + Segment.SIZE;
      // 64 KiB / 8192 caps the pool at eight segments; extra ones are left to the garbage
      // collector.
      if (newByteCount > MAX_SIZE) return; // Pool is full.
      byteCount = newByteCount;
      segment.next = head;
      // Reset so a taken segment starts empty.
      segment.pos = segment.limit = 0;
      head = segment;
    }
  }


}
