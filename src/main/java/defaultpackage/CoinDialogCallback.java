package defaultpackage;

/** View of {@link BoxRewardPresenter}: hears when a doubling reached the server. */
public interface CoinDialogCallback {
    /** {@code obtainCoin} were added; the balance is now {@code currentCoin}. */
    default void onCoinDoubled(int obtainCoin, int currentCoin) {
    }
}
