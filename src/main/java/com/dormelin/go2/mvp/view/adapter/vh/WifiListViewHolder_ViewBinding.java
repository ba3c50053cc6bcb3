/*
 * Binds the name, icon and state label of a WifiListViewHolder by resource id from its root view,
 * and sets all three to null on unbind. target is cleared before the fields, so a second unbind
 * throws IllegalStateException.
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

public class WifiListViewHolder_ViewBinding implements Unbinder {
  public WifiListViewHolder target;

  @UiThread
  public WifiListViewHolder_ViewBinding(WifiListViewHolder target, View source) {
    this.target = target;

    // These ids are the same ones the expand holder's binding looks up, so both row layouts share
    // these child ids.
    target.mTvName = ViewFinder.findViewAsType(source, R.id.a1h, "field 'mTvName'", TextView.class);
    target.mIvIcon = ViewFinder.findViewAsType(source, R.id.k2, "field 'mIvIcon'", ImageView.class);
    target.mTvState = ViewFinder.findViewAsType(source, R.id.a32, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
    target.mTvState = null;
  }
}
