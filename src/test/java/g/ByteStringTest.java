package g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ByteStringTest {

    private static i plain(String text) {
        return new i(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void segmentedBytesActLikeTheirPlainCopy() {
        // "abcd" from position 3 of one array, then "efgh"
        t first = new t("...abcd".getBytes(StandardCharsets.UTF_8), 3, 7, false, true);
        first.f = first;
        first.g = first;
        first.b(new t("efgh".getBytes(StandardCharsets.UTF_8), 0, 4, false, true));
        f_2 buffer = new f_2();
        buffer.b = first;
        buffer.c_4 = 8;

        v bytes = new v(buffer, 6);
        assertEquals(6, bytes.u());
        assertEquals('d', bytes.p(3));
        assertEquals('e', bytes.p(4));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> bytes.p(6));
        assertEquals(plain("abcdef"), bytes);
        assertEquals(bytes, plain("abcdef"));
        assertEquals(plain("abcdef").hashCode(), bytes.hashCode());
        assertFalse(bytes.equals(plain("abcdeg")));
        assertTrue(bytes.s(2, plain("xcdex"), 1, 3));
        assertFalse(bytes.s(4, plain("efg"), 0, 3));
        assertArrayEquals("abcdef".getBytes(StandardCharsets.UTF_8), bytes.x());
        assertEquals("abcdef", bytes.y());
        assertEquals("616263646566", bytes.q());
        assertEquals("YWJjZGVm", bytes.d());
        assertEquals(plain("cd"), bytes.v(2, 4));

        f_2 out = new f_2();
        bytes.z(out);
        assertEquals(6, out.c_4);
        assertEquals(plain("abcdef"), new v(out, 6));
    }
}
