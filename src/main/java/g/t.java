package g;

/**
 * One piece of a buffer: the bytes from b up to c of a, linked to its neighbours f (next) and g
 * (previous).
 */
public final class t {
    public final byte[] a;
    public int b;
    public int c;
    // Whether another segment or byte sequence reads the same array
    public boolean d;
    // Whether this segment may write into the array
    public boolean e;
    public t f;
    public t g;

    public t(byte[] data, int start, int end, boolean shared, boolean owner) {
        this.a = data;
        this.b = start;
        this.c = end;
        this.d = shared;
        this.e = owner;
    }

    public final t b(t segment) {
        segment.g = this;
        segment.f = this.f;
        this.f.g = segment;
        this.f = segment;
        return segment;
    }
}
