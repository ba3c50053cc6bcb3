package defaultpackage;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.FunItemBean;

import java.util.List;
import java.util.Map;

/** Where the Wi-Fi home reads its scan list and function items (WifiRepository). */
public interface WifiSource {

    List<WifiBean> scanWifi(boolean update);

    Map<Integer, FunItemBean> getFunItems();
}
