/*
 * Binds the message text, action text and icon of a WifiExceptionViewHolder by resource id from
 * its root view, and nulls all three on unbind.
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

public class WifiExceptionViewHolder_ViewBinding implements Unbinder {
  public WifiExceptionViewHolder target;

  @UiThread
  public WifiExceptionViewHolder_ViewBinding(WifiExceptionViewHolder target, View source) {
    this.target = target;

    target.mTvMsg = ViewFinder.findViewAsType(source, R.id.a3j, "field 'mTvMsg'", TextView.class);
    target.mTvAction = ViewFinder.findViewAsType(source, R.id.y0, "field 'mTvAction'", TextView.class);
    // The icon uses the same id, R.id.k2, as the icons in the other row bindings.
    target.mIvIcon = ViewFinder.findViewAsType(source, R.id.k2, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiExceptionViewHolder target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mTvAction = null;
    target.mIvIcon = null;
  }
}
