/*
 * Binds the two text views of a connected-device row to its holder and clears them on unbind.
 * ButterKnife.bind in the holder locates this class by name. A second unbind throws
 * IllegalStateException because target is nulled first.
 */
package com.dormelin.go2.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class ConnectedDeviceAdapter$ConnectedDeviceViewHolder_ViewBinding implements Unbinder {
  public ConnectedDeviceAdapter.ConnectedDeviceViewHolder target;

  @UiThread
  public ConnectedDeviceAdapter$ConnectedDeviceViewHolder_ViewBinding(
      ConnectedDeviceAdapter.ConnectedDeviceViewHolder target, View source) {
    this.target = target;

    target.mTvIpAddress = ViewFinder.find(source, R.id.a0q, "field 'mTvIpAddress'", TextView.class);
    // mIvIcon is looked up as a TextView, matching the type of the holder field.
    target.mIvIcon = ViewFinder.find(source, R.id.k2, "field 'mIvIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedDeviceAdapter.ConnectedDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIpAddress = null;
    target.mIvIcon = null;
  }
}
