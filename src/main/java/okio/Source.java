/*
 * Interface for a byte origin: read receives a target Buffer and a byte count and returns a long.
 */
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    Timeout timeout();

    /**
     * read and close both declare IOException, which callers must handle.
     */
    long read(Buffer sink, long byteCount) throws IOException;
}
