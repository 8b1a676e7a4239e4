package g;

import java.util.Arrays;

/**
 * Byte sequence that keeps references to segment arrays instead of one joined copy. Reads map a
 * logical position to a segment through the directory in h.
 */
public final class v extends i {
    public final transient byte[][] g_3;
    // First half: cumulative end offsets of the segments; second half: start positions inside each segment
    public final transient int[] h;

    /**
     * Walks the chain from buffer.b twice: first to count the segments covering byteCount, then to
     * store each array with its end offset and start position.
     */
    public v(f_2 buffer, int byteCount) {
        super(null);
        z.b(buffer.c_4, 0, (long) byteCount);
        t s = buffer.b;
        int offset = 0;
        int segmentCount = 0;
        while (offset < byteCount) {
            if (s.c != s.b) {
                offset += s.c - s.b;
                segmentCount++;
                s = s.f;
            } else {
                // An empty segment within the first byteCount bytes is an error, not skipped.
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.g_3 = new byte[segmentCount][];
        this.h = new int[segmentCount * 2];
        int offset2 = 0;
        int segmentCount2 = 0;
        s = buffer.b;
        while (offset2 < byteCount) {
            this.g_3[segmentCount2] = s.a;
            offset2 += s.c - s.b;
            // The last segment may hold more than requested, so its end is clamped to byteCount.
            // Segments of 8 and 8 bytes with byteCount 10 give ends 8 and 10.
            if (offset2 > byteCount) {
                offset2 = byteCount;
            }
            int[] directory = this.h;
            directory[segmentCount2] = offset2;
            directory[this.g_3.length + segmentCount2] = s.b;
            s.d = true;
            segmentCount2++;
            s = s.f;
        }
    }

    public final int A(int pos) {
        // Searching for pos + 1 finds the first segment whose end is past pos; i ^ -1 turns a miss
        // into the insertion point. With ends {8, 10}, pos 7 gives 0 and pos 8 gives 1.
        int i = Arrays.binarySearch(this.h, 0, this.g_3.length, pos + 1);
        return i >= 0 ? i : i ^ -1;
    }

    public final i B() {
        return new i(x());
    }

    @Override
    public String d() {
        return B().d();
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof i) || ((i) o).u() != u() || !s(0, (i) o, 0, u())) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not computed, so a sequence hashing to 0 is recomputed on
        // every call.
        int result = this.c_4;
        if (result != 0) {
            return result;
        }
        int segmentCount = this.g_3.length;
        int hashCode = 1;
        int s = 0;
        int prevLimit = 0;
        while (s < segmentCount) {
            byte[] data = this.g_3[s];
            int i = this.h[this.g_3.length + s];
            int segmentLimit = this.h[s];
            // End index in the array is the segment length plus its start position.
            int end = (segmentLimit - prevLimit) + i;
            while (i < end) {
                // Same 31-based fold as Arrays.hashCode over the joined bytes.
                hashCode = (hashCode * 31) + data[i];
                i++;
            }
            s++;
            prevLimit = segmentLimit;
        }
        this.c_4 = hashCode;
        return hashCode;
    }

    @Override
    public byte p(int pos) {
        z.b((long) this.h[this.g_3.length - 1], (long) pos, 1);
        int result = A(pos);
        // Array index is pos minus the segment's first logical offset plus its start position.
        // With ends {8, 10} and starts {0, 3}, pos 9 reads array 1 at 9 - 8 + 3 = 4.
        return this.g_3[result][(pos - (result == 0 ? 0 : this.h[result - 1])) + this.h[this.g_3.length + result]];
    }

    @Override
    public String q() {
        return B().q();
    }

    @Override
    public boolean s(int offset, i other, int otherOffset, int byteCount) {
        // Out-of-range requests return false rather than throwing.
        if (offset < 0 || offset > u() - byteCount) {
            return false;
        }
        int segmentIndex = A(offset);
        while (byteCount > 0) {
            int segmentStart = segmentIndex == 0 ? 0 : this.h[segmentIndex - 1];
            // Reduces to end minus offset: the bytes left in this segment, capped at byteCount.
            int segmentOffset = Math.min(byteCount, (this.h[segmentIndex] - segmentStart) + segmentStart - offset);
            if (!other.t(otherOffset, this.g_3[segmentIndex], ((offset - segmentStart) + this.h[this.g_3.length + segmentIndex]), segmentOffset)) {
                return false;
            }
            offset += segmentOffset;
            otherOffset += segmentOffset;
            byteCount -= segmentOffset;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public boolean t(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked; any overrun returns false.
        if (offset < 0 || offset > u() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segmentIndex = A(offset);
        while (byteCount > 0) {
            int segmentStart;
            if (segmentIndex == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.h[segmentIndex - 1];
            }
            int segmentOffset = Math.min(byteCount, (this.h[segmentIndex] - segmentStart) + segmentStart - offset);
            if (!z.a(this.g_3[segmentIndex], ((offset - segmentStart) + this.h[this.g_3.length + segmentIndex]), other, otherOffset, segmentOffset)) {
                return false;
            }
            offset += segmentOffset;
            otherOffset += segmentOffset;
            byteCount -= segmentOffset;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public String toString() {
        return B().toString();
    }

    @Override
    public int u() {
        // Total size is the last end offset, so at least one segment must exist.
        return this.h[this.g_3.length - 1];
    }

    @Override
    public i v(int beginIndex, int endIndex) {
        return B().v(beginIndex, endIndex);
    }

    @Override
    public i w() {
        return B().w();
    }

    @Override
    public byte[] x() {
        byte[] result = new byte[this.h[this.g_3.length - 1]];
        int s = this.g_3.length;
        int segmentOffset = 0;
        int d = 0;
        while (segmentOffset < s) {
            int pos = this.h[this.g_3.length + segmentOffset];
            int limit = this.h[segmentOffset];
            // limit - d is this segment's length, because d holds the previous end offset.
            System.arraycopy(this.g_3[segmentOffset], pos, result, d, limit - d);
            segmentOffset++;
            d = limit;
        }
        return result;
    }

    @Override
    public String y() {
        return B().y();
    }

    @Override
    public void z(f_2 buffer) {
        int written = 0;
        int segmentCount = this.g_3.length;
        for (int i = 0; i < segmentCount; i++) {
            int segmentPos = this.h[this.g_3.length + i];
            int segmentLimit = this.h[i];
            // The new segment wraps the same array without copying. Its limit is the start plus
            // this segment's length, which is the end minus the previous end.
            t segment = new t(this.g_3[i], segmentPos, (segmentPos + segmentLimit) - written, true, false);
            // An empty target starts a one-element ring whose f and g both point to the new
            // segment.
            if (buffer.b == null) {
                segment.g = segment;
                segment.f = segment;
                buffer.b = segment;
            } else {
                buffer.b.g.b(segment);
            }
            written = segmentLimit;
        }
        // The size grows once by the full total, after all segments are linked.
        buffer.c_4 += (long) written;
    }
}
