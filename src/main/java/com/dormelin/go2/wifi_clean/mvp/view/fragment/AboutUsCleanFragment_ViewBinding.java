/*
 * Binds AboutUsCleanFragment: the constructor fills the fragment's two text fields, its title and
 * its back-arrow image from the source view by id, and unbind() nulls them. No click listeners are
 * attached here, so unbind() has none to remove.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class AboutUsCleanFragment_ViewBinding implements Unbinder {
  public AboutUsCleanFragment target;

  @UiThread
  public AboutUsCleanFragment_ViewBinding(AboutUsCleanFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must hold all four ids in these widget types.
    target.textView1 = ViewFinder.findRequiredViewAsType(source, R.id.c, "field 'textView1'", TextView.class);
    target.textView2 = ViewFinder.findRequiredViewAsType(source, R.id.d, "field 'textView2'", TextView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.ivBack = ViewFinder.findRequiredViewAsType(source, R.id.iq, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsCleanFragment target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
