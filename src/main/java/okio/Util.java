/*
 * Static range helpers: one compares byte slices without bounds checks of its own, the other
 * rejects ranges outside 0 to size.
 */
package okio;

public final class Util {

    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int k = 0; k < byteCount; k++) {
            if (a[k + aOffset] != b[k + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative when either value is negative, because the sign bit survives it.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
