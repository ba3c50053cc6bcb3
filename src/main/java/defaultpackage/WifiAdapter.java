package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.FunItemBean;
import com.dormelin.go2.wifi.WifiSupportManager;
import com.dormelin.go2.wifi_clean.NetWorkStatus;
import com.dormelin.go2.wifi_clean.mvp.view.adapter.vh.WifiHeadViewHolder;
import com.dormelin.go2.wifi_clean.mvp.view.adapter.vh.WifiListViewCleanHolder;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Wi-Fi home list: the header (network status, speed test, six function tiles), then a tip
 * row while Wi-Fi can't be scanned (no location permission, location off, WLAN off), then one
 * row per nearby network.
 */
public class WifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_TIP = 1;
    public static final int TYPE_WIFI = 2;

    public final BaseMvpFragment fragment;
    public final Set<Integer> shownFunIds;
    public List<WifiBean> wifiList = new ArrayList<>();
    public WifiBean currentWifi;
    public Map<Integer, FunItemBean> funItems;
    public NetWorkStatus networkStatus;
    /** As WifiTipViewHolder.computeWifiState: -1 when the list can be shown. */
    public int wifiState;
    public WifiHeadViewHolder headViewHolder;

    public WifiAdapter(BaseMvpFragment fragment, Set<Integer> shownFunIds) {
        this.fragment = fragment;
        this.shownFunIds = shownFunIds;
        wifiState = WifiTipViewHolder.computeWifiState();
        networkStatus = WifiSupportManager.isWifiConnected(AppContextHolder.getContext())
                ? NetWorkStatus.WIFI_CONNECTED : NetWorkStatus.NONE;
    }

    public void setCurrentWifi(WifiBean wifi) {
        currentWifi = wifi;
        if (headViewHolder != null) {
            headViewHolder.setWifiBean(wifi);
        }
    }

    public void setWifiList(List<WifiBean> list) {
        wifiList = list == null ? new ArrayList<WifiBean>() : list;
        wifiState = WifiTipViewHolder.computeWifiState();
        notifyDataSetChanged();
    }

    public void setFunItems(Map<Integer, FunItemBean> items) {
        funItems = items;
        if (headViewHolder != null) {
            headViewHolder.setFunItems(items);
        }
    }

    public void showConnected(WifiBean wifi) {
        setCurrentWifi(wifi);
        setStatus(NetWorkStatus.WIFI_CONNECTED);
    }

    public void showConnecting() {
        setStatus(NetWorkStatus.WIFI_CONNECTING);
    }

    public void showMobileConnected() {
        setStatus(NetWorkStatus.MOBILE_CONNECTED);
    }

    public void showNoNetwork() {
        setStatus(NetWorkStatus.NO_NETWORK);
    }

    /** Re-reads permission, location and WLAN state, which decide the tip row. */
    public void refreshState() {
        wifiState = WifiTipViewHolder.computeWifiState();
        notifyDataSetChanged();
    }

    public final void setStatus(NetWorkStatus status) {
        networkStatus = status;
        if (headViewHolder != null) {
            headViewHolder.setNetworkStatus(status);
        }
    }

    public void onDestroy() {
        if (headViewHolder != null) {
            headViewHolder.cancelAllTasks();
        }
    }

    public final boolean hasTip() {
        return wifiState != -1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return hasTip() ? TYPE_TIP : TYPE_WIFI;
    }

    @Override
    public int getItemCount() {
        return 1 + (hasTip() ? 1 : wifiList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEAD:
                headViewHolder = new WifiHeadViewHolder(inflater.inflate(R.layout.wifi_clean_head, parent, false), fragment, shownFunIds);
                return headViewHolder;
            case TYPE_TIP:
                return new WifiTipViewHolder(inflater.inflate(R.layout.wifi_clean_tip, parent, false), fragment);
            default:
                return new WifiListViewCleanHolder(inflater.inflate(R.layout.wifi_clean_item, parent, false), fragment);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WifiHeadViewHolder) {
            WifiHeadViewHolder head = (WifiHeadViewHolder) holder;
            head.setNetworkStatus(networkStatus);
            head.setWifiBean(currentWifi);
            head.setFunItems(funItems);
        } else if (holder instanceof WifiTipViewHolder) {
            ((WifiTipViewHolder) holder).setState(wifiState);
        } else if (holder instanceof WifiListViewCleanHolder) {
            ((WifiListViewCleanHolder) holder).bind(wifiList.get(position - 1));
        }
    }
}
