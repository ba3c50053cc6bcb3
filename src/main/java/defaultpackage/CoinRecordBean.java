package defaultpackage;

/** One coin record as the coin detail page lists it: where the coins came from, how many, when. */
public class CoinRecordBean {
    private final String fromWhere;
    private final int coin;
    private final long time;

    public CoinRecordBean(String fromWhere, int coin, long time) {
        this.fromWhere = fromWhere;
        this.coin = coin;
        this.time = time;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public int getCoin() {
        return coin;
    }

    public long getTime() {
        return time;
    }
}
