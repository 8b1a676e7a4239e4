package g;

/**
 * Byte buffer kept as a ring of segments.
 */
public final class f_2 {
    // Head of the ring, null when empty
    public t b;
    // Number of bytes held
    public long c_4;
}
