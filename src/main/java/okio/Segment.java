/*
 * Doubly linked node of a Buffer's circular list. push is the only linking step, and it reads
 * this.next, so this node must already sit in a ring, even a ring of one.
 */
package okio;

/**
 * One piece of a buffer: the bytes from pos up to limit of data, linked to its neighbours in the
 * buffer's ring.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    // Whether another segment or byte sequence reads the same array
    public boolean shared;
    // Whether this segment may write into the array
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Inserts segment right after this one and returns it, so calls can chain.
     */
    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
