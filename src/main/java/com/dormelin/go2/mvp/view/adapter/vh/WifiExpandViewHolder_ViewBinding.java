/*
 * Binds the expand toggle, name, icon and state label of a WifiExpandViewHolder by resource id
 * from its root view, and nulls all four on unbind. A second unbind throws IllegalStateException
 * because target is cleared first.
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

public class WifiExpandViewHolder_ViewBinding implements Unbinder {
  public WifiExpandViewHolder target;

  @UiThread
  public WifiExpandViewHolder_ViewBinding(WifiExpandViewHolder target, View source) {
    this.target = target;

    // setExpanded and setOnExpandClickListener both use this field without a null check, so it
    // must be bound before either is called.
    target.mIvExpandCollapse = ViewFinder.findViewAsType(source, R.id.jq, "field 'mIvExpandCollapse'", ImageView.class);
    target.mTvName = ViewFinder.findViewAsType(source, R.id.a1h, "field 'mTvName'", TextView.class);
    target.mIvIcon = ViewFinder.findViewAsType(source, R.id.k2, "field 'mIvIcon'", ImageView.class);
    target.mTvState = ViewFinder.findViewAsType(source, R.id.a32, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiExpandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvExpandCollapse = null;
    target.mTvName = null;
    target.mIvIcon = null;
    target.mTvState = null;
  }
}
