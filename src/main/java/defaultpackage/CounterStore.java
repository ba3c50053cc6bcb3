package defaultpackage;

import com.tencent.mmkv.MMKV;

/**
 * 计数存储：广告展示次数、eCPM 累计等计数（MMKV "counter"）
 */
public class CounterStore {

    private static volatile CounterStore instance;

    public static CounterStore getInstance() {
        if (instance == null) {
            synchronized (CounterStore.class) {
                if (instance == null) {
                    instance = new CounterStore();
                }
            }
        }
        return instance;
    }

    private MMKV store() {
        return MMKV.mmkvWithID("counter");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store().decodeBool(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return store().decodeInt(key, defValue);
    }

    public void putInt(String key, int value) {
        store().encode(key, value);
    }

    public double getDouble(String key, double defValue) {
        return store().decodeDouble(key, defValue);
    }

    public void putDouble(String key, double value) {
        store().encode(key, value);
    }

    public void putFloat(String key, float value) {
        store().encode(key, value);
    }
}
