package c.c.d.y;

import java.util.concurrent.Callable;

/**
 * Stand-in for the step that stores the settings in the fetch handler's metadata.
 */
public final class e_2 implements Callable<Void> {
    private final f_2 config;
    private final k settings;

    public e_2(f_2 config, k settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
