package defaultpackage;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * 偏好设置存储，读写应用的通用开关与数值（MMKV "prefs"）
 */
public class PrefsManager {

    private static volatile PrefsManager instance;

    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    private MMKV store() {
        return MMKV.mmkvWithID("prefs");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store().decodeBool(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return store().decodeInt(key, defValue);
    }

    public void putInt(String key, int value) {
        store().encode(key, value);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return store().decodeLong(key, defValue);
    }

    public void putLong(String key, long value) {
        store().encode(key, value);
    }

    public void putFloat(String key, float value) {
        store().encode(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return store().decodeString(key, defValue);
    }

    public void putString(String key, String value) {
        store().encode(key, value);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return store().decodeStringSet(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        store().encode(key, value);
    }
}
