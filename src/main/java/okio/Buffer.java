package okio;

/**
 * Byte buffer kept as a ring of segments.
 */
public final class Buffer {
    // Head of the ring, null when empty
    public Segment head;
    // Number of bytes held
    public long size;
}
