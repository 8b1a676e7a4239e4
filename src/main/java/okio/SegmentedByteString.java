/*
 * Presents the first byteCount bytes of a Buffer as one ByteString without joining them. The
 * constructor records each segment's array together with its end offset and start position, and
 * marks those segments shared. segment maps a logical position to an array by binary search over
 * the end offsets. getByte, hashCode, rangeEquals, toByteArray and write walk the arrays in order
 * from there. base64, hex, toString, substring, toAsciiLowercase and utf8 first build a joined
 * ByteString through toByteArray and then delegate to it.
 */
package okio;

import java.util.Arrays;

/**
 * Byte sequence that keeps references to segment arrays instead of one joined copy. Reads map a
 * logical position to a segment through the directory.
 */
public final class SegmentedByteString extends ByteString {
    /**
     * One entry per segment in logical order; an array may be longer than the bytes it
     * contributes.
     */
    public final transient byte[][] segments;
    // First half: cumulative end offsets of the segments; second half: start positions inside each segment
    public final transient int[] directory;

    /**
     * Walks the chain from buffer.head twice: first to count the segments covering byteCount, then to
     * store each array with its end offset and start position.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        // The base class's data is null, so every method that reads data is overridden here.
        super(null);
        // Throws ArrayIndexOutOfBoundsException when byteCount is negative or exceeds buffer.size,
        // before any segment is read.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);
        Segment s = buffer.head;
        int offset = 0;
        int segmentCount = 0;
        // The first pass only counts segments, so the two arrays below can be sized exactly.
        while (offset < byteCount) {
            if (s.limit != s.pos) {
                offset += s.limit - s.pos;
                segmentCount++;
                s = s.next;
            } else {
                // An empty segment within the first byteCount bytes is an error, not skipped.
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        int offset2 = 0;
        int segmentCount2 = 0;
        s = buffer.head;
        while (offset2 < byteCount) {
            // The whole array is kept; the start position and end offset in directory select the
            // bytes.
            this.segments[segmentCount2] = s.data;
            offset2 += s.limit - s.pos;
            // The last segment may hold more than requested, so its end is clamped to byteCount.
            // Segments of 8 and 8 bytes with byteCount 10 give ends 8 and 10.
            if (offset2 > byteCount) {
                offset2 = byteCount;
            }
            this.directory[segmentCount2] = offset2;
            // Start positions live at index segments.length + i, so both halves fit in one array.
            this.directory[this.segments.length + segmentCount2] = s.pos;
            // The source segment is flagged as shared because its array is now also read through
            // this object.
            s.shared = true;
            segmentCount2++;
            s = s.next;
        }
    }

    public final int segment(int pos) {
        // Searching for pos + 1 finds the first segment whose end is past pos; i ^ -1 turns a miss
        // into the insertion point. With ends {8, 10}, pos 7 gives 0 and pos 8 gives 1.
        int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : i ^ -1;
    }

    public final ByteString toByteString() {
        // Every caller of this method copies the whole sequence once per call.
        return new ByteString(toByteArray());
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // Uses this.rangeEquals, which walks this object's segments against o whatever o's type.
        if (!(o instanceof ByteString) || ((ByteString) o).size() != size() || !rangeEquals(0, (ByteString) o, 0, size())) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not computed, so a sequence hashing to 0 is recomputed on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int segmentCount = this.segments.length;
        int hashCode = 1;
        int segmentIndex = 0;
        int prevLimit = 0;
        while (segmentIndex < segmentCount) {
            byte[] data = this.segments[segmentIndex];
            int i = this.directory[this.segments.length + segmentIndex];
            int segmentLimit = this.directory[segmentIndex];
            // End index in the array is the segment length plus its start position.
            int end = (segmentLimit - prevLimit) + i;
            // With ends {4, 6} and starts {3, 0}, the first pass reads array 0 at 3 to 6 and the
            // second reads array 1 at 0 and 1.
            while (i < end) {
                // Same 31-based fold as Arrays.hashCode over the joined bytes.
                hashCode = (hashCode * 31) + data[i];
                i++;
            }
            segmentIndex++;
            prevLimit = segmentLimit;
        }
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public byte getByte(int pos) {
        // The total size is checked before the search, so position 6 of a 6-byte sequence throws
        // instead of reading past the last end.
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1);
        int result = segment(pos);
        // Array index is pos minus the segment's first logical offset plus its start position.
        // With ends {8, 10} and starts {0, 3}, pos 9 reads array 1 at 9 - 8 + 3 = 4.
        return this.segments[result][(pos - (result == 0 ? 0 : this.directory[result - 1])) + this.directory[this.segments.length + result]];
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Out-of-range requests return false rather than throwing.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int segmentIndex = segment(offset);
        // Example with ends {4, 6} and starts {3, 0}, offset 2, byteCount 3: the first pass
        // compares 2 bytes from array 0 at index 5, and the second compares 1 byte from array 1 at
        // index 0.
        while (byteCount > 0) {
            int segmentStart = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            // Reduces to end minus offset: the bytes left in this segment, capped at byteCount.
            int segmentByteCount = Math.min(byteCount, (this.directory[segmentIndex] - segmentStart) + segmentStart - offset);
            // The callee checks both ranges, so a slice that overruns other returns false here.
            if (!other.rangeEquals(otherOffset, this.segments[segmentIndex], ((offset - segmentStart) + this.directory[this.segments.length + segmentIndex]), segmentByteCount)) {
                return false;
            }
            offset += segmentByteCount;
            otherOffset += segmentByteCount;
            byteCount -= segmentByteCount;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked; any overrun returns false.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segmentIndex = segment(offset);
        while (byteCount > 0) {
            int segmentStart;
            if (segmentIndex == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.directory[segmentIndex - 1];
            }
            int segmentByteCount = Math.min(byteCount, (this.directory[segmentIndex] - segmentStart) + segmentStart - offset);
            // Same walk as the ByteString overload, but it compares the array slices directly.
            if (!Util.arrayRangeEquals(this.segments[segmentIndex], ((offset - segmentStart) + this.directory[this.segments.length + segmentIndex]), other, otherOffset, segmentByteCount)) {
                return false;
            }
            offset += segmentByteCount;
            otherOffset += segmentByteCount;
            byteCount -= segmentByteCount;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public int size() {
        // Total size is the last end offset, so at least one segment must exist.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int segmentCount = this.segments.length;
        int segmentIndex = 0;
        int offset = 0;
        while (segmentIndex < segmentCount) {
            int pos = this.directory[this.segments.length + segmentIndex];
            int limit = this.directory[segmentIndex];
            // limit - offset is this segment's length, because offset holds the previous end offset.
            System.arraycopy(this.segments[segmentIndex], pos, result, offset, limit - offset);
            segmentIndex++;
            offset = limit;
        }
        return result;
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public void write(Buffer buffer) {
        int written = 0;
        int segmentCount = this.segments.length;
        // Each directory entry becomes its own segment, so the buffer's chain repeats this
        // object's layout with the original start positions.
        for (int i = 0; i < segmentCount; i++) {
            int segmentPos = this.directory[this.segments.length + i];
            int segmentLimit = this.directory[i];
            // The new segment wraps the same array without copying. Its limit is the start plus
            // this segment's length, which is the end minus the previous end.
            Segment segment = new Segment(this.segments[i], segmentPos, (segmentPos + segmentLimit) - written, true, false);
            // An empty target starts a one-element ring whose next and prev both point to the
            // new segment.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            // Holds the running end offset, from which both the next segment's length and the
            // final size come.
            written = segmentLimit;
        }
        // The size grows once by the full total, after all segments are linked.
        buffer.size += written;
    }
}
