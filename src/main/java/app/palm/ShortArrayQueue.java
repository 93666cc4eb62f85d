package app.palm;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * First-in first-out queue of audio sample chunks, shared by the recording thread that pushes and
 * the encoding thread that pops.
 */
public class ShortArrayQueue {

    private final ConcurrentLinkedQueue<QueueEntry> entries = new ConcurrentLinkedQueue<>();

    /** Queues the first length samples of data; a read that gave no samples is not queued. */
    public void push2(short[] data, int length) {
        if (data == null || length <= 0) {
            return;
        }
        entries.offer(new QueueEntry(data, Math.min(length, data.length)));
    }

    /** The oldest chunk, or null when the queue is empty. */
    public QueueEntry pop2() {
        return entries.poll();
    }

    public boolean hasNext() {
        return !entries.isEmpty();
    }

    public void clear() {
        entries.clear();
    }
}
