package g;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface w extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    y e();

    @Override
    void flush() throws IOException;

    /**
     * j, flush and close all declare IOException, which callers must handle.
     */
    void j(f_2 source, long byteCount) throws IOException;
}
