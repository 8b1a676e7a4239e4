package c.c.d.y;

/**
 * Stand-in for the remote config's settings.
 */
public final class k {
    // Minimum fetch interval in seconds
    public final long a;

    public k(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static final class b_2 {
        public long a = c.c.d.y.p.k.i;
    }
}
