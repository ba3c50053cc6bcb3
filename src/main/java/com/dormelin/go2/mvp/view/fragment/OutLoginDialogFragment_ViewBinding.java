/*
 * Assigns OutLoginDialogFragment's tvCancel, tvPositive, llTv and tvTitle from the inflated
 * layout; each lookup throws if its id is missing or the view has the wrong type. unbind nulls the
 * same four fields. No listeners are set here, because the fragment's initView attaches its own.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import butterknife.internal.Utils;

public class OutLoginDialogFragment_ViewBinding implements Unbinder {
  public OutLoginDialogFragment target;

  @UiThread
  public OutLoginDialogFragment_ViewBinding(OutLoginDialogFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.yr, "field 'tvCancel'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.a1v, "field 'tvPositive'", TextView.class);
    target.llTv = Utils.findRequiredViewAsType(source, R.id.o5, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLoginDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw instead of running again.
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;
  }
}
