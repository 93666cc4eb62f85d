/*
 * Records mono 16-bit microphone audio and encodes it to an MP3 file at filePath on a background
 * task. start() marks a session as pending and hands the work to ThreadUtils. The task opens the
 * recorder and the file, sets up the SimpleLame encoder, turns pending into recording, and then
 * reads, encodes and writes until stop() clears the flags. Progress and each failure reach
 * statusHandler, when it is set, as the MSG_* codes. A peak level goes to volumeHandler at most
 * every 500 ms. The pending and recording flags are shared between the caller's thread and the
 * task, and they change together under the instance lock in start, at the hand-off and in stop.
 */
package dradelio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.winbaoxian.dradelio.SimpleLame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;

/**
 * 录制MP3音频工具
 */

public class MicMp3Recorder {
    /**
     * Stays true only while the read loop should keep running; the loop checks it once per read.
     */
    public volatile boolean recording = false;
    /**
     * Set from start() until the task fails before recording or hands over to recording; it blocks
     * a second start during that gap.
     */
    private volatile boolean pending = false;
    public int sampleRate;//单位Hz
    public String filePath;
    public static final String TAG = "RecMicToMp3Util";//日志标签
    //录音状态Handler
    public Handler statusHandler;
    //录音时显示音量大小的Handler
    public Handler volumeHandler;

    /**
     * Values of Message.what on statusHandler. START and END bracket a session, and each error
     * code names the step that failed.
     */
    public static final int MSG_RECORD_START = 0;
    public static final int MSG_RECORD_END = 1;
    public static final int MSG_ERROR_BUFFER = 2;
    public static final int MSG_ERROR_FILE = 3;
    public static final int MSG_ERROR_START = 4;
    public static final int MSG_ERROR_READ = 5;
    public static final int MSG_ERROR_ENCODE = 6;
    public static final int MSG_ERROR_WRITE = 7;
    public static final int MSG_ERROR_CLOSE = 8;

    /**
     * 功能说明:构造函数
     *
     * @param filePath(保存路径)
     * @param sampleRate(单位Hz)
     * @param volumeHandler（录制时可显示音量大小）
     */
    public MicMp3Recorder(String filePath, int sampleRate, Handler volumeHandler) {
        // A zero or negative rate is rejected here rather than failing later inside AudioRecord.
        if (sampleRate <= 0) {
            throw new InvalidParameterException(
                    "Invalid sample rate specified.");
        }
        this.filePath = filePath;
        this.sampleRate = sampleRate;
        this.volumeHandler = volumeHandler;
    }

    /**
     * 功能说明:计算当前录音缓冲分贝
     *
     * @param buf
     * @return
     */
    public double calculateDecibel(byte[] buf) {
        // Treats buf as little-endian 16-bit samples and combines each byte pair as an unsigned
        // value. Each value is divided by 8, and the result is 20·log10(RMS/32768). For {0x00,
        // 0x10}: 4096 >> 3 = 512, the mean square is 262144, the RMS is 512, and 512/32768 = 1/64,
        // about -36.1 dB. buf needs an even length; an empty array gives 0.0/0, which is NaN.
        int readSize = buf.length;
        double sumVolume = 0.0;
        for (int i = 0; i < readSize; i += 2) {
            final int v1 = buf[i] & 0xff;
            final int v2 = buf[i + 1] & 0xff;
            int temp = v1 + (v2 << 8);// 小端
            temp = temp >> 3;
            sumVolume += temp * temp;
        }

        final double amplitude = sumVolume / (readSize / 2);
        return 20 * Math.log10(Math.sqrt(amplitude) / 32768.0);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setStatusHandler(Handler statusHandler) {
        this.statusHandler = statusHandler;
    }

    /**
     * Synchronized with stop(), so the flag check and the setting of pending cannot interleave
     * with a stop. Returns silently if a session is already pending or running.
     */
    public synchronized void start() {
        if (recording || pending) {
            return;
        }
        pending = true;

        ThreadUtils.executeBySingle(new ThreadUtils.Task<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                // 在后台线程中录音并编码为MP3
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

                int bufferRead = 0;
                int buffersize = AudioRecord.getMinBufferSize(sampleRate,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);

                // getMinBufferSize returns a negative code when the rate or format is unsupported;
                // this is reported as MSG_ERROR_BUFFER before any recorder or file exists.
                if (buffersize < 0) {
                    if (statusHandler != null) {
                        statusHandler.sendEmptyMessage(MSG_ERROR_BUFFER);
                    }
                    pending = false;
                    return Boolean.FALSE;
                }

                AudioRecord audioRecord = new AudioRecord(
                        MediaRecorder.AudioSource.MIC, sampleRate,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, buffersize);

                // buffer holds sampleRate*2*5 shorts, for example 441000 at 44100 Hz. That is far
                // more than each read fills, because reads ask for only buffersize shorts.
                int bufferSizeInBytes = sampleRate * 2 * 5;
                short[] buffer = new short[bufferSizeInBytes];

                // Room for encoder output: 7200 bytes plus 2.5 bytes per buffer slot. At 44100 Hz
                // that is 7200 + 1102500 = 1109700 bytes.
                byte[] mp3buffer = new byte[(int) (7200 + (buffer.length * 2 * 1.25))];

                FileOutputStream output;
                try {
                    // Opening truncates any existing file at filePath. On failure the recorder is
                    // released and no encoder is set up.
                    output = new FileOutputStream(new File(filePath));
                } catch (FileNotFoundException e) {
                    audioRecord.release();
                    pending = false;
                    if (statusHandler != null) {
                        statusHandler.sendEmptyMessage(MSG_ERROR_FILE);
                    }
                    return Boolean.FALSE;
                }

                // The encoder is shared static state. From here on, the outer finally closes it on
                // every exit path.
                SimpleLame.init(sampleRate, 1, sampleRate, 32);
                synchronized (MicMp3Recorder.this) {
                    // If stop() ran while pending, pending is already false, so recording stays
                    // false. The loop below is then skipped, and the empty session is flushed,
                    // closed and ended with MSG_RECORD_END.
                    recording = pending;
                    pending = false;
                }

                try {
                    try {
                        // Returning here runs only the outer finally block.
                        audioRecord.startRecording();
                    } catch (IllegalStateException e) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                        audioRecord.release();
                        if (statusHandler != null) {
                            statusHandler.sendEmptyMessage(MSG_ERROR_START);
                        }
                        return Boolean.FALSE;
                    }
                    try {
                        if (statusHandler != null) {
                            statusHandler.sendEmptyMessage(MSG_RECORD_START);
                        }
                        int volumeLevel = 0;
                        long lastUpdateTime = System.currentTimeMillis();
                        while (recording) {
                            bufferRead = audioRecord.read(buffer, 0,
                                    buffersize);

                            int v = 0;
                            // Finds the peak absolute sample of this read. A negative read count
                            // leaves it at 0.
                            for (int i = 0; i < bufferRead; i++) {
                                v = Math.max(v, Math.abs(buffer[i]));
                            }
                            volumeLevel = v;
                            try {
                                //每0.5秒更新一次
                                Message msg = new Message();
                                // Scales the peak to 0–160. A peak of 3500 gives 100, and anything
                                // from 5600 up is capped at 160.
                                msg.what = Math.min(160, volumeLevel / 35);
                                long currentTime = System.currentTimeMillis();
                                // A message is built for every read but sent only once 500 ms have
                                // passed since the last send. Any exception while sending ends the
                                // task with FALSE, which skips the flush and MSG_RECORD_END but
                                // still runs both finally blocks.
                                if (currentTime - lastUpdateTime >= 500) {
                                    volumeHandler.sendMessage(msg);
                                    lastUpdateTime = currentTime;
                                }
                            } catch (Exception e1) {
                                return Boolean.FALSE;
                            }
                            // A read error ends the loop, but the encoder's remaining data is
                            // still flushed and the file closed.
                            if (bufferRead < 0) {
                                if (statusHandler != null) {
                                    statusHandler.sendEmptyMessage(MSG_ERROR_READ);
                                }
                                break;
                            } else if (bufferRead == 0) {
                                // A zero-length read sends nothing to the encoder; the loop
                                // retries while recording stays true.
                                Log.d(TAG, "readSize == 0");
                                continue;
                            } else {
                                int encResult = SimpleLame.encode(buffer, buffer,
                                        bufferRead, mp3buffer); //encode mp3
                                // A negative result is an encode error. Zero means the encoder
                                // kept the samples without producing any bytes yet.
                                if (encResult < 0) {
                                    if (statusHandler != null) {
                                        statusHandler
                                                .sendEmptyMessage(MSG_ERROR_ENCODE);
                                    }
                                    break;
                                } else if (encResult == 0) {
                                    continue;
                                } else {
                                    try {
                                        output.write(mp3buffer, 0, encResult);
                                    } catch (IOException e) {
                                        if (statusHandler != null) {
                                            statusHandler
                                                    .sendEmptyMessage(MSG_ERROR_WRITE);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // 录音结束时将最后缓冲数据传入编码和归档
                        int flushResult = SimpleLame.flush(mp3buffer);

                        // The flush drains frames still held in the encoder. A negative result is
                        // an encode error, and a positive one is the count of bytes to append.
                        if (flushResult < 0) {
                            if (statusHandler != null) {
                                statusHandler.sendEmptyMessage(MSG_ERROR_ENCODE);
                            }
                        }
                        if (flushResult > 0) {
                            try {
                                output.write(mp3buffer, 0, flushResult);
                            } catch (IOException e) {
                                if (statusHandler != null) {
                                    statusHandler.sendEmptyMessage(MSG_ERROR_WRITE);
                                }
                            }
                        }
                        try {
                            // This close reports failure as MSG_ERROR_CLOSE. The finally below
                            // closes again quietly to cover the early return and exception paths.
                            output.close();
                        } catch (IOException e) {
                            if (statusHandler != null) {
                                statusHandler.sendEmptyMessage(MSG_ERROR_CLOSE);
                            }
                        }
                    } finally {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                        // stop() is called only on an initialized recorder. release always
                        // follows, so the microphone is freed.
                        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                            audioRecord.stop();
                        }
                        audioRecord.release();
                    }
                } finally {
                    // Runs after the inner finally, so the encoder is closed only once the file
                    // and recorder are done. Clearing recording here makes isRecording() false and
                    // lets a new start() through.
                    SimpleLame.close();
                    recording = false;
                }
                // Reached only when both try blocks finish without returning, including after
                // read, encode or write errors that broke the loop.
                if (statusHandler != null) {
                    statusHandler.sendEmptyMessage(MSG_RECORD_END);
                }
                return Boolean.TRUE;
            }

            // The result, cancel and failure callbacks do nothing; callers learn outcomes only
            // through the handlers.
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * This only clears the flags. The loop exits after its current read, then flushes and closes
     * the file; MSG_RECORD_END marks completion.
     */
    public void stop() {
        // Taken under the same lock as start(), so a stop during the pending gap cancels the
        // hand-off at the recording = pending step.
        synchronized (this) {
            pending = false;
            recording = false;
        }
    }
}
