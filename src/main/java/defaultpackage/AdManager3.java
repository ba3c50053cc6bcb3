package defaultpackage;

import android.arch.lifecycle.LifecycleOwner;

import com.facecm.xy.mvp.presenter.CleanResultAdPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Where pages get their ad controllers: the shared full-screen video controllers by key, the
 * reward-video controller, the page ad presenters, and new interstitial / result-page ads.
 */
public class AdManager3 {
    /** The agent unit of the app's reward video. */
    public static final String REWARD_VIDEO_UNIT = "rewardvideo";
    private static final AdManager3 INSTANCE = new AdManager3();

    private final Map<String, RewardVideoController> controllers = new HashMap<>();
    private RewardVideoController defaultController;

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    /** The full-screen ad of a place in the app ("back", "news", "mine", ...), shared by its pages. */
    public synchronized RewardVideoController getController(String key) {
        RewardVideoController controller = controllers.get(key);
        if (controller == null) {
            controller = new RewardVideoController((LifecycleOwner) null, 0L, key, key);
            controllers.put(key, controller);
        }
        return controller;
    }

    /** The app's reward video, shared by the games. */
    public synchronized RewardVideoController getDefaultController() {
        if (defaultController == null) {
            defaultController = new RewardVideoController((LifecycleOwner) null, REWARD_VIDEO_UNIT);
        }
        return defaultController;
    }

    /** A new native ad presenter for a place shown as its own page ("switch", "app_exit"). */
    public AdPresenter getAdPresenter(String key) {
        return new AdPresenter(AppContextHolder.getContext(), AdSettings.MODULE_ID, 0L, key, key, null, null, key);
    }

    /** A new full-screen (interstitial) ad for the slot {@code adFlag} at {@code placement}. */
    public RewardVideoController createAd(long adFlag, String adType, String placement, String delayType) {
        return new RewardVideoController((LifecycleOwner) null, adFlag, adType, placement, adType + placement, delayType);
    }

    /** A new native ad for a result page. */
    public CleanResultAdPresenter createCleanResultAd(long adFlag, String placement) {
        return new CleanResultAdPresenter(AppContextHolder.getContext(), adFlag, placement);
    }
}
