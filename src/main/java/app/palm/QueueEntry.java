package app.palm;

/**
 * One chunk of audio samples taken from a {@link ShortArrayQueue}.
 */
public class QueueEntry {

    private final short[] data;
    private final int length;

    public QueueEntry(short[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public short[] getData() {
        return data;
    }

    /** Number of valid samples at the start of {@link #getData()}. */
    public int getLength() {
        return length;
    }
}
