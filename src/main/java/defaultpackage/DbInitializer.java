package defaultpackage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dormelin.go2.db.MacDao;
import com.dormelin.go2.wifi.WifiDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The MAC-vendor database: {@link #init} copies the "mac.db" asset (table "mac": ID, MAC prefix
 * "AA:BB:CC", MANUFACTURER) into the app's databases folder once; {@link #load} names the makers
 * of a device list by the first three bytes of each MAC, off the main thread.
 */
public class DbInitializer {
    public static final String UNKNOWN = "未知设备";
    private static String dbName = "mac.db";
    private static DaoSession session;

    private final Context context;

    public DbInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context, String assetName) {
        dbName = assetName;
        File target = context.getDatabasePath(assetName);
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        File tmp = new File(target.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            tmp.delete();
            Log.w("DbInitializer", "copy " + assetName + " failed: " + e);
            return;
        }
        tmp.renameTo(target);
    }

    private static synchronized DaoSession getSession(Context context) {
        if (session == null) {
            init(context, dbName);
            SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            Database db = new StandardDatabase(sqlite);
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
            configs.put(MacDao.class, new DaoConfig(db, MacDao.class));
            session = new DaoSession(db, IdentityScopeType.None, configs);
        }
        return session;
    }

    /** The maker owning a MAC ("b8-27-eb-…" or "B8:27:EB:…"), or null when unknown. */
    public String findManufacturer(String mac) {
        if (mac == null || mac.length() < 8) {
            return null;
        }
        String prefix = mac.substring(0, 8).replace('-', ':').toUpperCase(Locale.US);
        List<MacEntity> rows = getSession(context).getMacDao().queryBuilder()
                .where(MacDao.Properties.Mac.eq(prefix)).limit(1).list();
        return rows.isEmpty() ? null : rows.get(0).getManufacturer();
    }

    public void load(final List<WifiDeviceInfo> devices, final Consumer<List<WifiDeviceInfo>> consumer) {
        io.reactivex.Observable.fromCallable(() -> {
            for (WifiDeviceInfo device : devices) {
                String maker = null;
                try {
                    maker = findManufacturer(device.mac);
                } catch (Exception e) {
                    Log.w("DbInitializer", "lookup failed: " + e);
                }
                device.setManufacture(maker == null ? UNKNOWN : maker);
            }
            return devices;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> consumer.accept(list), error -> Log.w("DbInitializer", "load failed: " + error));
    }
}
