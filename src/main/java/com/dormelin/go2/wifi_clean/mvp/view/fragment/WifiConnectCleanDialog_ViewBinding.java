/*
 * Binds WifiConnectCleanDialog's password field and network name label, and routes its cancel and
 * connect buttons to onClick, which tells them apart by id. The two button views are kept only so
 * unbind can remove their listeners; unbind also clears the dialog's fields and throws if called
 * twice.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class WifiConnectCleanDialog_ViewBinding implements Unbinder {
  public WifiConnectCleanDialog target;

  public View cancelView;
  public View connectView;

  @UiThread
  public WifiConnectCleanDialog_ViewBinding(final WifiConnectCleanDialog target, View source) {
    this.target = target;

    // getPassword and initView read these two fields, so this binding must run before either of
    // them.
    target.mEtPwd = ViewFinder.findRequiredViewAsType(source, R.id.ff, "field 'mEtPwd'", EditText.class);
    target.mTvWifiName = ViewFinder.findRequiredViewAsType(source, R.id.a4t, "field 'mTvWifiName'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.yr, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.z9, "method 'onClick'");
    connectView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConnectCleanDialog target = this.target;
    // Nulling target first makes a repeated unbind fail here, before it touches views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mTvWifiName = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    connectView.setOnClickListener(null);
    connectView = null;
  }
}
