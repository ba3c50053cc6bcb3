/*
 * Binds PermissionGuideActivity's six view fields to views found by ID in a source view and makes
 * the dismiss layout call target.onViewClicked. Only that one view gets a listener; the other five
 * are plain typed lookups. unbind clears the fields and the listener, and a second call throws
 * because target is already null.
 */
package com.dormelin.go2.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
  public PermissionGuideActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  public View llDissmissView;

  @UiThread
  public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.nw, "field 'llDissmiss' and method 'onViewClicked'");
    target.llDissmiss = ViewFinder.castView(view, R.id.nw, "field 'llDissmiss'", LinearLayout.class);
    llDissmissView = view;
    // The clicked view is not passed on because onViewClicked takes no arguments.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These five views get no listener, so only a typed lookup is needed.
    target.tvTop = ViewFinder.findRequiredViewAsType(source, R.id.a3w, "field 'tvTop'", TextView.class);
    target.tvLock = ViewFinder.findRequiredViewAsType(source, R.id.a10, "field 'tvLock'", TextView.class);
    target.tvBack = ViewFinder.findRequiredViewAsType(source, R.id.yd, "field 'tvBack'", TextView.class);
    target.rlContent = ViewFinder.findRequiredViewAsType(source, R.id.rb, "field 'rlContent'", RelativeLayout.class);
    target.tvFloatWindow = ViewFinder.findRequiredViewAsType(source, R.id.a0_, "field 'tvFloatWindow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated unbind fails here instead of
    // nulling fields again.
    PermissionGuideActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llDissmiss = null;
    target.tvTop = null;
    target.tvLock = null;
    target.tvBack = null;
    target.rlContent = null;
    target.tvFloatWindow = null;

    // The anonymous listener captures the activity, so it is removed before the view reference is
    // dropped.
    llDissmissView.setOnClickListener(null);
    llDissmissView = null;
  }
}
