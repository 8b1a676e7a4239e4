/*
 * Interface for a byte destination: write receives a Buffer and a byte count, flush and close come
 * from Flushable and Closeable, and timeout returns its Timeout.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    Timeout timeout();

    @Override
    void flush() throws IOException;

    /**
     * write, flush and close all declare IOException, which callers must handle.
     */
    void write(Buffer source, long byteCount) throws IOException;
}
