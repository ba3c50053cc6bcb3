/*
 * Binds OtherDeviceLoginDialogFragment's views. tvTitle, tvContent and llTv are only looked up.
 * The ids yr and a1v become tvCancel and tvPositive, and both send debounced clicks to
 * target.onViewClicked, which tells them apart by these same ids. The two clickable views are also
 * kept here so unbind can detach their listeners after clearing the target's fields.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherDeviceLoginDialogFragment_ViewBinding implements Unbinder {
  public OtherDeviceLoginDialogFragment target;

  public View cancelView;

  public View positiveView;

  @UiThread
  public OtherDeviceLoginDialogFragment_ViewBinding(
      final OtherDeviceLoginDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.za, "field 'tvContent'", TextView.class);
    // The description string is what findRequiredView quotes in its IllegalStateException if the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.yr, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.yr, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // step it posts after each handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1v, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.a1v, "field 'tvPositive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTv = Utils.findRequiredViewAsType(source, R.id.o5, "field 'llTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDeviceLoginDialogFragment target = this.target;
    if (target == null) {
      // A second unbind finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
