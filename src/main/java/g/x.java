package g;

import java.io.Closeable;
import java.io.IOException;

public interface x extends Closeable {
    @Override
    void close() throws IOException;

    y e();

    /**
     * r and close both declare IOException, which callers must handle.
     */
    long r(f_2 sink, long byteCount) throws IOException;
}
