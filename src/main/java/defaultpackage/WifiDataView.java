package defaultpackage;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.FunItemBean;

import java.util.List;
import java.util.Map;

/** The view WifiPresenter fills: the nearby networks and the function tiles. */
public interface WifiDataView {

    void showWifiList(List<WifiBean> wifiBeanList);

    void showFunItems(Map<Integer, FunItemBean> funItemBeanMap);
}
