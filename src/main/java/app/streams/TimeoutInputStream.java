/*
 * Buffered stream that caps the bytes it returns, enforces an overall deadline and stops on thread
 * interruption. Every read passes through read(byte[], int, int), which checks these before
 * reading; readAll drains the stream through it into a ByteBuffer, and reset realigns the byte
 * budget with the mark.
 */
package app.streams;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

import org.jsoup.helper.Validate;

public final class TimeoutInputStream extends BufferedInputStream {
    private final boolean limited;
    private long timeoutNanos = 0;
    private long startNanos;
    private int remaining;
    private final int limit;
    private boolean interrupted;

    private TimeoutInputStream(InputStream in, int blockSize, int limit) {
        super(in, blockSize);
        Validate.isTrue(limit >= 0);
        this.limit = limit;
        remaining = limit;
        limited = (0 != limit);
        startNanos = System.nanoTime();
    }

    private boolean isTimedOut() {
        if (0 == timeoutNanos) {
            return false;
        }
        return (System.nanoTime() - startNanos) > timeoutNanos;
    }

    /**
     * An existing instance is returned unchanged, and the new blockSize and limit are ignored.
     */
    public static TimeoutInputStream wrap(InputStream in, int blockSize, int limit) {
        return (in instanceof TimeoutInputStream)
                ? (TimeoutInputStream) in
                : new TimeoutInputStream(in, blockSize, limit);
    }

    public ByteBuffer readAll(int maxSize) throws IOException {
        Validate.isTrue(maxSize >= 0, "maxSize must be 0 (unlimited) or larger");
        final boolean forceMaxSize = maxSize > 0;
        // For example, maxSize 50000 uses a 32768-byte buffer; after a first full read 17232
        // remain, and a later read of 20000 writes only 17232 bytes and stops.
        final int buffSize = (forceMaxSize && maxSize < 32768) ? maxSize : 32768;
        final byte[] buff = new byte[buffSize];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(buffSize);
        int read;
        while ((read = read(buff)) != -1) {
            if (forceMaxSize) {
                if (read >= maxSize) {
                    out.write(buff, 0, maxSize);
                    break;
                }
                maxSize -= read;
            }
            out.write(buff, 0, read);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    /**
     * time is compared against System.nanoTime, and timeout is in milliseconds, so 5000 becomes
     * 5,000,000,000 ns; a timeout of 0 turns the deadline off.
     */
    public TimeoutInputStream setTimeout(long time, long timeout) {
        startNanos = time;
        timeoutNanos = timeout * 1000000L;
        return this;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {

        if (interrupted || (limited && remaining <= 0)) {
            return -1;
        }

        if (Thread.interrupted()) {
            interrupted = true;
            return -1;
        }

        if (isTimedOut()) {
            throw new SocketTimeoutException("Read timeout");
        }

        // With a limit, a request is clamped to the remaining budget, e.g. 8192 asked with 10 left
        // reads at most 10.
        int readlimit = limited ? remaining : length;
        if (length > readlimit) length = readlimit;
        try {
            int read = super.read(buffer, offset, length);
            remaining -= read;
            return read;
        } catch (SocketTimeoutException e) {
            // A socket timeout on a single read is reported as 0 bytes; readAll treats 0 as not
            // finished and loops again.
            return 0;
        }
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        // The budget after rewinding is the limit minus the mark position: limit 100 with markpos
        // 20 leaves 80.
        remaining = limit - markpos;
    }
}
