package app.io.buffer;

import java.io.Closeable;

/**
 * A source that reads a finite sequence of bytes.
 */
public interface Source extends Closeable {

    long read(Buffer sink, long byteCount);

  /** Returns the timeout for this source. */
  Timeout timeout();

  /**
   * Redeclared without IOException, so callers need not catch it.
   */
  @Override
  void close();
}
