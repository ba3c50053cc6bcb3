/*
 * A list row that tells the user why WiFi scanning cannot run and lets them act on it. detectState
 * checks location permission, then the location service, then WiFi. It returns the first failing
 * check as 0, 1 or 2, or -1 when all pass. The caller gives that code to setState, which picks the
 * message and button text. The click handler reads the same state field to decide what to do.
 */
package com.dormelin.go2.mvp.view.adapter.vh;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.AppContextHolder;
import defaultpackage.BaseBeanViewHolder;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.LocationUtils;
import defaultpackage.WifiStateEvent;

public class WifiExceptionViewHolder extends BaseBeanViewHolder {
    public TextView mTvMsg;
    public TextView mTvAction;
    public ImageView mIvIcon;

    /**
     * -1 means no problem, so a click does nothing until setState stores another code.
     */
    public int state = -1;

    public WifiExceptionViewHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView, fragment);

        // mIvIcon is used here, so the base constructor must already have bound the views.
        mIvIcon.setImageResource(R.drawable.om);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switch (state) {
                    // State 0 falls through to case 1, so both post a WifiStateEvent carrying the
                    // state for a subscriber to handle.
                    case 0:
                        // 开启地理位置权限
                    case 1:
                        // 开启位置服务
                        EventBus.getDefault().post(new WifiStateEvent(state));
                        break;
                    // State 2 turns WiFi on directly with the fragment's context instead of
                    // posting an event.
                    case 2:
                        // 开启wifi
                        WifiSupportManager.enableWifi(WifiExceptionViewHolder.this.fragment.getContext());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setState(int state) {
        this.state = state;

        // The state is stored even when the views are not bound, so a click still acts on it.
        if (mTvMsg == null) {
            return;
        }

        // Default message, kept for -1 and for any code outside 0 to 3.
        String msg = "扫描免费WiFi，需授权位置权限";
        switch (this.state) {
            case 0:
                mTvAction.setText("立即开启");
                msg = "请开启地理位置权限";
                break;
            case 1:
                mTvAction.setText("立即开启");
                msg = "扫描免费WiFi，请先开启定位服务";
                break;
            case 2:
                mTvAction.setText("去开启WiFi");
                msg = "请开启免费WiFi";
                break;
            case 3:
                mTvAction.setText("立即开启");
                msg = "连接免费WiFi，请先打开移动网络";
                break;
            default:
                break;
        }
        mTvMsg.setText(msg);
    }

    @Override
    public void bind(Object data) {

    }

    /**
     * 0 权限未通过
     * 1 定位服务未开启
     * 2 wifi未开启
     *
     * @return 状态码，-1 表示正常
     */
    public static int detectState() {
        // Permission is checked first, then the location service, then WiFi, so only the first
        // failing check is reported.
        int state = -1;
        if (!WifiSupportManager.hasLocationPermission(AppContextHolder.getContext())) {
            // 权限不过
            state = 0;
        } else if (!LocationUtils.isLocationEnabled(AppContextHolder.getContext())) {
            // 定位服务未开启
            state = 1;
        } else if (!WifiSupportManager.isWifiEnabled2(AppContextHolder.getContext())) {
            // WiFi服务未开启
            state = 2;
        }
        return state;
    }
}
