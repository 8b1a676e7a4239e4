package c.c.d.w;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a push message: the data it carries.
 */
public final class t {
    private final Map<String, String> data = new HashMap<>();

    public t(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    public Map<String, String> t() {
        return data;
    }
}
