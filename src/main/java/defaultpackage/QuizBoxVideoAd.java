package defaultpackage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ui.Asa;

/**
 * A reward video played on demand (chest, new-user bonus, coin doubling): {@link #show} loads the
 * video for the placement, shows it in the ad activity, and tells the listener whether it was
 * watched to its reward. With ads switched off the reward is given without a video.
 */
public class QuizBoxVideoAd {
    /** The video could not be loaded or shown. */
    public static final int CODE_LOAD_FAILED = 1;
    /** The video closed before its reward. */
    public static final int CODE_NOT_WATCHED = 2;

    public interface AdListener {
        void onReward(int reward, int times, boolean isAuto);

        void onFailed(int code);
    }

    public final Activity activity;
    public final String unitId;
    public final long adFlag;
    public final Class<?> settingsClass;
    public final String placement;
    public final String scene;
    public String statCategory;
    public String statSource;
    public AdListener listener;
    public boolean directPlay;
    public boolean showToast;
    public boolean adDisabled;
    public boolean playing;
    public boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public QuizBoxVideoAd(Activity activity, Object adId, long adFlag, Class<?> settingsClass, Object extra,
                          String placement, String scene) {
        this.activity = activity;
        String id = adId == null ? null : String.valueOf(adId);
        this.unitId = TextUtils.isEmpty(id) ? placement : id;
        this.adFlag = adFlag;
        this.settingsClass = settingsClass;
        this.placement = placement;
        this.scene = scene;
    }

    public void setStatParams(String category, String source) {
        this.statCategory = category;
        this.statSource = source;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setDirectPlay(boolean directPlay) {
        this.directPlay = directPlay;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setAdDisabled(boolean adDisabled) {
        this.adDisabled = adDisabled;
    }

    /**
     * Plays the video; {@code type} and {@code reward} are handed back in
     * {@link AdListener#onReward}. A second call while one plays is ignored.
     */
    public void show(final int type, final int reward, int times, int extra) {
        if (playing || destroyed) {
            return;
        }
        playing = true;
        if (adDisabled) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    rewarded(type, reward);
                }
            });
            return;
        }
        boolean started = AdManager2.getInstance().loadAd(activity, unitId, 0, new AdManager2.LoadListener() {
            @Override
            public void onLoaded(String id) {
                if (destroyed) {
                    return;
                }
                Object ad = AdManager2.getInstance().getAd(id);
                AdShowBuilder.Builder builder = new AdShowBuilder.Builder(activity, Asa.class);
                builder.setAdUnitId(id);
                builder.setFullScreen(true);
                if (!builder.show(ad)) {
                    failed(CODE_LOAD_FAILED);
                }
            }

            @Override
            public void onFailed(String id, int code, String message) {
                failed(CODE_LOAD_FAILED);
            }

            @Override
            public void onClosed(String id, boolean watched) {
                if (watched) {
                    rewarded(type, reward);
                } else {
                    failed(CODE_NOT_WATCHED);
                }
            }
        });
        if (!started) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    failed(CODE_LOAD_FAILED);
                }
            });
        }
    }

    private void rewarded(int type, int reward) {
        playing = false;
        if (!destroyed && listener != null) {
            listener.onReward(type, reward, directPlay);
        }
    }

    private void failed(int code) {
        playing = false;
        if (destroyed) {
            return;
        }
        if (showToast && code == CODE_LOAD_FAILED) {
            ToastUtil.show("视频加载失败");
        }
        if (listener != null) {
            listener.onFailed(code);
        }
    }

    public void release() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
