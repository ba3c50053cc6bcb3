/*
 * Shows the details of one WiFi network as label and value rows, and lets the user either connect
 * to it or, when it is already connected, open the system WiFi settings to forget it. The network
 * arrives as a serialized bean in the arguments and is copied once into wifiBean. Later calls and
 * the broadcast receiver update that bean and then rebuild the rows through refreshData. A connect
 * attempt sets connecting and starts a 15-second timer; a matching CONNECTED broadcast, an
 * authentication error or the timer then clears the flag and resets the button. The receiver
 * registered in initView has to be unregistered in onDestroyView.
 */
package com.dormelin.go2.mvp.view.fragment;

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
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.WifiSupportManager;

import io.reactivex.disposables.Disposable;
import defaultpackage.BasePresenter;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.Logger;
import defaultpackage.MainThreadScheduler;
import defaultpackage.EventTracker;
import defaultpackage.ToastUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiDetailFragment extends BaseMvpFragment {

    public LinearLayout mLlContainer;
    public TextView     mTvButton;
    public View         mStatusBarView;
    public TextView     mTvTitle;
    private        WifiBroadcastReceiver wifiReceiver;
    private WifiBean wifiBean;
    /**
     * 1 makes the button start a connection and 2 makes it open the system WiFi settings;
     * refreshData sets it from the bean's state text.
     */
    private int connectState;
    private WifiConnectDialog connectDialog;
    /**
     * Holds only the most recent timer, because each startConnectTimer call overwrites it.
     */
    private Disposable connectDisposable;
    /**
     * True from the start of a connect attempt until success, authentication failure or timeout.
     * The timer and the receiver act only while it is set, so an event arriving after one outcome
     * changes nothing.
     */
    private boolean connecting;

    /**
     * The bean is stored as a Serializable under key_bean, which getBeanFromArguments reads back;
     * the first refreshData call depends on this argument being present.
     */
    public static WifiDetailFragment newInstance(final WifiBean wifiBean) {
        WifiDetailFragment wifiDetailFragment = new WifiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", wifiBean);
        wifiDetailFragment.setArguments(bundle);
        return wifiDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.da;
    }

    @Override
    public void addPresenters(final List<BasePresenter> list) {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper barHelper = ImmersionBarHelper.with(this);
        barHelper.statusBarView(R.id.vs);
        barHelper.statusBarDarkFont(false);
        barHelper.init();
    }

    @Override
    public void initView(final View rootView) {
        mTvTitle.setText("网络详情");
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // The receiver is registered on the host activity, so it outlives nothing only because
        // onDestroyView unregisters it. It receives both supplicant errors and network state
        // changes.
        getActivity().registerReceiver(wifiReceiver, intentFilter);
        EventTracker.onEvent("wifidetailPage", new String[]{"connect", "true"});
    }

    @Override
    public void initListener(final View rootView) {
    }

    @Override
    public void refreshData() {
        // Old rows are cleared first, so repeated calls from the receiver and onActivityResult do
        // not stack duplicate rows.
        mLlContainer.removeAllViews();
        // Only the first call copies from the arguments. Later calls keep the bean as the receiver
        // and onActivityResult have changed it.
        if (wifiBean == null) {
            WifiBean wifi = getBeanFromArguments();
            wifiBean = new WifiBean();
            wifiBean.setWifiName(wifi.getWifiName());
            wifiBean.setLevel(wifi.getLevel());
            wifiBean.setLevelValue(wifi.getLevelValue());
            wifiBean.setState(wifi.getState());
            wifiBean.setCapabilities(wifi.getCapabilities());
            wifiBean.setLinkSpeed(wifi.getLinkSpeed());
            wifiBean.setIdAddress(wifi.getIdAddress());
        }
        addInfoRow("WiFi名称", wifiBean.getWifiName());
        // Java evaluates this left to right, so a numeric level is added to 100 before the percent
        // sign is appended; for example, -45 becomes 55%.
        addInfoRow("信号强度", wifiBean.getLevelValue() + 100 + "%");
        // An empty capabilities string gives an empty value, and addInfoRow then skips that row.
        addInfoRow("加密方式",
                TextUtils.isEmpty(wifiBean.getCapabilities()) ? "" : WifiSupportManager.getCipherName(wifiBean.getCapabilities()));
        addInfoRow("最大连接速度", wifiBean.getLinkSpeed());
        addInfoRow("分配的IP地址", wifiBean.getIdAddress());
        // Any state other than the exact not-connected text counts as connected and turns the
        // button into the forget action.
        if (wifiBean.getState().equals("未连接")) {
            connectState = 1;
            mTvButton.setText("立即连接");
        } else {
            connectState = 2;
            mTvButton.setText("忘记WiFi");
        }
    }

    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iq:
                goBack();
                EventTracker.onEvent("wifidetailBackClick");
                break;
            case R.id.yq:
                // The same button connects or forgets, depending on connectState as set by the
                // last refreshData call.
                if (connectState == 1) {
                    EventTracker.onEvent("wifidetailConnClick");
                    connectWifi();
                } else {
                    // onActivityResult matches request code 100 to check whether the user removed
                    // this network in the system settings.
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
                    EventTracker.onEvent("wifidetailForgetClick");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in initView. Disposing the timer keeps its callback
        // from touching views after they are destroyed.
        getActivity().unregisterReceiver(wifiReceiver);
        disposeConnectTimer();
    }

    private void connectWifi() {
        // An open network needs no password, so it connects straight away with an empty one.
        if (WifiSupportManager.getCipherType(wifiBean.getCapabilities()) == WifiSupportManager.WifiCipherType.WIFICIPHER_NOPASS) {
            connectToNetwork(wifiBean.getWifiName(), "");
        } else {
            WifiConfiguration configuration = WifiSupportManager
                    .findConfiguredNetwork(getActivity(), wifiBean.getWifiName());
            // A saved configuration avoids the password dialog. The current network is disabled,
            // the saved one is enabled with disableOthers set to true, and the timer then waits
            // for the outcome. The button stays enabled on this path.
            if (configuration != null) {
                WifiInfo wifiInfo = WifiSupportManager.getConnectionInfo2(getActivity());
                if (wifiInfo != null) {
                    WifiSupportManager.getWifiManager(getActivity()).disableNetwork(wifiInfo.getNetworkId());
                }
                WifiSupportManager.getWifiManager(getActivity()).enableNetwork(configuration.networkId, true);
                mTvButton.setText("正在连接...");
                connecting = true;
                startConnectTimer();
            } else {
                // A secured network with no saved configuration needs a password, so the dialog
                // collects it.
                showConnectDialog();
            }
        }
    }

    private WifiBean getBeanFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (WifiBean) bundle.getSerializable("key_bean");
        }
        return null;
    }

    private void addInfoRow(String name, String value) {
        // Empty or null values add no row, so a missing IP address or speed simply drops out of
        // the list.
        if (!TextUtils.isEmpty(value)) {
            View infoRow = LayoutInflater.from(getContext())
                    .inflate(R.layout.e_, mLlContainer, false);
            TextView tvName = infoRow.findViewById(R.id.a0u);
            TextView tvValue = infoRow.findViewById(R.id.a4a);
            tvName.setText(name);
            tvValue.setText(value);
            mLlContainer.addView(infoRow);
        }
    }

    private void showConnectDialog() {
        // A new dialog is created only when none is showing, so repeated authentication failures
        // do not stack dialogs.
        if (wifiBean != null && (connectDialog == null || !connectDialog.isVisible())) {
            connectDialog = WifiConnectDialog.newInstance(wifiBean);
            connectDialog.setListener(new WifiConnectDialog.ConnectListener() {
                @Override
                public void onConnect(final String ssid, final String password) {
                    connectToNetwork(ssid, password);
                }
            });
            connectDialog.show(getFragmentManager(), WifiConnectDialog.class.getName());
            VdsAgent.showDialogFragment(connectDialog, getFragmentManager(),
                    WifiConnectDialog.class.getName());
        }
    }

    @SuppressLint("CheckResult")
    public void connectToNetwork(final String ssid, final String password) {
        // When WiFi is off, the attempt stops after asking the system to turn it on. The user has
        // to tap again, and connecting and the timer are left untouched.
        if (!WifiSupportManager.isWifiEnabled2(getContext())) {
            ToastUtil.show("请先打开WiFi");
            WifiSupportManager.enableWifi(getContext());
            return;
        }
        // The cipher type comes from this network's capabilities rather than from the ssid
        // argument, so the dialog's ssid is paired with the security of the network shown here.
        WifiConfiguration config = WifiSupportManager.createWifiConfiguration(ssid, password, WifiSupportManager.getCipherType(
                wifiBean.getCapabilities()));
        WifiSupportManager.connectToNetwork(config, getContext());
        // The button stays disabled until success, authentication failure or timeout enables it
        // again.
        mTvButton.setEnabled(false);
        mTvButton.setText("正在连接...");
        connecting = true;
        startConnectTimer();
    }

    private void startConnectTimer() {
        // The timer fires once, 15 seconds later, on the main thread. If nothing has cleared
        // connecting by then, the attempt is reported as timed out and the button returns to
        // connect.
        connectDisposable = Observable.timer(15L, TimeUnit.SECONDS).observeOn(
                MainThreadScheduler.get()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long aLong) throws Exception {
                        if (connecting) {
                            mTvButton.setEnabled(true);
                            mTvButton.setText("立即连接");
                            ToastUtil.show("连接超时，请重试");
                            connecting = false;
                            EventTracker.onEvent("wifiConnPopupResult", new String[]{"success", "false"});
                        }
                    }
                });
    }

    private void disposeConnectTimer() {
        // Does nothing when no timer was started or the last one has already finished or been
        // cancelled, so every outcome path can call it.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the system settings, if no saved configuration for this SSID remains, the
        // network counts as forgotten: its connection fields are cleared and the rows rebuilt. If
        // the configuration still exists, nothing changes.
        if (requestCode == 100) {
            Logger.log("wsLog", "系统wifi返回");
            WifiConfiguration newWifi = WifiSupportManager.findConfiguredNetwork(getActivity(),
                    wifiBean.getWifiName());
            if (newWifi == null) {
                wifiBean.setState("未连接");
                wifiBean.setLinkSpeed("");
                wifiBean.setIdAddress("");
                refreshData();
            }
        }
    }

    /**
     * Inner class so it can read wifiBean and connecting and update the button directly. It runs
     * on the main thread of the activity that registered it.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            switch (action) {
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                    // The extra falls back to -1 when the broadcast carries none, and -1 matches
                    // no error constant.
                    int error = intent
                            .getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    Logger.log("wsLog", "连接错误，错误码：" + error);
                    // Only authentication failures during an attempt started here are handled;
                    // other supplicant changes are only logged.
                    if (error == WifiManager.ERROR_AUTHENTICATING) {
                        //代表密码错误
                        if (connecting) {
                            mTvButton.setEnabled(true);
                            mTvButton.setText("立即连接");
                            ToastUtil.show("密码错误，请重试");
                            // The dialog reopens so the password can be entered again, and the
                            // timer is cancelled so it does not also report a timeout.
                            showConnectDialog();
                            disposeConnectTimer();
                            connecting = false;
                            EventTracker.onEvent("wifiConnPopupResult", new String[]{"success", "false"});
                            return;
                        }
                    }
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    //wifi是否已经连上
                    NetworkInfo networkInfo = intent.getParcelableExtra(
                            WifiManager.EXTRA_NETWORK_INFO);
                    // Only CONNECTED changes anything. DISCONNECTED and CONNECTING are logged and
                    // nothing more.
                    if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                        Logger.log("wsLog", "wifi没连上");
                    } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                        Logger.log("wsLog", "连上了");
                        WifiInfo wifiInfo = WifiSupportManager.getConnectionInfo2(getContext());
                        WifiSupportManager.getConnectionInfo2(getContext());
                        // Android reports SSIDs wrapped in double quotes, so the quotes are
                        // stripped before comparing with the bean's plain name; a quoted Home
                        // becomes Home.
                        String ssid = wifiInfo.getSSID().replace(
                                "\"", "");
                        if (!TextUtils.isEmpty(ssid)) {
                            //如果连接的是当前wifi
                            if (ssid.equals(wifiBean.getWifiName())) {
                                // The success toast appears only on the change into connected, not
                                // on every repeated CONNECTED broadcast.
                                if (!TextUtils.equals("已连接", wifiBean.getState())) {
                                    ToastUtil.show("连接成功");
                                }
                                wifiBean.setState("已连接");
                                wifiBean.setIdAddress(
                                        WifiSupportManager.intToIp(wifiInfo.getIpAddress()));
                                wifiBean.setLinkSpeed(WifiSupportManager.getLinkSpeedText(wifiInfo));
                                mTvButton.setEnabled(true);
                                disposeConnectTimer();
                                connecting = false;
                                EventTracker.onEvent("wifiConnPopupResult", new String[]{"success", "true"});
                            } else {
                                // Being connected to a different network means this one is not
                                // connected, so the button turns back to connect. connecting and
                                // the timer are left as they are.
                                wifiBean.setState("未连接");
                            }
                            // The rows and button are rebuilt from the updated bean whenever a
                            // non-empty SSID is reported.
                            refreshData();
                        }
                    } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                        Logger.log("wsLog", "正在连接");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
