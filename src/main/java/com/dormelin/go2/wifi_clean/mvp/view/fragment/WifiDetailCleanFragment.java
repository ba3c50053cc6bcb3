/*
 * Shows the details of one Wi-Fi network passed in through the arguments as key/value rows, and
 * lets the user connect to it or open the system Wi-Fi settings to forget it. refreshData rebuilds
 * the rows from the wifiBean copy and sets connectState, which onClick reads to choose between
 * connecting and opening settings. A connection attempt sets connecting and starts a 15-second
 * timer. The receiver registered in initView then updates wifiBean when the network connects or
 * authentication fails, cancels the timer and redraws. The receiver and timer are torn down in
 * onDestroyView, and returning from settings with the network no longer saved resets the bean to
 * not connected.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.Logger;
import defaultpackage.MainThreadScheduler;
import defaultpackage.ToastUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiDetailCleanFragment extends BaseMvpFragment {

    /**
     * Kept so showConnectDialog can skip opening a second dialog while this one is still visible.
     */
    public WifiConnectCleanDialog connectDialog;
    @BindView(R.id.nq)
    public LinearLayout mLlContainer;
    @BindView(R.id.yq)
    public TextView mTvButton;

    @BindView(R.id.t8)
    public RelativeLayout mRlTitleTop;
    @BindView(R.id.vs)
    public View mStatusBarView;
    @BindView(R.id.a3o)
    public TextView mTvTitle;
    @Override
    public void initView(View view) {

        mTvTitle.setText("网络详情");
        // The receiver is created and registered here and unregistered in onDestroyView, so it
        // lives as long as the view does.
        wifiReceiver = new WifiBroadcastReceiver();
        // 监听wifi变化广播消息
        IntentFilter intentFilter = new IntentFilter();
        // NETWORK_STATE_CHANGED drives the success handling, and SUPPLICANT_STATE_CHANGED carries
        // the authentication errors.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        getActivity().registerReceiver(wifiReceiver, intentFilter);

        EventTracker.track("wifidetailPage", "connect", "true");
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> items) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.db;
    }

    @Override
    public void clearImageRequests() {
        ImmersionBarHelper.get(this).destroy();
    }

    public WifiBroadcastReceiver wifiReceiver;
    /**
     * A working copy of the argument bean: the receiver and onActivityResult change it and
     * refreshData renders it, so the object stored in the arguments is not changed by this code.
     */
    public WifiBean wifiBean;
    /**
     * Set by refreshData from wifiBean's state and read by onClick.
     */
    public int connectState; // 1.未连接，立即连接 2.已连接，忘记WiFi

    /**
     * 刷新 UI 状态
     */
    @Override
    public void refreshData() {
        // Clear old rows first; refreshData runs again after every Wi-Fi change, and without this
        // the rows would pile up.
        mLlContainer.removeAllViews();
        // The copy is built only on the first refresh, so later refreshes keep the receiver's
        // updates instead of reloading the arguments.
        if (wifiBean == null) {
            WifiBean tmp = readArgumentBean();
            wifiBean = new WifiBean();
            wifiBean.setWifiName(tmp.getWifiName());
            wifiBean.setLevel(tmp.getLevel());
            wifiBean.setLevelValue(tmp.getLevelValue());
            wifiBean.setState(tmp.getState());
            wifiBean.setCapabilities(tmp.getCapabilities());
            wifiBean.setLinkSpeed(tmp.getLinkSpeed());
            wifiBean.setIdAddress(tmp.getIdAddress());
        }

        addInfoRow("WiFi名称", wifiBean.getWifiName());
        // Addition happens before the string concatenation, so a numeric level of -55 gives 45 and
        // the row shows 45%.
        addInfoRow("信号强度", wifiBean.getLevelValue() + 100 + "%");
        // Empty capabilities give an empty value, and addInfoRow then skips the row.
        addInfoRow("加密方式", TextUtils.isEmpty(wifiBean.getCapabilities()) ? "" : WifiSupportManager.getCipherName(wifiBean.getCapabilities()));
        addInfoRow("最大连接速度", wifiBean.getLinkSpeed());
        addInfoRow("分配的IP地址", wifiBean.getIdAddress());

        // Only the divider on the last shown row is hidden, and that row can change because rows
        // with empty values are skipped.
        if (mLlContainer.getChildCount() > 0) {
            View view = mLlContainer.getChildAt(mLlContainer.getChildCount() - 1);
            if (view != null) {
                View line = view.findViewById(R.id.a5o);
                if (line != null) {
                    line.setVisibility(View.GONE);
                }
            }
        }


        // 底部按钮状态
        if (wifiBean.getState().equals("未连接")) {
            connectState = 1;
            mTvButton.setText("立即连接");
        } else {
            // Every state other than exactly 未连接 lands here, including the 已连接 that the receiver
            // sets.
            connectState = 2;
            mTvButton.setText("忘记WiFi");
        }
    }

    public final void addInfoRow(String key, String value) {
        // Empty or null values add no row, so link speed and IP disappear once they are cleared.
        if (TextUtils.isEmpty(value)) return;
        // Inflating with attachToRoot false gives the row the container's layout params, and the
        // next lines add it explicitly.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.ea, mLlContainer, false);
        TextView textView = item.findViewById(R.id.a0u);
        TextView textView1 = item.findViewById(R.id.a4a);
        textView.setText(key);
        textView1.setText(value);
        mLlContainer.addView(item);
    }

    /**
     * The bean travels in the arguments under key_bean, so it must be Serializable, and
     * readArgumentBean reads it back.
     */
    public static WifiDetailCleanFragment newInstance(WifiBean wifiBean) {
        WifiDetailCleanFragment wifiConnectDialog = new WifiDetailCleanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", wifiBean);
        wifiConnectDialog.setArguments(bundle);
        return wifiConnectDialog;
    }

    /**
     * Returns null when no arguments were set.
     */
    public final WifiBean readArgumentBean() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (WifiBean) bundle.getSerializable("key_bean");
        }
        return null;
    }

    @OnClick({R.id.iq, R.id.yq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iq:
                goBack();
                EventTracker.track("wifidetailBackClick");
                break;
            case R.id.yq: // 立即连接或忘记wifi
                if (connectState == 1) {
                    EventTracker.track("wifidetailConnClick");
                    connectWifi();
                } else {
                    // Request code 100 is matched in onActivityResult, which checks whether the
                    // user removed the network.
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
                    EventTracker.track("wifidetailForgetClick");
                }
                break;
        }

    }

    public boolean connecting;
    public Disposable timeoutDisposable;
    public final void connectWifi() {
        // Open networks connect at once with an empty password. Secured networks reuse a saved
        // configuration, or the password dialog opens.
        if (WifiSupportManager.getCipherType(wifiBean.getCapabilities()) == WifiSupportManager.WifiCipherType.WIFICIPHER_NOPASS) {
            connectToWifi(wifiBean.getWifiName(), "");
        } else {
            // 已保存的网络直接启用，否则弹出密码输入框
            WifiConfiguration config = WifiSupportManager.findConfiguredNetwork(getActivity(), wifiBean.getWifiName());
            if (config != null) {
                WifiInfo currentWifi = WifiSupportManager.getConnectionInfo2(getActivity());//当前wifi
                if (currentWifi != null) {
                    // The current network is disabled first, and enableNetwork is called with
                    // disableOthers true, so the system switches to the saved network.
                    WifiSupportManager.getWifiManager(getActivity()).disableNetwork(currentWifi.getNetworkId());
                }
                WifiSupportManager.getWifiManager(getActivity()).enableNetwork(config.networkId, true);
                mTvButton.setText("正在连接...");
                connecting = true;
                // From here the receiver or the timer ends the attempt by clearing connecting.
                startTimeout();
            } else {
                showConnectDialog();
            }
        }
    }

    /**
     * Does nothing when no timer was started, or when it already fired or was cancelled.
     */
    public final void cancelTimeout() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * wifi状态变化的广播
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION: {
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (NetworkInfo.State.DISCONNECTED == info.getState()) {
                        Logger.log("wsLog", "wifi没连上");

                    } else if (NetworkInfo.State.CONNECTED == info.getState()) {
                        Logger.log("wsLog", "连上了");
                        WifiInfo wifi = WifiSupportManager.getConnectionInfo2(getContext());
                        WifiSupportManager.getConnectionInfo2(getContext());
                        // The SSID is reported wrapped in double quotes, so the quotes are
                        // stripped before comparing it with the stored name.
                        String connectName = wifi.getSSID().replace("\"", "");
                        if (!TextUtils.isEmpty(connectName)) {
                            if (connectName.equals(wifiBean.getWifiName())) {

                                // The toast appears only on the change to 已连接, so repeated
                                // CONNECTED broadcasts stay quiet.
                                if (!TextUtils.equals("已连接", wifiBean.getState())) {
                                    ToastUtils.showToast("连接成功");
                                }
                                wifiBean.setState("已连接");
                                wifiBean.setIdAddress(WifiSupportManager.intToIp(wifi.getIpAddress()));
                                wifiBean.setLinkSpeed(WifiSupportManager.getLinkSpeedText(wifi));
                                mTvButton.setEnabled(true);
                                cancelTimeout();
                                connecting = false;
                                EventTracker.track("wifiConnPopupResult", "success", "true");

                            } else {
                                // A different network is connected, so this one is shown as not
                                // connected and the button offers 立即连接 again.
                                wifiBean.setState("未连接");
                            }
                            // Runs for both outcomes, redrawing the rows with the new IP and speed
                            // and resetting connectState.
                            refreshData();
                        }
                    } else if (NetworkInfo.State.CONNECTING == info.getState()) {
                        Logger.log("wsLog", "正在连接");
                    }
                    break;
                }
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION: { // 配置wifi状态监听
                    int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    Logger.log("wsLog", "连接错误，错误码：" + error);
                    // The extra defaults to -1 when it is missing, and authentication errors
                    // outside an attempt started here are only logged.
                    if (error == WifiManager.ERROR_AUTHENTICATING && connecting) {
                        mTvButton.setEnabled(true);
                        mTvButton.setText("立即连接");
                        ToastUtils.showToast("密码错误，请重试");
                        // Reopens the password dialog so the user can retype it; showConnectDialog
                        // skips this if a dialog is still visible.
                        showConnectDialog();
                        cancelTimeout();
                        connecting = false;
                        EventTracker.track("wifiConnPopupResult", "success", "false");
                    }
                    break;
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    public void connectToWifi(String wifiName, String wifiPassword) {

        if (!WifiSupportManager.isWifiEnabled2(getContext())) {
            ToastUtils.showToast("请先打开WiFi");
            // Returns after asking to turn Wi-Fi on, so no attempt or timer starts and the user
            // must tap again.
            WifiSupportManager.enableWifi(getContext());
            return;
        }

        WifiConfiguration wifiConfig = WifiSupportManager.createWifiConfiguration(wifiName, wifiPassword, WifiSupportManager.getCipherType(wifiBean.getCapabilities()));
        WifiSupportManager.connectToNetwork(wifiConfig, getContext());
        // The button stays disabled until a connect broadcast, an authentication error or the
        // timeout re-enables it.
        mTvButton.setEnabled(false);
        mTvButton.setText("正在连接...");
        connecting = true;
        startTimeout();

    }

    public final void startTimeout() {
        // The timer fires once after 15 seconds on the main thread. The disposable is kept so that
        // a success, an authentication error or onDestroyView can cancel it.
        timeoutDisposable = Observable.timer(15L, TimeUnit.SECONDS).observeOn(MainThreadScheduler.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // If the receiver already cleared connecting, the timer does nothing.
                if (connecting) {
                    mTvButton.setEnabled(true);
                    mTvButton.setText("立即连接");
                    ToastUtils.showToast("连接超时，请重试");
                    connecting = false;
                    EventTracker.track("wifiConnPopupResult","success", "false");
                    // The attempt is not repeated here: the toast asks the user to tap again.
                }
            }
        });
    }

    /**
     * 弹出wifi连接弹框
     */
    public final void showConnectDialog() {
        if (wifiBean == null) {
            return;
        }
        if (connectDialog != null && connectDialog.isVisible()) {
            return;
        }
        // A new dialog is built on each call and carries the current bean.
        connectDialog = WifiConnectCleanDialog.newInstance(wifiBean);
        connectDialog.setCallback(new WifiConnectCleanDialog.WifiConnectCallback() {
            @Override
            public void onConnect(String name, String pwd) {
                // The typed password goes through the same path as open networks, including the
                // Wi-Fi-enabled check and the timeout.
                connectToWifi(name, pwd);
            }

        });
        connectDialog.show(getFragmentManager(), WifiConnectCleanDialog.class.getName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initView. The timer is cancelled so its callback
        // cannot reach views once they are unbound.
        getActivity().unregisterReceiver(wifiReceiver);
        cancelTimeout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Logger.log("wsLog", "系统wifi返回");
            // No saved configuration on return means the network was forgotten, so the bean is
            // reset and redrawn without its speed and IP rows. If the network is still saved,
            // nothing changes.
            WifiConfiguration config = WifiSupportManager.findConfiguredNetwork(getActivity(), wifiBean.getWifiName());
            if (config == null) {
                wifiBean.setState("未连接");
                wifiBean.setLinkSpeed("");
                wifiBean.setIdAddress("");
                refreshData();
            }
        }
    }
}
