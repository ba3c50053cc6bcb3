/*
 * List adapter that shows each WifiDeviceInfo as its IP string; convert casts the row's root view
 * to TextView, so the layout id passed in must have a TextView as its root.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dormelin.go2.wifi.WifiDeviceInfo;

import java.util.List;

public class WifiDeviceAdapter extends BaseQuickAdapter<WifiDeviceInfo, BaseViewHolder> {
    public WifiDeviceAdapter(int layoutResId, @Nullable List<WifiDeviceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WifiDeviceInfo item) {
        String ip = item.ip;
        TextView textView = (TextView) helper.itemView;
        textView.setText(ip);
    }
}
