/*
 * Binds the message text and icon of a WifiScanningViewHolder by resource id from its root view,
 * and nulls both on unbind. Clearing target first makes a second unbind throw
 * IllegalStateException.
 */
package com.dormelin.go2.mvp.view.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class WifiScanningViewHolder_ViewBinding implements Unbinder {
  public WifiScanningViewHolder target;

  @UiThread
  public WifiScanningViewHolder_ViewBinding(WifiScanningViewHolder target, View source) {
    this.target = target;

    target.mTvMsg = ViewFinder.findViewAsType(source, R.id.a3j, "field 'mTvMsg'", TextView.class);
    // The holder's constructor calls mIvIcon, so this field must be set before that call runs.
    target.mIvIcon = ViewFinder.findViewAsType(source, R.id.k2, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiScanningViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mIvIcon = null;
  }
}
