package defaultpackage;

import com.dormelin.go2.bean.response.CoinLayoutParams;
import com.dormelin.go2.bean.response.TurntableGameResponse;
import com.dormelin.go2.mvp.view.fragment.TurntableFragment;

/**
 * The wheel's gift slot: once the gift video ends (or none could be shown), the coins the spin
 * paid are shown in the coin result dialog.
 */
public class RewardCallback extends AdCallback {
    public final TurntableFragment fragment;
    public final long startTime;
    public final TurntableGameResponse response;

    public RewardCallback(TurntableFragment fragment, int delayMillis, long startTime, TurntableGameResponse response) {
        super(delayMillis);
        this.fragment = fragment;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.getActivity() == null) {
            return;
        }
        EventTracker.track("giftVideoEnd", "playMode", "wheel",
                "seconds", String.valueOf((System.currentTimeMillis() - startTime) / 1000));
        CoinLayoutParams layout = response.getCoinLayoutParam();
        fragment.showCoinResult(response.getObtainCoin(), layout != null && layout.isDisplayIncentiveVideo(),
                layout == null ? 0 : layout.getMultiple(), response.isDisplayVideo(),
                layout == null ? 0 : layout.getActiveCoin(), layout == null ? 0 : layout.getActiveCoinPage(),
                response.isWatchAd());
    }
}
