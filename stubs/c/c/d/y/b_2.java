package c.c.d.y;

import c.c.a.b.j.a;
import c.c.a.b.j.i;

/**
 * Stand-in for the activation step: the fetched values become the ones that the config reads.
 */
public final class b_2 implements a {
    private final f_2 config;

    public b_2(f_2 config) {
        this.config = config;
    }

    @Override
    public i a(Object unused) {
        config.g.c_4.a = config.f.e.a;
        config.g.c_4.b = config.f.e.b;
        return i.d(true);
    }
}
