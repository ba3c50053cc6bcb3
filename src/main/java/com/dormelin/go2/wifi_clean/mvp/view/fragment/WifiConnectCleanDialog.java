/*
 * Asks for the password of a chosen WiFi network and hands the network name and password to a
 * callback once the input passes emptiness and length checks. newInstance stores the WifiBean as a
 * serializable argument, initView reads it back and shows its name, and
 * WifiConnectCleanDialog_ViewBinding routes the cancel and connect buttons to onClick. Analytics
 * events mark the dialog being shown, a cancel tap and a connect tap, and onResume resizes the
 * window.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.evvemex.base.framework.BaseDialogFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.bean.WifiBean;

import defaultpackage.DisplayUtils;
import defaultpackage.EventTracker;
import defaultpackage.ToastUtils;

/**
 * WiFi热点连接密码框
 */
public class WifiConnectCleanDialog extends BaseDialogFragment {

    public EditText mEtPwd;
    public TextView mTvWifiName;

    public WifiConnectCallback mCallback;
    public WifiBean mWifiBean;

    public static WifiConnectCleanDialog newInstance(WifiBean bean) {
        WifiConnectCleanDialog dialog = new WifiConnectCleanDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        getDialog().setCanceledOnTouchOutside(false);
        // mWifiBean stays null when the dialog has no arguments, and submitPassword then sends
        // nothing.
        mWifiBean = readWifiBean();
        if (mWifiBean != null)
            mTvWifiName.setText(mWifiBean.getWifiName());
        EventTracker.track("wifiConnPopupShow");
    }

    @Override
    public void initData() {

    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.yr:
                dismissAllowingStateLoss();
                EventTracker.track("wifiConnPopupCancel");
                break;
            case R.id.z9:
                submitPassword();
                // Tracked after every connect tap, whether or not submitPassword accepted the
                // input.
                EventTracker.track("wifiConnPopupConn");
                break;
        }
    }

    public final void submitPassword() {
        // getPassword trims the input, so a password made only of spaces counts as empty here.
        if (TextUtils.isEmpty(getPassword())) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        // Example: " abcdefg " trims to 7 characters and is rejected, while any 8 characters pass.
        if (getPassword().length() < 8) {
            ToastUtils.showToast("请输入大于8位的密码");
            return;
        }
        // With no bean or no callback nothing is sent, and the dialog stays open.
        if (mWifiBean != null && mCallback != null) {
            mCallback.onConnect(mWifiBean.getWifiName(), getPassword());
            dismissAllowingStateLoss();
        }
    }

    public void setCallback(WifiConnectCallback callback) {
        this.mCallback = callback;
    }

    public final WifiBean readWifiBean() {
        Bundle bundle = getArguments();
        if (bundle != null)
            return (WifiBean) bundle.getSerializable("key_bean");
        else
            return null;
    }

    public interface WifiConnectCallback {
        void onConnect(String name, String pwd);
    }

    public final String getPassword() {
        return mEtPwd.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Integer division comes first: a 1080-pixel screen gives 1080 / 5 * 4 = 864, and 1083
            // gives 216 * 4 = 864 as well.
            if (window != null) {
                // Dialog width: four fifths of the screen width
                window.setLayout(DisplayUtils.getScreenWidth(getContext()) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
