package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi_clean.mvp.view.adapter.vh.WifiListViewCleanHolder;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import java.util.ArrayList;
import java.util.List;

/** The rows of a WifiListRecyclerView: one WifiListViewCleanHolder per nearby network. */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListViewCleanHolder> {

    public final BaseMvpFragment fragment;
    public List<WifiBean> wifiList = new ArrayList<>();

    public WifiListAdapter(BaseMvpFragment fragment) {
        this.fragment = fragment;
    }

    public void setWifiList(List<WifiBean> list) {
        wifiList = list == null ? new ArrayList<WifiBean>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WifiListViewCleanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiListViewCleanHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wifi_clean_item, parent, false), fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiListViewCleanHolder holder, int position) {
        holder.bind(wifiList.get(position));
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }
}
