/*
 * Records microphone audio on one thread and encodes it to MP3 on another, with a queue between
 * them. start2() clears the queue and launches RecordThread. RecordThread pushes every read
 * buffer, with its length, into audioQueue. It starts a ConvertThread once splitIntervalMs has
 * passed, or when recording ends if that never happened. ConvertThread pops entries, encodes them
 * with SimpleLame and appends the bytes to filePath until recording is false and the queue is
 * empty, then flushes and closes. The recording and converting flags are the only coordination,
 * and each session reuses the single AudioRecord made in the constructor.
 */
package dradelio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.palm.QueueEntry;
import app.palm.ShortArrayQueue;

import com.winbaoxian.dradelio.SimpleLame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PcmMp3Recorder {
    public static final String TAG = "RecPcm2Mp3";
    public final String filePath;
    public final int sampleRate;
    public long splitIntervalMs = 1000;

    /**
     * Comes from getMinBufferSize and is used both as the short count per read and as the size of
     * each queued array.
     */
    public int bufferSize;
    public AudioRecord audioRecord;

    public volatile boolean recording = false;
    /**
     * True from the launch of a ConvertThread until it finishes or fails to open the file. start2
     * refuses a new session while it is set.
     */
    public volatile boolean converting = false;

    public ShortArrayQueue audioQueue;

    public PcmMp3Recorder(String filePath, int sampleRate, long splitIntervalMs) {
        this.filePath = filePath;
        this.sampleRate = sampleRate;
        this.splitIntervalMs = splitIntervalMs;
        initRecorder();
    }

    /**
     * Called from the constructor. The AudioRecord created here is started and stopped once per
     * session.
     */
    public final void initRecorder() {
        audioQueue = new ShortArrayQueue();
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    public class RecordThread extends Thread {
        @Override
        public void run() {
            Log.e(TAG, "!!!!!!!!!!recording thread start");
            audioRecord.startRecording();
            long timeStartMills = 0;
            boolean convertStarted = false;
            while (recording) {

                // The start time is taken on the first loop pass, so the interval counts from the
                // first read.
                if (timeStartMills == 0) {
                    timeStartMills = System.currentTimeMillis();
                }

                // A fresh array is used for each read, because the queued array goes to the
                // converter and must not be overwritten by the next read.
                short[] recordBuffer = new short[bufferSize];
                int readSize = audioRecord.read(recordBuffer, 0, bufferSize);
                Log.e(TAG, "read size: " + readSize + "，recordBuffer.length: " + recordBuffer.length + "，minBufferSizeInByte: " + bufferSize);
                audioQueue.push2(recordBuffer, readSize);

                //start the converting thread once the split interval has passed, unless it is already running
                if (!converting && System.currentTimeMillis() - timeStartMills >= splitIntervalMs) {
                    convertStarted = true;
                    converting = true;
                    new ConvertThread().start();
                }
            }
            audioRecord.stop();
            // A session that ended before the interval elapsed is still encoded here; the
            // converter drains the queue even though recording is already false.
            if (!convertStarted) {
                converting = true;
                new ConvertThread().start();
            }
            Log.e(TAG, "!!!!!!!!!!recording thread end");
        }
    }

    public class ConvertThread extends Thread {
        @Override
        public void run() {
            converting = true;
            Log.e(TAG, "!!!!!!!!!!converting thread start");
            // Sized from bufferSize, the most samples one entry holds. With bufferSize 1024 this
            // is 7200 + 2560 = 9760 bytes.
            byte[] encodeBuffer = new byte[(int) (7200 + (bufferSize * 2 * 1.25))];
            FileOutputStream output;
            try {
                output = new FileOutputStream(new File(filePath));
            } catch (FileNotFoundException e) {
                Log.e(TAG, "output open error " + e.getMessage());
                converting = false;
                return;
            }

            SimpleLame.init(sampleRate, 1, sampleRate, 32);
            short[] buffer;
            // Keeps going after stop() until the queued entries are drained, and polls every 100
            // ms while recording continues with an empty queue.
            while (recording || audioQueue.hasNext()) {
                if (!audioQueue.hasNext()) { // nothing to encode, wait 100 ms
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                } else {
                    QueueEntry entry = audioQueue.pop2();
                    if (entry == null) {
                        continue;
                    }
                    // Null or empty entries are skipped without encoding.
                    if (entry.getData() == null || entry.getLength() == 0) {
                        continue;
                    }
                    buffer = entry.getData();
                    int encResult = SimpleLame.encode(buffer, buffer, entry.getLength(), encodeBuffer); // encode mp3
                    // Zero means the encoder kept the samples without producing output yet.
                    if (encResult == 0) {
                        continue; // skip to the next while round
                    }
                    // write mp3 buffer to the file
                    try {
                        output.write(encodeBuffer, 0, encResult);
                    } catch (IOException e) {
                        Log.e(TAG, "in while ---- output.write error " + e.getMessage());
                        // A write failure leaves the loop, but the flush and close below still
                        // run.
                        break;
                    }
                }
            }

            final int flushResult = SimpleLame.flush(encodeBuffer);
            if (flushResult > 0) {
                try {
                    output.write(encodeBuffer, 0, flushResult);
                } catch (IOException e) {
                    Log.e(TAG, "after flush ---- output.write error " + e.getMessage());
                }
            }

            try {
                output.close();
            } catch (IOException e) {
                Log.e(TAG, "in close ---- output.close error " + e.getMessage());
            }

            // Clearing this lets start2 accept the next session.
            converting = false;
            SimpleLame.close();
            Log.e(TAG, "!!!!!!!!!!converting thread end");
        }
    }

    /**
     * Ignored while either thread of the previous session is still active. Clearing the queue
     * drops stale entries before the new recording thread starts.
     */
    public void start2() {
        if (recording || converting) {
            return;
        }

        audioQueue.clear();

        recording = true;
        new RecordThread().start();
    }

    public void stop() {
        // Only clears the flag. The recording thread exits after its current read, and the
        // converter exits once the queue is empty.
        recording = false;
    }

    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // do nothing
        }
    };

    /**
     * Defaults are 11025 Hz and 1000 ms. The setters return this for chaining, and build passes
     * the values to the constructor, which creates the AudioRecord at once.
     */
    public static class Builder {
        public String filePath;
        public int sampleRate = 11025;
        public long splitIntervalMs = 1000;

        public Builder(String filePath) {
            this.filePath = filePath;
        }

        public PcmMp3Recorder build() {
            return new PcmMp3Recorder(filePath, sampleRate, splitIntervalMs);
        }

        public Builder setSplitIntervalMs(long splitIntervalMs) {
            this.splitIntervalMs = splitIntervalMs;
            return this;
        }

        /**
         * default sampleRate is 11025
         *
         * @param sampleRate
         * @return
         */
        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }
    }
}
