package defaultpackage;

import android.os.Handler;
import android.os.Looper;

import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.evvemex.base.http.Exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;

/**
 * The daily video cash-out: after watching {@link #videoCountTarget} videos in a day the user may
 * withdraw {@link #rewardAmount} yuan once that day. The server counts the videos; between two
 * videos the page waits {@link #COOLDOWN_SECONDS} seconds.
 */
public class CashVideoManager {
    /** Below 20: the page counts down only from 19 and takes 20 or more as ready. */
    public static final int COOLDOWN_SECONDS = 19;
    public static final CashVideoManager instance = new CashVideoManager();

    public interface Listener {
        void onVideoProgress(int current, int count);

        /** Seconds left before the next video may be watched. */
        void onCountdown(int seconds);

        void onCountdownFinished(int position);
    }

    public interface Callback {
        void success();

        void onError(String msg);
    }

    /** The server's view of today's videos. */
    public static class Info {
        public int watchedCount;
        public int videoCountTarget;
        public double rewardAmount;
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final Map<String, Integer> params = new HashMap<>();
    public String adUnitId = "DailyCashVideo";
    public int videoCountTarget = 5;
    public double rewardAmount;
    private int watchedCount;
    private long lastWatchTime;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = secondsLeft();
            for (Listener l : listeners) {
                l.onCountdown(left);
            }
            if (left > 0) {
                handler.postDelayed(this, 1000L);
            } else {
                for (Listener l : listeners) {
                    l.onCountdownFinished(watchedCount);
                }
            }
        }
    };

    private CashVideoManager() {
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    /** The key of today's withdrawal flag. */
    public String getTodayKey() {
        return "cash_video_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Reads today's progress from the server and tells the listeners. */
    public void refresh() {
        StatsManager.getService().cashVideoInfo(request())
                .compose(IoScheduler2.<Info>get())
                .compose(MainScheduler.getInstance().<Info>get())
                .subscribe(new Consumer<Info>() {
                    @Override
                    public void accept(Info info) {
                        apply(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.d("CashVideoManager", "refresh failed: " + throwable);
                    }
                });
    }

    /** A video was watched: the server counts it, and the cooldown starts. */
    public void claimReward(final Callback callback) {
        StatsManager.getService().cashVideoWatched(request())
                .compose(IoScheduler2.<Info>get())
                .compose(MainScheduler.getInstance().<Info>get())
                .subscribe(new Consumer<Info>() {
                    @Override
                    public void accept(Info info) {
                        lastWatchTime = System.currentTimeMillis();
                        apply(info);
                        handler.removeCallbacks(tick);
                        handler.post(tick);
                        callback.success();
                    }
                }, error(callback));
    }

    /** Withdraws today's video cash; the server refuses before the target or a second time. */
    public void withdraw(final Callback callback) {
        StatsManager.getService().cashVideoWithdraw(request())
                .compose(IoScheduler2.<Info>get())
                .compose(MainScheduler.getInstance().<Info>get())
                .subscribe(new Consumer<Info>() {
                    @Override
                    public void accept(Info info) {
                        AppPreferences.markSwdcoDay(getTodayKey());
                        apply(info);
                        callback.success();
                    }
                }, error(callback));
    }

    private void apply(Info info) {
        watchedCount = info.watchedCount;
        videoCountTarget = info.videoCountTarget;
        rewardAmount = info.rewardAmount;
        for (Listener l : listeners) {
            l.onVideoProgress(watchedCount, videoCountTarget);
        }
    }

    private int secondsLeft() {
        long passed = (System.currentTimeMillis() - lastWatchTime) / 1000L;
        return (int) Math.max(0, COOLDOWN_SECONDS - passed);
    }

    private static GetNewRewardRequest request() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname("com.gold.wifi");
        return request;
    }

    private static Consumer<Throwable> error(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callback.onError(throwable instanceof ApiException
                        ? ((ApiException) throwable).getDisplayMessage() : String.valueOf(throwable.getMessage()));
            }
        };
    }
}
