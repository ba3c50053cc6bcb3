package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.mvp.view.adapter.vh.WifiExceptionViewHolder;
import com.dormelin.go2.mvp.view.adapter.vh.WifiExpandViewHolder;
import com.dormelin.go2.mvp.view.adapter.vh.WifiListViewHolder;
import com.dormelin.go2.mvp.view.adapter.vh.WifiScanningViewHolder;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the home tab's WifiListRecyclerView: the exception row while Wi-Fi can't be scanned
 * (WifiExceptionViewHolder.detectState), the scanning row until networks are found, else one row
 * per nearby network; the first carries the arrow that folds the others away.
 */
public class WifiListAdapter extends RecyclerView.Adapter<BaseBeanViewHolder> {

    public static final int TYPE_SCANNING = 0;
    public static final int TYPE_EXCEPTION = 1;
    public static final int TYPE_EXPAND = 2;
    public static final int TYPE_WIFI = 3;

    public final BaseMvpFragment fragment;
    public List<WifiBean> wifiList = new ArrayList<>();
    /** The connected network, labelled in its row. */
    public WifiBean selectedWifi;
    public int state;
    public boolean expanded = true;

    public WifiListAdapter(BaseMvpFragment fragment) {
        this.fragment = fragment;
        state = WifiExceptionViewHolder.detectState();
    }

    /** Re-reads the permission, location and Wi-Fi state, and shows the networks found. */
    public void setWifiList(List<WifiBean> list, WifiBean selected) {
        wifiList = list == null ? new ArrayList<WifiBean>() : list;
        selectedWifi = selected;
        state = WifiExceptionViewHolder.detectState();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (state != -1) {
            return TYPE_EXCEPTION;
        }
        if (wifiList.isEmpty()) {
            return TYPE_SCANNING;
        }
        return position == 0 ? TYPE_EXPAND : TYPE_WIFI;
    }

    @Override
    public int getItemCount() {
        return state != -1 || wifiList.isEmpty() || !expanded ? 1 : wifiList.size();
    }

    @NonNull
    @Override
    public BaseBeanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SCANNING:
                return new WifiScanningViewHolder(inflater.inflate(R.layout.wifi_state_item, parent, false), fragment);
            case TYPE_EXCEPTION:
                return new WifiExceptionViewHolder(inflater.inflate(R.layout.wifi_state_item, parent, false), fragment);
            case TYPE_EXPAND:
                WifiExpandViewHolder holder = new WifiExpandViewHolder(inflater.inflate(R.layout.wifi_expand_item, parent, false), fragment);
                holder.setOnExpandClickListener(v -> {
                    expanded = !expanded;
                    notifyDataSetChanged();
                });
                return holder;
            default:
                return new WifiListViewHolder(inflater.inflate(R.layout.wifi_list_item, parent, false), fragment);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBeanViewHolder holder, int position) {
        if (holder instanceof WifiExceptionViewHolder) {
            ((WifiExceptionViewHolder) holder).setState(state);
        } else if (holder instanceof WifiScanningViewHolder) {
            holder.bind(null);
        } else if (holder instanceof WifiExpandViewHolder) {
            WifiExpandViewHolder row = (WifiExpandViewHolder) holder;
            row.bind(wifiList.get(position));
            row.setSelectedWifi(selectedWifi);
            row.setExpanded(expanded);
        } else {
            WifiListViewHolder row = (WifiListViewHolder) holder;
            row.bind(wifiList.get(position));
            row.setSelectedWifi(selectedWifi);
        }
    }
}
