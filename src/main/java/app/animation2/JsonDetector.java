package app.animation2;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class JsonDetector {
    public static final String TAG = "LottieJsonUtils";
    public static final char QUOTE = '"';
    public static final char JSON_OBJECT_START = '{';

    /**
     * Skips 0, tab, newline, carriage return and space, then packs the next two bytes into an int. It accepts only
     * '{' followed by '"'.
     */
    public static boolean isJson(@NonNull InputStream stream) throws IOException {
        int test;
        int firstNotWhitespace = 0;
        // Reading stops once bits 0x1100 are set. '{' then '"' gives 0x7B22, which has 0x1000 set.
        // End of stream (-1) sets those bits and also ends the scan, which gives false.
        while ((firstNotWhitespace & 0x1100) == 0) {
            // Bytes read here are consumed from the stream.
            int b = stream.read();
            switch (b) {
                case 0:
                case 0x0009:
                case 0x000a:
                case 0x000d:
                case 0x0020:
                    continue;
                default:
                    break;
            }
            test = firstNotWhitespace;
            test = test << 8;
            test |= b;
            firstNotWhitespace = test;
        }
        return firstNotWhitespace == ((JSON_OBJECT_START << 8) | QUOTE);
    }

    public static boolean isJson(@NonNull ByteBuffer buffer) {
        int test;
        int firstNotWhitespace = 0;
        while (buffer.remaining() != 0 && ((firstNotWhitespace & 0x1100) == 0)) {
            // get() returns a signed byte. A byte of 0x80 or above sign-extends, fills the high
            // bits, and ends the loop without a match.
            int b = buffer.get();
            switch (b) {
                case 0:
                case 0x0009:
                case 0x000a:
                case 0x000d:
                case 0x0020:
                    continue;
                default:
                    break;
            }
            test = firstNotWhitespace;
            test = test << 8;
            test |= b;
            firstNotWhitespace = test;
        }
        return firstNotWhitespace == ((JSON_OBJECT_START << 8) | QUOTE);
    }
}
