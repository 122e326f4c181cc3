/*
 * Checks TimeoutInputStream over the bytes 0 to 99, covering size caps, deadlines, interrupts and
 * mark/reset, and the English-locale lower-casing of StringUtils.
 */
package app.streams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Locale;

public class StreamsTest {
    private final byte[] data = new byte[100];

    {
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
    }

    /**
     * Wraps a fresh stream over data; limit caps the bytes that can be read, with 0 leaving them
     * uncapped.
     */
    private TimeoutInputStream stream(int limit) {
        return TimeoutInputStream.wrap(new ByteArrayInputStream(data), 16, limit);
    }

    @Test
    public void readsStopAtMaxSizeAndLimit() throws IOException {
        // readAll(30) stops at 30 bytes, readAll(0) reads all 100, and a limit of 10 stops it at
        // 10 even with no maximum.
        assertArrayEquals(Arrays.copyOf(data, 30), stream(0).readAll(30).array());
        assertArrayEquals(data, stream(0).readAll(0).array());
        assertArrayEquals(Arrays.copyOf(data, 10), stream(10).readAll(0).array());
        TimeoutInputStream wrapped = stream(10);
        // Wrapping an already wrapped stream returns it as is, ignoring the new arguments.
        assertSame(wrapped, TimeoutInputStream.wrap(wrapped, 1, 1));
    }

    @Test
    public void readsEndOnDeadlineOrInterrupt() throws IOException {
        // A deadline two seconds in the past makes the very next read time out.
        TimeoutInputStream late = stream(0).setTimeout(System.nanoTime() - 2_000_000_000L, 1000);
        assertThrows(SocketTimeoutException.class, () -> late.read(new byte[8]));

        TimeoutInputStream interrupted = stream(0);
        Thread.currentThread().interrupt();
        // An interrupt ends the stream with -1 and clears the thread's interrupt flag, and later
        // reads stay at the end.
        assertEquals(-1, interrupted.read(new byte[8]));
        assertFalse(Thread.currentThread().isInterrupted());
        assertEquals(-1, interrupted.read(new byte[8]));
    }

    @Test
    public void resetAfterMarkRestoresRemaining() throws IOException {
        TimeoutInputStream in = stream(10);
        in.mark(100);
        // Six of the ten allowed bytes are read, then reset must restore both the position and the
        // remaining count, so all ten come back.
        assertEquals(6, in.read(new byte[6]));
        in.reset();
        assertArrayEquals(Arrays.copyOf(data, 10), in.readAll(0).array());
    }

    @Test
    public void stringUtilsLowerCaseInEnglish() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("", StringUtils.toLowerCaseOrEmpty(null));
            assertEquals("àb i", StringUtils.normalize("  ÀB I "));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
