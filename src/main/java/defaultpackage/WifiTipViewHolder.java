package defaultpackage;
import org.greenrobot.eventbus.EventBus;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.wifi.WifiSupportManager;

public class WifiTipViewHolder extends BaseBeanViewHolder {

    /**
     * -1 means usable, as in computeWifiState. Clicks do nothing for -1 or 3.
     */
    public int state = -1;
    public final TextView titleView;

    public WifiTipViewHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView, fragment);
        titleView = itemView.findViewById(R.id.a17);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // 0 and 1 post an event carrying the state; 2 turns WLAN on using the fragment's
                // context.
                switch (state) {
                    case 0:
                    case 1:
                        EventBus.getDefault().post(new WifiStateEvent(state));
                        break;
                    case 2:
                        WifiSupportManager.enableWifi(WifiTipViewHolder.this.fragment.getContext());
                        break;

                }
            }
        });
    }

    @Override
    public void bind(Object bean) {

    }

    public void setState(int state) {
        this.state = state;
        // The state is kept even when the title view is missing.
        if (titleView == null) {
            return;
        }
        // The default text covers -1 and unknown states with the permission message.
        String title = "扫描免费WiFi，需授权位置权限";
        switch (this.state) {
            case 0:
                title = "扫描免费WiFi，需授权位置权限";
                break;
            case 1:
                title = "扫描免费WiFi，请先开启定位服务";
                break;
            case 2:
                title = "连接免费WiFi，请先打开WLAN";
                break;
            case 3:
                title = "连接免费WiFi，请先打开移动网络";
                break;
        }

        SpannableString spStr = new SpannableString(title);
        int color = Color.parseColor("#11CD6A");
        // Every title has four characters before "WiFi", so indexes 4 to 8 (end exclusive) color
        // exactly "WiFi".
        spStr.setSpan(new ForegroundColorSpan(color), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spStr);
    }

    /**
     * 检查WiFi可用状态
     *
     * @return 0 无位置权限，1 定位服务未开启，2 WLAN未打开，-1 可用
     */
    public static int computeWifiState() {
        // Checks run in this order and the first failure wins. Only 0, 1, 2 or -1 come back.
        if (!WifiSupportManager.hasLocationPermission(AppContextHolder.getContext())) {
            return 0;
        }

        if (!LocationUtils.isLocationEnabled(AppContextHolder.getContext())) {
            return 1;
        }

        if (!WifiSupportManager.isWifiEnabled2(AppContextHolder.getContext())) {
            return 2;
        }

        return -1;
    }
}
