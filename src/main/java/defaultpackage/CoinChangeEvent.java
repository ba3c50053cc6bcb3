package defaultpackage;

/** The user's coin balance changed (posted on EventBus); {@code fromServer} when the server said so. */
public class CoinChangeEvent {
    public final int currentCoin;
    public final boolean fromServer;

    public CoinChangeEvent(int currentCoin, boolean fromServer) {
        this.currentCoin = currentCoin;
        this.fromServer = fromServer;
    }
}
