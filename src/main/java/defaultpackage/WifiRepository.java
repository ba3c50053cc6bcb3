/*
 * Repository with one instance per process that turns Wi-Fi scan results into WifiBean lists and
 * keeps a map of function items keyed by id. scanWifi requests a scan, rebuilds the list from the
 * latest results and caches it in wifiList. getFunItems fills the map lazily from JSON stored in
 * AppPreferences. When nothing is stored, it builds six default items with random figures and
 * saves them. putFunItem changes one entry and writes the whole map back.
 */
package defaultpackage;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.google.gson.reflect.TypeToken;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.FunItemBean;
import com.dormelin.go2.wifi.WifiSupportManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WifiRepository implements WifiSource{
    public static volatile WifiRepository instance;
    public final Context context;
    /**
     * Last list built by scanWifi; null until the first call, after which this class replaces it
     * as a whole.
     */
    public List<WifiBean> wifiList;
    /**
     * Function items keyed by funId; an empty map is what makes getFunItems and putFunItem load or
     * build it.
     */
    public Map<Integer, FunItemBean> funItemMap;

    public WifiRepository(Context context) {
        this.context = context;
        funItemMap = new HashMap<>();
    }

    /**
     * Only the first Context passed is kept; once instance is set, later arguments are ignored.
     */
    public static WifiRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiRepository.class) {
                if (instance == null) {
                    instance = new WifiRepository(context);
                }
            }
        }
        return instance;
    }

    public List<WifiBean> scanWifi(boolean update) {
        // The scan request is asynchronous, so the results read right away are those already
        // available, and the request's return value only decides whether to rebuild.
        boolean isSuccess = WifiSupportManager.getWifiManager(context).startScan();
        List<ScanResult> results = WifiSupportManager.getScanResults(context);
        List<WifiBean> beanList = new ArrayList<>();
        // The cached list is kept only when the scan request failed, a non-empty list is cached
        // and update is false; otherwise the list is rebuilt.
        if (isSuccess || wifiList == null || wifiList.size() == 0 || update) {
            // With no results, the cache becomes an empty list instead of keeping the old entries.
            if (results != null && results.size() != 0) {
                List<ScanResult> filterList = WifiSupportManager.filterScanResults(results);
                for (int i = 0; i < filterList.size(); i++) {
                    WifiBean bean = new WifiBean();
                    bean.setWifiName(filterList.get(i).SSID);
                    bean.setState("未连接");
                    bean.setCapabilities(filterList.get(i).capabilities);
                    // calculateSignalLevel with 4 levels returns 0 to 3, so the stored level runs
                    // from 1 to 4.
                    bean.setLevel(WifiManager.calculateSignalLevel(filterList.get(i).level, 4) + 1);
                    bean.setLevelValue(filterList.get(i).level);
                    beanList.add(bean);
                }
                Collections.sort(beanList, new Comparator<WifiBean>() {
                    @Override
                    public int compare(WifiBean o1, WifiBean o2) {
                        // Strongest signal first: for o1 at -70 dBm and o2 at -45 dBm the diff is
                        // 25, so the network at -45 sorts ahead.
                        final int diff = o2.getLevelValue() - o1.getLevelValue();
                        if (diff != 0) {
                            return diff;
                        }
                        // Networks of equal strength are ordered by name in natural String order.
                        return o1.getWifiName().compareTo(o2.getWifiName());
                    }
                });
            }
            wifiList = beanList;
        }
        // The result is never null, because a null cache always forces a rebuild.
        return wifiList;
    }

    public Map<Integer, FunItemBean> getFunItems() {
        // Once the map is filled, later calls return it without reading preferences again.
        if (funItemMap.isEmpty()) {
            String statusInfo = AppPreferences.getFunStatus();
            // The anonymous TypeToken subclass keeps the generic Integer key and FunItemBean value
            // types, which a plain class literal would lose.
            Type type = new TypeToken<HashMap<Integer, FunItemBean>>() {
            }.getType();
            Map<Integer, FunItemBean> cacheMap = (Map<Integer, FunItemBean>) JsonUtils.fromJson(statusInfo, type);
            if (cacheMap != null && !cacheMap.isEmpty()) {
                for (Map.Entry<Integer, FunItemBean> entry : cacheMap.entrySet()) {
                    FunItemBean itemBean = entry.getValue();
                    // Items stored with status 1 come back with status 2; this change stays in
                    // memory only until a later putFunItem saves the map.
                    if (itemBean.getStatus() == 1) {
                        itemBean.setStatus(2);
                        cacheMap.put(entry.getKey(), itemBean);
                    }
                }
                funItemMap = cacheMap;
            } else {
                // Nothing is stored, so default items 1001 to 1006 are built; only 1001 starts at
                // status 0 and the other five start at -1.
                Random random = new Random();
                FunItemBean wifiBean = new FunItemBean();
                wifiBean.setFunName("网络优化");
                wifiBean.setFunId(1001);
                wifiBean.setStatus(0);
                // nextInt(50) returns 0 to 49, so the figure runs from 10 to 59; for example, a
                // draw of 37 gives 47 in the tip.
                int wifiValue = 10 + random.nextInt(50);
                wifiBean.setTemValue(wifiValue);
                wifiBean.setFunTips("立即加速" + wifiValue + "%");
                wifiBean.setFinishTips("已优化");
                wifiBean.setDoingTips("正在加速...");
                // Adding offsets 2 to 7 in id order gives items built within the same millisecond
                // distinct creation times, ordered by id.
                wifiBean.setCreateTime(System.currentTimeMillis() + 2);
                funItemMap.put(1001, wifiBean);

                FunItemBean safeBean = new FunItemBean();
                safeBean.setFunName("WiFi安检");
                safeBean.setFunId(1002);
                safeBean.setStatus(-1);
                safeBean.setFunTips("存在蹭网风险");
                // The score runs from 80 to 99.
                int safeValue = 80 + random.nextInt(20);
                safeBean.setFinishTips("安全系数：" + safeValue);
                safeBean.setDoingTips("正在检测...");
                safeBean.setCreateTime(System.currentTimeMillis() + 3);
                funItemMap.put(1002, safeBean);

                FunItemBean hardBean = new FunItemBean();
                hardBean.setFunName("硬件加速");
                hardBean.setFunId(1003);
                hardBean.setStatus(-1);
                // The figure runs from 50 to 82.
                int hardValue = 50 + random.nextInt(33);
                hardBean.setFunTips(hardValue + "%内存占用");
                hardBean.setFinishTips("已加速");
                hardBean.setDoingTips("正在加速...");
                hardBean.setCreateTime(System.currentTimeMillis() + 4);
                funItemMap.put(1003, hardBean);

                FunItemBean killVirusBean = new FunItemBean();
                killVirusBean.setFunName("深度杀毒");
                killVirusBean.setFunId(1004);
                killVirusBean.setStatus(-1);
                killVirusBean.setFunTips("存在隐私风险");
                killVirusBean.setFinishTips("已完成");
                killVirusBean.setDoingTips("正在杀毒...");
                killVirusBean.setCreateTime(System.currentTimeMillis() + 5);
                funItemMap.put(1004, killVirusBean);

                FunItemBean coolDownBean = new FunItemBean();
                coolDownBean.setFunName("手机降温");
                coolDownBean.setFunId(1005);
                coolDownBean.setStatus(-1);
                // The figure is 4 or 5.
                int coolDown = 4 + random.nextInt(2);
                coolDownBean.setFunTips("可降温" + coolDown + "℃");
                coolDownBean.setFinishTips("已降温");
                coolDownBean.setDoingTips("正在降温...");
                coolDownBean.setCreateTime(System.currentTimeMillis() + 6);
                funItemMap.put(1005, coolDownBean);

                FunItemBean cleanBean = new FunItemBean();
                cleanBean.setFunName("深度清理");
                cleanBean.setFunId(1006);
                cleanBean.setStatus(-1);
                // The figure runs from 94 to 1799 megabytes.
                int iValue = 94 + random.nextInt(1706);
                cleanBean.setFunTips(iValue + "MB垃圾");
                cleanBean.setFinishTips("已清理");
                cleanBean.setDoingTips("正在清理...");
                cleanBean.setCreateTime(System.currentTimeMillis() + 7);
                // Above 1000 the tip switches to whole gigabytes by integer division, so every
                // value from 1001 to 1799 shows as 1.
                if (iValue > 1000) {
                    cleanBean.setFunTips((iValue / 1000) + "GB垃圾");
                }
                funItemMap.put(1006, cleanBean);

                // The defaults are saved at once so that later loads return the same random
                // figures.
                String cacheValue = JsonUtils.toJson(funItemMap);
                AppPreferences.setFunStatus(cacheValue);
            }
        }
        return funItemMap;
    }

    public Map<Integer, FunItemBean> putFunItem(Integer funId, FunItemBean bean) {
        // The map is loaded or built first; otherwise a put on an empty map would save a single
        // entry in place of the stored items.
        if (funItemMap.isEmpty()) {
            getFunItems();
        }
        // An existing entry with the same id is replaced, and the whole map is then written back
        // to preferences.
        funItemMap.put(funId, bean);
        String cacheValue = JsonUtils.toJson(funItemMap);
        AppPreferences.setFunStatus(cacheValue);
        return funItemMap;
    }
}
