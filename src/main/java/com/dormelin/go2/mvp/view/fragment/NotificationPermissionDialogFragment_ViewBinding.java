/*
 * Binds NotificationPermissionDialogFragment's views from an inflated layout and wires its two
 * buttons. The views with ids yr and a1v become tvCancel and tvPositive, and both forward clicks
 * to target.onViewClicked; llTv and tvTitle are only looked up. The constructor does all the work
 * at once, and unbind reverses it and may run only once per instance.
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

public class NotificationPermissionDialogFragment_ViewBinding implements Unbinder {
  public NotificationPermissionDialogFragment target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listener after it has
   * nulled tvCancel.
   */
  public View cancelView;

  public View positiveView;

  @UiThread
  public NotificationPermissionDialogFragment_ViewBinding(
      final NotificationPermissionDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the layout lacks
    // the id, and castView throws the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.yr, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.yr, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationPermissionDialogFragment target = this.target;
    // Because target is cleared first, a second unbind hits this throw instead of nulling the
    // views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
