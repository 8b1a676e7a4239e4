/*
 * Checks that a SegmentedByteString over a two-segment ring behaves like the plain ByteString of
 * its joined bytes, across its overridden methods and a write back into a new Buffer.
 */
package okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ByteStringTest {

    private static ByteString plain(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void segmentedBytesActLikeTheirPlainCopy() {
        // "abcd" from position 3 of one array, then "efgh"
        Segment first = new Segment("...abcd".getBytes(StandardCharsets.UTF_8), 3, 7, false, true);
        first.next = first;
        first.prev = first;
        first.push(new Segment("efgh".getBytes(StandardCharsets.UTF_8), 0, 4, false, true));
        Buffer buffer = new Buffer();
        buffer.head = first;
        // size is set by hand because this ring is linked directly, without ByteString.write.
        buffer.size = 8;

        // Taking 6 of the 8 bytes clamps the second segment's end to 6, which leaves "gh" outside.
        SegmentedByteString bytes = new SegmentedByteString(buffer, 6);
        assertEquals(6, bytes.size());
        assertEquals('d', bytes.getByte(3));
        assertEquals('e', bytes.getByte(4));
        // Position 6 is one past the end and must throw rather than read 'g' from the second
        // array.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> bytes.getByte(6));
        assertEquals(plain("abcdef"), bytes);
        assertEquals(bytes, plain("abcdef"));
        assertEquals(plain("abcdef").hashCode(), bytes.hashCode());
        assertFalse(bytes.equals(plain("abcdeg")));
        assertTrue(bytes.rangeEquals(2, plain("xcdex"), 1, 3));
        assertFalse(bytes.rangeEquals(4, plain("efg"), 0, 3));
        assertArrayEquals("abcdef".getBytes(StandardCharsets.UTF_8), bytes.toByteArray());
        assertEquals("abcdef", bytes.utf8());
        assertEquals("616263646566", bytes.hex());
        assertEquals("YWJjZGVm", bytes.base64());
        assertEquals(plain("cd"), bytes.substring(2, 4));

        Buffer out = new Buffer();
        bytes.write(out);
        assertEquals(6, out.size);
        // Rebuilding from the written buffer checks that write kept each segment's start position
        // and length.
        assertEquals(plain("abcdef"), new SegmentedByteString(out, 6));
    }
}
