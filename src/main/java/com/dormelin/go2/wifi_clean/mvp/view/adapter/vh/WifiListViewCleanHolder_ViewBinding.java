/*
 * Binds WifiListViewCleanHolder: the constructor fills the holder's name text and icon image from
 * the row view by id, and unbind() clears them again.
 */
package com.dormelin.go2.wifi_clean.mvp.view.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class WifiListViewCleanHolder_ViewBinding implements Unbinder {
  public WifiListViewCleanHolder holder;

  @UiThread
  public WifiListViewCleanHolder_ViewBinding(WifiListViewCleanHolder holder, View source) {
    this.holder = holder;

    // Both lookups are required, so the row layout must contain these ids as a TextView and an
    // ImageView.
    holder.mTvName = ViewFinder.findRequiredViewAsType(source, R.id.a1h, "field 'mTvName'", TextView.class);
    holder.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.k2, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListViewCleanHolder target = this.holder;
    // Bindings can be cleared only once; a second unbind() throws because holder has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mTvName = null;
    target.mIvIcon = null;
  }
}
