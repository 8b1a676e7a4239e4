package c.a.b.w;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Stand-in for the disk cache of answers: Volley's.
 */
public class d_2 extends DiskBasedCache {

    public d_2(File directory) {
        super(directory);
    }
}
