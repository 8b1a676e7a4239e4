package c.c.d.y;

import android.content.Context;

/**
 * Stand-in for the remote-config component of the cloud app.
 */
public final class n {
    private final f_2 config;

    public n(Context context) {
        config = new f_2(context);
    }

    public f_2 c() {
        return config;
    }
}
