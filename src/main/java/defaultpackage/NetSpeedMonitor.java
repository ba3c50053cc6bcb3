/*
 * Measures the app's download speed once a second. start stores a baseline and starts a timer that
 * runs on the main thread; each tick computes the kilobytes received since the previous tick,
 * formats them, and passes the text to the listener; stop disposes of the timer. lastRxBytes and
 * lastTime hold the previous sample that each tick compares against.
 */
package defaultpackage;

import android.content.Context;
import android.net.TrafficStats;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 网速统计类  网速的单位是KB
 *
 */
public class NetSpeedMonitor {
    public Context context;

    public long lastRxBytes = 0;
    public long lastTime = 0;
    public Disposable timerDisposable;

    public NetSpeedMonitor(Context context) {
        this.context = context;
    }

    /**
     * 总数据量
     */
    public final long getTotalRxKb() {
        // If the per-uid counter is unsupported (-1) the result is 0; otherwise it is the
        // device-wide received total, in whole KB.
        long rxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        if (rxBytes == -1) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes() / 1024;
    }

    /**
     * 更新网速
     */
    public final void updateSpeed() {
        long rxKb = getTotalRxKb();
        long nowTime = System.currentTimeMillis();
        // Speed in KB per second: 512 KB more over 2000 ms gives 512 * 1000 / 2000 = 256.
        long speed = (rxKb - lastRxBytes) * 1000 / (nowTime - lastTime);//毫秒转换
        lastTime = nowTime;
        lastRxBytes = rxKb;
        if (listener != null) {
            listener.onSpeedChanged(formatSize(speed) + "/s");
        }
    }

    public final String formatSize(long size) {
        if (size < 1 * 1024) {
            return size + "KB";
        }

        // 换算为两位精度
        long value = size * 100 / 1024;
        if (value < 1024 * 100) {
            return (value / 100) + "." + (value % 100 > 9 ? (value % 100) : ("0" + value % 100)) + "MB";
        } else {
            // At 1024 MB and above the hundredths are divided by 1024 again to switch to GB.
            value /= 1024;
            return (value / 100) + "." + (value % 100 > 9 ? (value % 100) : ("0" + value % 100)) + "GB";
        }
    }

    public void start() {
        lastRxBytes = getTotalRxKb();
        lastTime = System.currentTimeMillis();
        // The first tick comes about two seconds after start, because interval waits one second
        // and delay adds another.
        timerDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS).delay(1000L, TimeUnit.MILLISECONDS).observeOn(MainThreadScheduler.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                updateSpeed();
            }
        });
    }

    /**
     * The counters are not reset, so calling start again takes a fresh baseline.
     */
    public void stop() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public SpeedListener listener;

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public interface SpeedListener {
        void onSpeedChanged(String speed);
    }
}
