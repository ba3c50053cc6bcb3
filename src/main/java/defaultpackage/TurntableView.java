package defaultpackage;

import com.dormelin.go2.bean.response.TurntableGameCfgResponse;
import com.dormelin.go2.bean.response.TurntableGameResponse;
import com.dormelin.go2.bean.response.TurntableToCoinResponse;

/**
 * View of {@link TurntablePresenter}: the wheel page.
 */
public interface TurntableView {

    /** The wheel's config arrived (or changed): spins and chest tiers. */
    void handleSpinResult(TurntableGameCfgResponse config);

    /** The server picked slot {@code index}; the wheel turns there and then shows the reward. */
    void onSpinResult(int index, TurntableGameResponse response);

    /** The balance after a spin ({@code bonus} coins paid with it). */
    void onCoinSynced(int coin, int bonus);

    /** A video slot's {@code bonus} coins were paid; the balance is now {@code coin}. */
    void onCoinUpdated(int coin, int bonus);

    /** Chest tier {@code index} was opened and paid. */
    void onChestCoinResult(int index, TurntableToCoinResponse response);

    /** Stops a running spin. */
    void cancelSpin();

    /** A request failed (its message was shown). */
    void onLoadFailed();
}
