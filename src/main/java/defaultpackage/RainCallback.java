package defaultpackage;

import com.dormelin.go2.mvp.view.activity.RedPackRainActivity;

/**
 * Hands the rain's events to RedPackRainActivity: each caught packet raises its count and the
 * label, the end of the rain shows the result.
 */
public class RainCallback {

    private final RedPackRainActivity activity;

    public RainCallback(RedPackRainActivity activity) {
        this.activity = activity;
    }

    public void onItemCaught(RainItem item) {
        activity.collectedCount++;
        activity.mTvCount.setText(String.valueOf(activity.collectedCount));
    }

    public void onRainEnd() {
        if (!activity.isFinishing()) {
            activity.showResult();
        }
    }
}
