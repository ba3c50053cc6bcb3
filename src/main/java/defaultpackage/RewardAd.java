package defaultpackage;

import android.app.Activity;

/** A full-screen (reward or interstitial) video ad that a page loads ahead and shows on demand. */
public interface RewardAd {
    boolean loadAd(Activity activity);

    boolean showAd(Activity activity, AdCallback callback);

    void onDestroy();
}
