package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The coins the user earned on this device, newest first, kept in the app's preferences: each
 * reward adds a record with where it came from ({@code CoinRecordFromWhere.name}).
 */
public class CoinRecordManager {
    public static final int MAX_RECORDS = 200;
    private static final String PREFS = "coin_records";
    private static final String KEY = "records";
    private static CoinRecordManager instance;

    /** One stored record. */
    public static class Record {
        public String fromWhere;
        public int coin;
        public long time;
    }

    private final Context app;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private CoinRecordManager(Context app) {
        this.app = app;
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized CoinRecordManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new CoinRecordManager(app);
        }
        return instance;
    }

    public synchronized void addRecord(String fromWhere, int coin) {
        List<Record> records = load();
        Record record = new Record();
        record.fromWhere = fromWhere;
        record.coin = coin;
        record.time = System.currentTimeMillis();
        records.add(0, record);
        while (records.size() > MAX_RECORDS) {
            records.remove(records.size() - 1);
        }
        prefs.edit().putString(KEY, gson.toJson(records)).apply();
    }

    /** The records oldest first: the coin detail page reads them from the end, newest first. */
    public synchronized List<CoinRecordBean> getCoinRecords() {
        List<CoinRecordBean> beans = new ArrayList<>();
        for (Record r : load()) {
            beans.add(0, new CoinRecordBean(r.fromWhere, r.coin, r.time));
        }
        return beans;
    }

    /** Coins earned today. */
    public synchronized int getCoinCount() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        int sum = 0;
        for (Record r : load()) {
            if (r.time >= today.getTimeInMillis() && r.coin > 0) {
                sum += r.coin;
            }
        }
        return sum;
    }

    /** Whether a record from this source exists. */
    public synchronized boolean hasRecord(String fromWhere) {
        for (Record r : load()) {
            if (fromWhere != null && fromWhere.equals(r.fromWhere)) {
                return true;
            }
        }
        return false;
    }

    private List<Record> load() {
        String json = prefs.getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<Record> records = gson.fromJson(json, new TypeToken<List<Record>>() { }.getType());
        return records == null ? new ArrayList<Record>() : records;
    }
}
