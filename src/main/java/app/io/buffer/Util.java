/*
 * Helpers for the buffer code: a UTF-8 charset, a byte-by-byte range comparison and a bounds
 * check.
 */
package app.io.buffer;

import java.nio.charset.Charset;

public final class Util {

  public static final Charset UTF_8 = Charset.forName("UTF-8");



  public static boolean rangeEquals(
      byte[] segment, int segmentPos, byte[] other, int otherPos, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      if (segment[i + segmentPos] != other[i + otherPos]) return false;
    }
    return true;
  }

  public static void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing offset and byteCount is negative if either one is, and testing size - offset against
    // byteCount avoids the overflow that offset + byteCount could cause.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
    }
  }
}
