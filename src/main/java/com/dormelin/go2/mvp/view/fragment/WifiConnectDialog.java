/*
 * Dialog fragment that asks for one Wi-Fi network's password and hands the network name and
 * password to a ConnectListener. newInstance stores the WifiBean in the arguments, and initView
 * reads it back to show the name. The connect button runs submitPassword, which validates the
 * input, then calls the listener and closes. Without setListener, valid input leaves the dialog
 * open and nothing is reported.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import defaultpackage.ToastUtil;

public class WifiConnectDialog extends BaseDialogFragment {
    public EditText mEtPwd;
    public TextView mTvWifiName;
    public ConnectListener listener;
    public WifiBean wifiBean;

    /**
     * Receives the network name first and the trimmed password second.
     */
    public interface ConnectListener {
        void onConnect(String str, String str2);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * Putting the bean in the arguments lets the framework restore it when the fragment is
     * recreated.
     */
    public static WifiConnectDialog newInstance(WifiBean wifiBean) {
        WifiConnectDialog dialog = new WifiConnectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", wifiBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void submitPassword() {
        // Checks run in order: empty first, then fewer than 8 characters. Each shows a toast and
        // leaves the dialog open; a password of exactly 8 characters passes.
        if (TextUtils.isEmpty(getPassword())) {
            ToastUtil.show("请输入密码");
        } else if (getPassword().length() < 8) {
            ToastUtil.show("请输入大于8位的密码");
        } else if (this.wifiBean != null && this.listener != null) {
            this.listener.onConnect(this.wifiBean.getWifiName(), getPassword());
            dismissAllowingStateLoss();
        }
    }

    public final String getPassword() {
        // Trimmed, so surrounding spaces neither count toward the length check nor reach the
        // listener; mEtPwd must already be bound.
        return this.mEtPwd.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    public final WifiBean readBeanArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return (WifiBean) arguments.getSerializable("key_bean");
        }
        return null;
    }

    @Override
    public void initView(View view) {
        getDialog().setCanceledOnTouchOutside(false);
        this.wifiBean = readBeanArgument();
        if (this.wifiBean != null) {
            this.mTvWifiName.setText(this.wifiBean.getWifiName());
        }
        EventTracker.track("wifiConnPopupShow");
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.yr:
                dismissAllowingStateLoss();
                EventTracker.track("wifiConnPopupCancel");
                return;
            case R.id.z9:
                // The connect event is tracked after submitPassword, whether or not validation
                // passed.
                submitPassword();
                EventTracker.track("wifiConnPopupConn");
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is four fifths of the screen in integer math, e.g. 1080 / 5 * 4 = 864
                // pixels; -2 is WRAP_CONTENT for the height. It is applied in onResume, once the
                // dialog window exists.
                window.setLayout(DisplayUtils.getScreenWidth(getContext()) / 5 * 4, -2);
            }
        }
    }

    public void setListener(ConnectListener listener) {
        this.listener = listener;
    }
}
