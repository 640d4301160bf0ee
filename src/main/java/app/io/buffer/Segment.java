package app.io.buffer;

import javax.annotation.Nullable;

/** A segment of a buffer. */
public final class Segment {

  /** The size of all segments in bytes. */
  static final int SIZE = 8192;

  public final byte[] data;

  /** The next byte of application data byte to read in this segment. */
  public int pos;

  /** The first byte of available data ready to be written to. */
  public int limit;

  /** True if other segments or byte strings use the same byte array. */
  public boolean shared;

  /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
  public boolean owner;

  /** Next segment in a linked or circularly-linked list. */
  public Segment next;

  /** Previous segment in a circularly-linked list. */
  public Segment prev;

  public Segment() {
    this.data = new byte[SIZE];
    this.owner = true;
    this.shared = false;
  }

  public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }

  /**
   * Removes this segment from its circularly-linked list and returns its successor, or null if
   * the list is now empty.
   */
  public final @Nullable
  Segment pop() {
    // When next points back to this segment it is the only one in the list, so null is returned to
    // say the list is now empty.
    Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code segment} after this segment in the circularly-linked list and returns it.
   */
  public final Segment push(Segment segment) {
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }

  /** Moves {@code byteCount} bytes from this segment to {@code sink}. */
  public final void writeTo(Segment sink, int byteCount) {
    // Only the owner of the array may append past limit; a segment made by share() has owner false
    // and is rejected here.
    if (!sink.owner) throw new IllegalArgumentException();
    if (sink.limit + byteCount > SIZE) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) throw new IllegalArgumentException();
      // Fails when even moving the unread bytes to index 0 would not leave room for byteCount.
      if (sink.limit + byteCount - sink.pos > SIZE) throw new IllegalArgumentException();
      // Moves unread bytes to the front. For example, pos 8000, limit 8100 and byteCount 200 gives
      // 8300 > 8192. The 100 bytes move to 0..100 and the write lands at 100..300.
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }

  /** Returns a new segment that shares the underlying byte array with this. */
  public final Segment share() {
    // Marks this segment as shared too, so neither copy is recycled or compacted while the other
    // still reads the array.
    shared = true;
    return new Segment(data, pos, limit, /* shared= */ true, /* owner= */ false);
  }

}
