package app.io.buffer;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A sink that writes a finite sequence of bytes.
 */
public interface Sink extends Closeable, Flushable {

  /**
   * Writes {@code byteCount} bytes from {@code source} to this sink.
   **/
  void write(Buffer source, long byteCount);

  /** Pushes all buffered bytes to their final destination. */
  @Override
  void flush();

  /** Returns the timeout for this sink. */
  Timeout timeout();
  /**
   * Redeclared without Closeable's IOException, so callers need not catch a checked exception.
   */
  @Override
  void close();

}
