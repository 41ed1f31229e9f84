/*
 * Stream and file helpers that move bytes through a single 4096-byte buffer loop. Every copy
 * overload and the string read and write methods route through copy, which closes both streams
 * when it finishes, while copy0 leaves them open for the caller.
 */
package me.dradalin.framework.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtil {

    /**
     * Closes quietly: null is ignored, and an IOException is printed rather than thrown, so this
     * can run in finally blocks without replacing an exception already in flight.
     */
    public static void close(Closeable pCloseable) {
        if (null != pCloseable) {
            try {
                pCloseable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static long copy(File pIn, OutputStream pOut) throws IOException {
        return copy(new FileInputStream(pIn), pOut);
    }

    public static long copy(InputStream pIn, File pOut) throws IOException {
        return copy(pIn, new FileOutputStream(pOut));
    }

    /**
     * Closes both streams in finally whether copying succeeds or throws, so callers hand over
     * ownership of both and must not use them afterwards.
     */
    public static long copy(InputStream pIn, OutputStream pOut) throws IOException {

        try {
            return copy0(pIn, pOut);
        } finally {
            close(pIn);
            close(pOut);
        }
    }

    /**
     * Writes only lCount bytes per pass because a read may fill the buffer partially; e.g. 10000
     * bytes arrive as 4096, 4096 and 1808, and 10000 is returned.
     */
    public static long copy0(InputStream pIn, OutputStream pOut) throws IOException {

        int lCount;
        long    lLength = 0;
        byte[]  lBuffer = new byte[4096];

        while (-1 != (lCount = pIn.read(lBuffer))) {
            pOut.write(lBuffer, 0, lCount);
            lLength += lCount;
        }
        pOut.flush();

        return lLength;
    }

    public static String readString(File pIn) throws IOException {
        return readString(new FileInputStream(pIn));
    }

    public static String readString(InputStream pIn) throws IOException {
        ByteArrayOutputStream lBuffer = new ByteArrayOutputStream();
        copy(pIn, lBuffer);
        // Closing a ByteArrayOutputStream inside copy has no effect, so toByteArray still returns
        // the full contents here.
        return new String(lBuffer.toByteArray(), "UTF-8");
    }

    public static void writeString(String pContent, File pOut) throws IOException {
        // getBytes() with no argument encodes with the platform default charset, whereas
        // readString always decodes UTF-8.
        copy(new ByteArrayInputStream(pContent.getBytes()), new FileOutputStream(pOut));
    }

    public static void writeString(String pContent, OutputStream pOut) throws IOException {
        // The caller's pOut is closed by copy once the string is written.
        copy(new ByteArrayInputStream(pContent.getBytes()), pOut);
    }
}
