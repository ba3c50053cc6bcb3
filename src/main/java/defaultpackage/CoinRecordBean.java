package defaultpackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** When, as "yyyy-MM-dd HH:mm:ss" (what the coin detail page parses). */
    public String getCreateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    public int getGoldcoinNumberChange() {
        return coin;
    }

    public String getReason() {
        return fromWhere;
    }
}
