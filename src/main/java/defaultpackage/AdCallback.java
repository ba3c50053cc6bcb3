package defaultpackage;

import android.os.Handler;
import android.os.Looper;

/**
 * What a caller wants done once an ad flow ends. {@link #run()} is the caller's continuation; it is
 * posted to the main looper after the delay given to the constructor. The ad layer reports the end of
 * the flow through {@link #onClosed(int)} (the ad was shown and closed, or none could be had) or
 * {@link #onFailed()} (it could not be shown); both continue the caller's flow.
 */
public abstract class AdCallback implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final int delayMillis;

    public AdCallback(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** Runs {@link #run()} on the main thread after the delay. */
    public void execute() {
        MAIN.postDelayed(this, Math.max(0, delayMillis));
    }

    public void onClosed(int code) {
        execute();
    }

    public void onFailed() {
        execute();
    }
}
