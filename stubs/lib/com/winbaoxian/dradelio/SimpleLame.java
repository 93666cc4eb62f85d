// Stand-in for SimpleLame (com.winbaoxian.dradelio): not served; written from this app's calls.
package com.winbaoxian.dradelio;

/**
 * MP3 output for 16-bit mono PCM: init once, encode the samples as they come, flush at the end,
 * close. This stand-in has no LAME encoder: it writes valid MPEG Layer III frames (mono, constant
 * bit rate) as long as the audio given, but their content is silence.
 */
public final class SimpleLame {
    private static final int[] MPEG1_RATES = {44100, 48000, 32000};
    private static final int[] MPEG2_RATES = {22050, 24000, 16000};
    private static final int[] MPEG25_RATES = {11025, 12000, 8000};
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private static int inSampleRate;
    private static int outSampleRate;
    private static int versionBits;
    private static int rateIndex;
    private static int bitrateIndex;
    private static int bitrate;
    private static int samplesPerFrame;
    private static double pendingSamples;
    private static long frameBytesRemainder;

    private SimpleLame() {
    }

    /** Sets up for inSampleRate Hz input and outSampleRate Hz, outBitrate kbit/s output. */
    public static synchronized void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        SimpleLame.inSampleRate = inSampleRate;
        int best = MPEG1_RATES[0];
        for (int[] table : new int[][]{MPEG1_RATES, MPEG2_RATES, MPEG25_RATES}) {
            for (int rate : table) if (Math.abs(rate - outSampleRate) < Math.abs(best - outSampleRate)) best = rate;
        }
        SimpleLame.outSampleRate = best;
        boolean mpeg1 = indexOf(MPEG1_RATES, best) >= 0;
        if (mpeg1) {
            versionBits = 3;
            rateIndex = indexOf(MPEG1_RATES, best);
        } else if (indexOf(MPEG2_RATES, best) >= 0) {
            versionBits = 2;
            rateIndex = indexOf(MPEG2_RATES, best);
        } else {
            versionBits = 0;
            rateIndex = indexOf(MPEG25_RATES, best);
        }
        int[] kbps = mpeg1 ? MPEG1_KBPS : MPEG2_KBPS;
        bitrateIndex = 1;
        for (int i = 1; i < kbps.length; i++) if (Math.abs(kbps[i] - outBitrate) < Math.abs(kbps[bitrateIndex] - outBitrate)) bitrateIndex = i;
        bitrate = kbps[bitrateIndex] * 1000;
        samplesPerFrame = mpeg1 ? 1152 : 576;
        pendingSamples = 0;
        frameBytesRemainder = 0;
    }

    /** Takes samples PCM samples (the left channel; mono) and writes whole frames to mp3buf; returns the bytes written. */
    public static synchronized int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        if (samplesPerFrame == 0) return -1;
        pendingSamples += samples * (double) outSampleRate / inSampleRate;
        int written = 0;
        while (pendingSamples >= samplesPerFrame) {
            int size = nextFrameSize();
            if (written + size > mp3buf.length) return -1;
            writeFrame(mp3buf, written, size);
            written += size;
            pendingSamples -= samplesPerFrame;
        }
        return written;
    }

    /** Writes a last frame for the samples still pending; returns the bytes written. */
    public static synchronized int flush(byte[] mp3buf) {
        if (samplesPerFrame == 0 || pendingSamples <= 0) return 0;
        int size = nextFrameSize();
        if (size > mp3buf.length) return -1;
        writeFrame(mp3buf, 0, size);
        pendingSamples = 0;
        return size;
    }

    public static synchronized void close() {
        samplesPerFrame = 0;
        pendingSamples = 0;
    }

    /** Frame length in bytes; a padding byte is added whenever the fractions add up to one. */
    private static int nextFrameSize() {
        long numerator = (long) samplesPerFrame / 8 * bitrate;
        int size = (int) (numerator / outSampleRate);
        frameBytesRemainder += numerator % outSampleRate;
        if (frameBytesRemainder >= outSampleRate) {
            frameBytesRemainder -= outSampleRate;
            size++;
        }
        return size;
    }

    private static void writeFrame(byte[] out, int offset, int size) {
        int standard = (int) ((long) samplesPerFrame / 8 * bitrate / outSampleRate);
        int padding = size > standard ? 1 : 0;
        out[offset] = (byte) 0xFF;
        out[offset + 1] = (byte) (0xE0 | (versionBits << 3) | (1 << 1) | 1);
        out[offset + 2] = (byte) ((bitrateIndex << 4) | (rateIndex << 2) | (padding << 1));
        out[offset + 3] = (byte) (3 << 6);
        for (int i = offset + 4; i < offset + size; i++) out[i] = 0;
    }

    private static int indexOf(int[] table, int value) {
        for (int i = 0; i < table.length; i++) if (table[i] == value) return i;
        return -1;
    }
}
