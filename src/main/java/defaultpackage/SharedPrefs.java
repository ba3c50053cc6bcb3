package defaultpackage;

import com.tencent.mmkv.MMKV;

/**
 * 广告展示计数等共享存储（MMKV "shared_prefs"）
 */
public class SharedPrefs {

    private static volatile SharedPrefs instance;

    public static SharedPrefs getInstance() {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = new SharedPrefs();
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return MMKV.mmkvWithID("shared_prefs").decodeInt(key, defValue);
    }

    public void putInt(String key, int value) {
        MMKV.mmkvWithID("shared_prefs").encode(key, value);
    }
}
