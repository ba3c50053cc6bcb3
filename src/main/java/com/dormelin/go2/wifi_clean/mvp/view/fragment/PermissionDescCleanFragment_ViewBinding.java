/*
 * Binds PermissionDescCleanFragment's next and cancel buttons to its onViewClicked handler,
 * keeping both views so unbind() can detach the listeners. No fragment fields are set.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class PermissionDescCleanFragment_ViewBinding implements Unbinder {
  public PermissionDescCleanFragment target;

  public View nextView;

  public View cancelView;

  @UiThread
  public PermissionDescCleanFragment_ViewBinding(final PermissionDescCleanFragment target,
      View source) {
    this.target = target;

    View view;
    // Both buttons share the handler; onViewClicked uses the passed view's id to tell them apart.
    view = ViewFinder.findRequiredView(source, R.id.yr, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the binder's own field is nulled here, since no fields were assigned on the fragment. A
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
