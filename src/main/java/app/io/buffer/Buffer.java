package app.io.buffer;

import javax.annotation.Nullable;

/** A sequence of bytes held in a circularly-linked list of segments. */
public final class Buffer {
  /** The first segment, or null when the buffer is empty. */
  @Nullable Segment head;
  /** The number of bytes in the buffer. */
  long size;
}
