/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the inflated layout and assigns
 * them, and unbind clears both.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class WifiHomeFragment_ViewBinding implements Unbinder {
  public WifiHomeFragment target;

  @UiThread
  public WifiHomeFragment_ViewBinding(WifiHomeFragment target, View source) {
    this.target = target;

    target.mRvWifi = ViewFinder.findRequiredViewAsType(source, R.id.ty, "field 'mRvWifi'", RecyclerView.class);
    target.mSwipeLayout = ViewFinder.findRequiredViewAsType(source, R.id.w1, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiHomeFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWifi = null;
    target.mSwipeLayout = null;
  }
}
