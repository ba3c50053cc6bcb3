package defaultpackage;

/**
 * View of {@link CoinPresenter}: shows the coins a scratched card paid. It is also the view of
 * the page's {@link BoxRewardPresenter} (doubling by video).
 */
public interface CoinResultView extends CoinDialogCallback {

    /**
     * {@code amount} coins were paid; {@code multiple} offers the doubling video ({@code rewardType}
     * times), {@code refresh} asks for the gift dialog after this one.
     */
    void showCoinResult(int amount, boolean multiple, int rewardType, boolean refresh, int adPosition, int refreshWeight);
}
