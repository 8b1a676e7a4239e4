package c.c.d.y.p;

import c.c.a.b.j.a;
import c.c.a.b.j.i;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the fetch step: when the cached values are older than the interval, reads the
 * config file that the system property "remoteconfig.file" names and caches its values.
 */
public final class g_2 implements a {
    private final k handler;
    private final long intervalSeconds;

    public g_2(k handler, long intervalSeconds) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public i a(Object cachedTask) throws Exception {
        e cache = handler.e;
        long now = System.currentTimeMillis();
        if (cache.a != null && now - cache.b < intervalSeconds * 1000) {
            return i.d(cache.a);
        }
        String file = System.getProperty("remoteconfig.file");
        if (file == null) {
            throw new IOException("No config file is set in remoteconfig.file");
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        cache.a = values;
        cache.b = now;
        return i.d(values);
    }
}
