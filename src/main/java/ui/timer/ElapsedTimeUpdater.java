/*
 * Shows the time elapsed since a start timestamp in a TextView, refreshing once a second. start
 * schedules a background Timer whose ticks post the formatting to the main looper, where the view
 * is read through a weak reference, so a discarded view is skipped and not kept alive. startTime
 * is shared by start, stop, setStartTime and the ticks. start keeps an existing value, so calling
 * setStartTime first resumes from that moment, and stop clears it.
 */
package ui.timer;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class ElapsedTimeUpdater {
    public WeakReference<TextView> viewRef;
    public Timer timer;
    public Long startTime;
    public Handler handler;

    public ElapsedTimeUpdater(TextView textView) {
        this.viewRef = new WeakReference<TextView>(textView);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Restarting cancels the old timer first so only one tick source runs; the first tick fires at
     * once.
     */
    public final void start() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        if (startTime == null) {
            startTime = System.currentTimeMillis();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateText();
            }
        }, 0L, 1000L);
    }

    /**
     * Clearing startTime makes any tick already posted skip its update.
     */
    public final void stop() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        startTime = null;
    }

    /**
     * 获取开始时间（毫秒）
     */
    public final Long getStartTime() {
        return startTime;
    }

    /**
     * 设置开始时间（毫秒）
     */
    public final void setStartTime(Long startTime) {
        // Null is ignored; only stop clears the start time.
        if (startTime == null) {
            return;
        }
        this.startTime = startTime;
    }

    public final void updateText() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                TextView textView = viewRef.get();
                if (startTime != null && textView != null) {
                    // Whole seconds since start. Under an hour this prints mm:ss, e.g. 125 s gives
                    // 02:05; otherwise hh:mm:ss, e.g. 3725 s gives 01:02:05 (1 hour, then the
                    // remaining 125 s split into 2 min and 5 s).
                    long elapsedTime = (System.currentTimeMillis() - startTime) / 1000l;
                    if (elapsedTime < TimeUnit.HOURS.toSeconds(1L)) {
                        long minutes = TimeUnit.SECONDS.toMinutes(elapsedTime);
                        long seconds = elapsedTime % TimeUnit.MINUTES.toSeconds(1L);
                        textView.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2)));
                    } else {
                        long minutes = TimeUnit.SECONDS.toHours(elapsedTime);
                        long seconds = elapsedTime - TimeUnit.HOURS.toSeconds(minutes);
                        long minutes1 = seconds / TimeUnit.MINUTES.toSeconds(1L);
                        seconds %= TimeUnit.MINUTES.toSeconds(1L);
                        textView.setText(String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{minutes, minutes1, seconds}, 3)));
                    }
                }
            }
        });
    }
}
