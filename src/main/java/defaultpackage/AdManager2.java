package defaultpackage;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.StandInAdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's cache of full-screen ads, one per unit id: loads them through the ad SDK, hands a
 * loaded ad to {@link AdShowBuilder} for showing, and tells the loader's listener when the shown ad
 * closes (and whether it was watched to its reward).
 */
public class AdManager2 {
    /** A cached ad stays usable this long. */
    public static final long AD_VALID_MILLIS = 60 * 60 * 1000L;

    public interface LoadListener {
        void onLoaded(String unitId);

        void onFailed(String unitId, int code, String message);

        void onClosed(String unitId, boolean rewarded);
    }

    private static final AdManager2 INSTANCE = new AdManager2();

    private final Map<String, StandInAdLoader.Ad> ads = new HashMap<>();
    private final Map<String, LoadListener> listeners = new HashMap<>();
    private final Map<String, StandInAdLoader.Ad> showing = new HashMap<>();
    private long lastShowTime;

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Starts loading an ad for the unit; the listener hears the result on the main thread, and later
     * the close of the ad once shown. Returns false when no load could start (no unit id).
     */
    public synchronized boolean loadAd(Context context, final String unitId, int adType, LoadListener listener) {
        if (context == null || TextUtils.isEmpty(unitId)) {
            return false;
        }
        listeners.put(unitId, listener);
        StandInAdLoader.load(context, unitId, adType, new StandInAdLoader.Callback() {
            @Override
            public void onAdLoaded(StandInAdLoader.Ad ad) {
                LoadListener l;
                synchronized (AdManager2.this) {
                    ads.put(unitId, ad);
                    l = listeners.get(unitId);
                }
                if (l != null) {
                    l.onLoaded(unitId);
                }
            }

            @Override
            public void onAdLoadFail(AdError error) {
                LoadListener l;
                synchronized (AdManager2.this) {
                    l = listeners.get(unitId);
                }
                if (l != null) {
                    l.onFailed(unitId, error.code, error.message);
                }
            }
        });
        return true;
    }

    /** Whether the cache holds an ad for the unit that can still be shown; an expired one counts as none, so a new one loads. */
    public synchronized boolean hasAd(String unitId, Object statistics) {
        return isAdLoaded(unitId);
    }

    /** Whether the cached ad for the unit can still be shown. */
    public synchronized boolean isAdLoaded(String unitId) {
        StandInAdLoader.Ad ad = unitId == null ? null : ads.get(unitId);
        return ad != null && SystemClock.elapsedRealtime() - ad.loadTime < AD_VALID_MILLIS;
    }

    /** The cached ad if it can still be shown, else null. */
    public synchronized Object getAd(String unitId) {
        return isAdLoaded(unitId) ? ads.get(unitId) : null;
    }

    public String getSdkName(Object ad) {
        return ad instanceof StandInAdLoader.Ad ? ((StandInAdLoader.Ad) ad).getSdkName() : null;
    }

    public String getUnitId(Object ad) {
        return ad instanceof StandInAdLoader.Ad ? ((StandInAdLoader.Ad) ad).unitId : null;
    }

    public synchronized long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * The ad leaves the cache for the screen; returns false when it is not a loaded ad. A full-screen
     * show is the last show that the full-screen ads keep their interval from.
     */
    public synchronized boolean startShowing(Object ad, boolean fullScreen) {
        if (!(ad instanceof StandInAdLoader.Ad)) {
            return false;
        }
        StandInAdLoader.Ad a = (StandInAdLoader.Ad) ad;
        ads.remove(a.unitId);
        showing.put(a.unitId, a);
        if (fullScreen) {
            lastShowTime = System.currentTimeMillis();
        }
        return true;
    }

    /** A view of the ad's creative, for ads placed inside a page (native ads). */
    public android.view.View createAdView(Object ad, Context context) {
        return ad instanceof StandInAdLoader.Ad ? ((StandInAdLoader.Ad) ad).createView(context) : null;
    }

    /** The ad being shown for the unit, or null. */
    public synchronized Object getShowingAd(String unitId) {
        return showing.get(unitId);
    }

    /** The shown ad closed: its loader hears whether it was watched to the reward. */
    public void onAdClosed(String unitId, boolean rewarded) {
        LoadListener l;
        synchronized (this) {
            if (showing.remove(unitId) == null) {
                return;
            }
            l = listeners.get(unitId);
        }
        if (l != null) {
            l.onClosed(unitId, rewarded);
        }
    }
}
