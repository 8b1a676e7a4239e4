/*
 * Wraps one byte array as a value. Equality, the cached hash, hex, base64 and UTF-8 all read data
 * directly, while substring, toAsciiLowercase and toByteArray copy it. equals and rangeEquals call
 * size and rangeEquals on the other object rather than touching its data, so a SegmentedByteString
 * on either side still compares by content. write hands the array itself to a Buffer as a segment
 * marked shared and not owner.
 */
package okio;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Immutable byte sequence held in one array.
 */
public class ByteString {
    public final byte[] data;
    // Cached hash; 0 means not computed yet
    public transient int hashCode;

    /**
     * The array is kept as given, not copied.
     */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ByteString && ((ByteString) o).size() == data.length && ((ByteString) o).rangeEquals(0, data, 0, data.length));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Arrays.hashCode uses the same 31-based fold that SegmentedByteString.hashCode applies
        // across its segments, so equal content gives equal hashes in both classes.
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public String hex() {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte value : data) {
            // Emits the high nibble first, in lowercase, and the mask undoes sign extension: byte
            // -1 gives "ff" and 0x4F gives "4f".
            hex.append(Character.forDigit((value >> 4) & 0xf, 16)).append(Character.forDigit(value & 0xf, 16));
        }
        return hex.toString();
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Swaps the roles so that the other sequence checks the bounds and, if it is segmented,
        // walks its own segments.
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override
    public String toString() {
        return "[hex=" + hex() + "]";
    }

    public int size() {
        return data.length;
    }

    public ByteString substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex) {
            throw new IllegalArgumentException("range " + beginIndex + ".." + endIndex + " of " + data.length);
        }
        // Only the full range returns this; any other range, including an empty one, builds a new
        // ByteString over a copied array.
        return beginIndex == 0 && endIndex == data.length ? this : new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public ByteString toAsciiLowercase() {
        byte[] lower = data.clone();
        for (int k = 0; k < lower.length; k++) {
            // Only ASCII A to Z change, so bytes of multi-byte UTF-8 characters, which are
            // negative, stay as they are.
            if (lower[k] >= 'A' && lower[k] <= 'Z') {
                lower[k] += 'a' - 'A';
            }
        }
        return Arrays.equals(lower, data) ? this : new ByteString(lower);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Appends these bytes to the buffer as one shared segment, without copying them.
     */
    public void write(Buffer buffer) {
        Segment segment = new Segment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            // head.prev is the ring's tail, so pushing after it appends at the end.
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }
}
