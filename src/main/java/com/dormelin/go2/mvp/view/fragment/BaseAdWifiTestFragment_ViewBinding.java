/*
 * Binds the fragment's view fields from an inflated root view by resource id in the constructor
 * and clears them in unbind. The six fields bound are the same six cleared, so the fragment holds
 * no views after unbinding.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class BaseAdWifiTestFragment_ViewBinding implements Unbinder {
  public BaseAdWifiTestFragment target;

  @UiThread
  public BaseAdWifiTestFragment_ViewBinding(BaseAdWifiTestFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's declared class, and the string names the
    // field being bound.
    target.svContent = ViewFinder.findRequiredViewAsType(source, R.id.vz, "field 'svContent'", NestedScrollView.class);
    target.ctl_layout = ViewFinder.findRequiredView(source, R.id.e0, "field 'ctl_layout'");
    target.ll_ad_layout = ViewFinder.findRequiredView(source, R.id.no, "field 'll_ad_layout'");
    target.mAdContainerView1 = ViewFinder.findRequiredViewAsType(source, R.id.fq, "field 'mAdContainerView1'", FrameLayout.class);
    target.mAdContainerView2 = ViewFinder.findRequiredViewAsType(source, R.id.fr, "field 'mAdContainerView2'", FrameLayout.class);
    target.rvNews = ViewFinder.findRequiredViewAsType(source, R.id.tt, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdWifiTestFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContent = null;
    target.ctl_layout = null;
    target.ll_ad_layout = null;
    target.mAdContainerView1 = null;
    target.mAdContainerView2 = null;
    target.rvNews = null;
  }
}
