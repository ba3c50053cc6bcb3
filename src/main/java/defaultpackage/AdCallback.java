package defaultpackage;

import android.os.Handler;
import android.os.Looper;

import com.gold.wifi.R;

/**
 * What a caller wants done once an ad flow ends. {@link #run()} is the caller's continuation; it is
 * posted to the main looper after the delay given to the constructor. The ad layer reports the end of
 * the flow through {@link #onClosed(int)} (the ad was shown and closed, or none could be had) or
 * {@link #onFailed()} (it could not be shown); both continue the caller's flow. A reward video's
 * controller marks its callbacks {@link #reward}: then {@link #run()} is the reward, run only for a close
 * with {@link #REWARDED}; a failed or unwatched video pays nothing and toasts instead.
 */
public abstract class AdCallback implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The code of {@link #onClosed(int)} for a video watched to its reward. */
    public static final int REWARDED = 1;
    public final int delayMillis;
    public boolean reward;

    public AdCallback(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** Runs {@link #run()} on the main thread after the delay. */
    public void execute() {
        MAIN.postDelayed(this, Math.max(0, delayMillis));
    }

    public void onClosed(int code) {
        if (reward && code != REWARDED) {
            onFailed();
        } else {
            execute();
        }
    }

    public void onFailed() {
        if (reward) {
            ToastUtils.show(R.string.il);
        } else {
            execute();
        }
    }
}
