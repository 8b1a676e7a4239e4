package c.c.d.y.p;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

/**
 * Stand-in for the config's value handler: the activated values and the defaults.
 */
public final class m {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final e c_4 = new e();
    public final e d = new e();
    // Told of each key read with all activated values
    public final List<BiConsumer<String, Map<String, String>>> listeners = new ArrayList<>();

    public static String c(e values, String key) {
        Map<String, String> all = values.a;
        return all == null ? null : all.get(key);
    }

    public static Map<String, String> b(e values) {
        Map<String, String> all = values.a;
        return all == null ? Collections.emptyMap() : all;
    }

    public static void d(String key, String type) {
        Log.w("RemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public void a(String key, Map<String, String> all) {
        for (BiConsumer<String, Map<String, String>> listener : listeners) {
            listener.accept(key, all);
        }
    }
}
