package defaultpackage;

/**
 * View of {@link WalletPresenter}: the wallet's totals, or the loading state when the server can't
 * be reached.
 */
public interface CoinSummaryView {
    void setSummary(int coinAmount, int cashAmount, int coinIncome);

    void showLoading();
}
