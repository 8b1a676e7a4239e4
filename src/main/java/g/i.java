package g;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Immutable byte sequence held in one array.
 */
public class i {
    public final byte[] b;
    // Cached hash; 0 means not computed yet
    public transient int c_4;

    public i(byte[] data) {
        this.b = data;
    }

    public String d() {
        return Base64.getEncoder().encodeToString(b);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof i && ((i) o).u() == b.length && ((i) o).t(0, b, 0, b.length));
    }

    @Override
    public int hashCode() {
        int result = c_4;
        return result != 0 ? result : (c_4 = Arrays.hashCode(b));
    }

    public byte p(int pos) {
        return b[pos];
    }

    public String q() {
        StringBuilder hex = new StringBuilder(b.length * 2);
        for (byte value : b) {
            hex.append(Character.forDigit((value >> 4) & 0xf, 16)).append(Character.forDigit(value & 0xf, 16));
        }
        return hex.toString();
    }

    public boolean s(int offset, i other, int otherOffset, int byteCount) {
        return other.t(otherOffset, b, offset, byteCount);
    }

    public boolean t(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= b.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && z.a(b, offset, other, otherOffset, byteCount);
    }

    @Override
    public String toString() {
        return "[hex=" + q() + "]";
    }

    public int u() {
        return b.length;
    }

    public i v(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > b.length || endIndex < beginIndex) {
            throw new IllegalArgumentException("range " + beginIndex + ".." + endIndex + " of " + b.length);
        }
        return beginIndex == 0 && endIndex == b.length ? this : new i(Arrays.copyOfRange(b, beginIndex, endIndex));
    }

    public i w() {
        byte[] lower = b.clone();
        for (int k = 0; k < lower.length; k++) {
            if (lower[k] >= 'A' && lower[k] <= 'Z') {
                lower[k] += 'a' - 'A';
            }
        }
        return Arrays.equals(lower, b) ? this : new i(lower);
    }

    public byte[] x() {
        return b.clone();
    }

    public String y() {
        return new String(b, StandardCharsets.UTF_8);
    }

    /**
     * Appends these bytes to the buffer as one shared segment, without copying them.
     */
    public void z(f_2 buffer) {
        t segment = new t(b, 0, b.length, true, false);
        if (buffer.b == null) {
            segment.g = segment;
            segment.f = segment;
            buffer.b = segment;
        } else {
            buffer.b.g.b(segment);
        }
        buffer.c_4 += b.length;
    }
}
