package defaultpackage;

/**
 * Keeps the coins the user has earned in total, as the server last reported them.
 */
public class GoldCoinManager {

    private static final GoldCoinManager INSTANCE = new GoldCoinManager();

    private int accumulatedGoldCoin;

    public static GoldCoinManager getInstance() {
        return INSTANCE;
    }

    public void setAccumulatedGoldCoin(int coins) {
        accumulatedGoldCoin = coins;
    }
}
