/*
 * Builds an immutable byte string that reuses the byte arrays of a buffer's leading segments
 * instead of copying them. One directory records, for each array, where its slice ends in string
 * order and where it starts inside the array. Byte lookups and range comparisons binary-search
 * that directory to find the segment holding a position, then turn the position into an array
 * index. Text, hex, base64, substring and lowercase conversions first flatten the arrays into a
 * plain byte string with toByteArray. The write method hands the same arrays back to a buffer as
 * shared, non-owning segments.
 */
package app.io.buffer;

import java.util.Arrays;

/**
 * An immutable byte string composed of segmented byte arrays.
 */
public final class SegmentedByteString extends ByteString {
  /**
   * Each byte segment. Given two segments {@code [red, red, red, red]} and {@code [blue, blue,
   * blue, blue]}, this field is {@code [red, blue]}.
   */
  public final transient byte[][] segments;

  /**
   * The first half holds the cumulative end offset of each segment; the second half holds the
   * start position of each segment within its byte array.
   */
  public final transient int[] directory;

  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    // Throws ArrayIndexOutOfBoundsException unless 0 <= byteCount <= buffer.size, so both walks
    // below stay within the buffer's segments.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // The last segment counted may hold more bytes than are needed; it still counts once, and the
    // second walk clamps its end.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];
    offset = 0;
    int segmentIndex = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentIndex] = s.data;
      offset += s.limit - s.pos;
      if (offset > byteCount) {
        // Clamping trims the final slice: with segments of 5 and 6 readable bytes and byteCount 8,
        // the end entries become 5 then 8, not 11.
        offset = byteCount;
      }
      directory[segmentIndex] = offset;
      directory[segments.length + segmentIndex] = s.pos;
      // SegmentPool.recycle returns early for shared segments, so these arrays are not pooled and
      // reused while this string still reads them.
      s.shared = true;
      segmentIndex++;
    }
  }

  @Override public String utf8() {
    return asByteString().utf8();
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      // Equality is by content against any ByteString, so sizes are compared first and the bytes
      // are then matched segment by segment.
      return that.size() == size() && rangeEquals(0, that, 0, size());
    } else {
      return false;
    }
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segment(pos);
    // Example: ends [5, 8] and starts [2, 0]; pos 6 lies in segment 1, whose string offset is 5,
    // so the byte read is segments[1][6 - 5 + 0].
    int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
    int[] directory = this.directory;
    byte[][] segments = this.segments;
    return segments[segment][pos - segmentOffset + directory[segments.length + segment]];
  }

  @Override public String base64() {
    return asByteString().base64();
  }

  @Override public int hashCode() {
    int result = hash;
    // A cached hash of 0 means not yet computed, so a content hash that is itself 0 is recomputed
    // on every call.
    if (result != 0) return result;

    result = 1;
    for (int s = 0, segmentCount = segments.length, prev = 0; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentOffset = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      // The loop end is the slice's start inside its array plus its length, that is this segment's
      // end minus the previous segment's end.
      for (int p = segmentOffset, segmentSize = nextSegmentOffset - prev + segmentOffset;
           p < segmentSize; p++) {
        result = 31 * result + segment[p];
      }
      prev = nextSegmentOffset;
    }
    hash = result;
    return result;
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return asByteString().substring(beginIndex, endIndex);
  }

  @Override public ByteString toAsciiLowercase() {
    return asByteString().toAsciiLowercase();
  }

  @Override public String hex() {
    return asByteString().hex();
  }

  /**
   * Returns the 0-based index of the segment that contains the byte at {@code pos}.
   */
  public final int segment(int pos) {
    // Ends are exclusive, so the byte at pos lies in the first segment whose end is at least pos +
    // 1. With ends [3, 7], pos 2 finds 3 at index 0, while pos 3 searches for 4, misses, and the
    // insertion point ~i gives segment 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public byte[] toByteArray() {
    byte[] result = new byte[directory[segments.length - 1]];
    for (int s = 0, segmentCount = segments.length, prev = 0; s < segmentCount; s++) {

      int segmentOffset = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      System.arraycopy(segments[s], segmentOffset, result, prev, nextSegmentOffset - prev);
      prev = nextSegmentOffset;
    }
    return result;
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount) return false;


    for (int s = segment(offset); byteCount > 0; s++) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      // Takes the rest of this segment from offset, which is directory[s] - offset, but no more
      // than the bytes still to compare.
      int segmentSize = Math.min(byteCount, directory[s] - segmentOffset + segmentOffset - offset);
      // Turns the string offset into an index in segments[s] by adding that segment's start within
      // its array.
      int segmentPos = offset - segmentOffset + directory[segments.length + s];
      if (!other.rangeEquals(otherOffset, segments[s], segmentPos, segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
    }

    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Out-of-range requests on either side return false instead of throwing.
    if (offset < 0 || offset > size() - byteCount || otherOffset < 0
        || otherOffset > other.length - byteCount) {
      return false;
    }

    for (int s = segment(offset); byteCount > 0; s++) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      int segmentSize = Math.min(byteCount, directory[s] - segmentOffset + segmentOffset - offset);
      int segmentPos = offset - segmentOffset + directory[segments.length + s];
      if (!Util.rangeEquals(segments[s], segmentPos, other, otherOffset, segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
    }

    return true;
  }

  @Override public void write(Buffer buffer) {
    for (int s = 0, segmentCount = segments.length, segmentOffset = 0; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      byte[] segmentData = segments[s];
      int segmentByteCount = nextSegmentOffset - segmentOffset;
      // Each slice becomes a shared, non-owner segment, and Segment.writeTo rejects a non-owner
      // sink, so the buffer cannot append into these arrays.
      Segment segment = new Segment(segmentData, segmentPos, segmentPos + segmentByteCount,
          /* shared= */ true, /* owner= */ false
      );
      if (buffer.head == null) {
        // Open the head as a circular list.
        segment.prev = segment;
        segment.next = segment;
        buffer.head = segment;
      } else {
        // Append to the tail of the circular list.
        buffer.head.prev.push(segment);
      }
      segmentOffset = nextSegmentOffset;
    }
    // The buffer's size grows once by the whole string length, after all slices are linked in.
    buffer.size += size();
  }

  public final ByteString asByteString() {
    return new ByteString(toByteArray());
  }

  @Override public String toString() {
    return asByteString().toString();
  }
}
