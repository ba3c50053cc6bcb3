/*
 * Binds a WifiConnectDialog to its layout. The constructor fills mEtPwd and mTvWifiName and routes
 * the cancel and connect views to the dialog's onClick, which tells them apart by id. unbind nulls
 * those fields, detaches both listeners and forgets the dialog; a second call throws
 * IllegalStateException.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class WifiConnectDialog_ViewBinding implements Unbinder {
    public WifiConnectDialog target;
    public View cancelView;
    public View connectView;

    @UiThread
    public WifiConnectDialog_ViewBinding(WifiConnectDialog target, View source) {
        this.target = target;
        target.mEtPwd = ViewFinder.findRequiredViewAsType(source, R.id.ff, "field 'mEtPwd'", EditText.class);
        target.mTvWifiName = ViewFinder.findRequiredViewAsType(source, R.id.a4t, "field 'mTvWifiName'", TextView.class);
        // Both listeners call the same onClick with the clicked view, so its id selects cancel or
        // connect. The views are kept in fields only so unbind can detach them.
        View view = ViewFinder.findRequiredView(source, R.id.yr, "method 'onClick'");
        this.cancelView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.z9, "method 'onClick'");
        this.connectView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiConnectDialog target = this.target;
        if (target != null) {
            // Clearing target first makes a repeated unbind reach the exception instead of calling
            // setOnClickListener on null fields.
            this.target = null;
            target.mEtPwd = null;
            target.mTvWifiName = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.connectView.setOnClickListener(null);
            this.connectView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
