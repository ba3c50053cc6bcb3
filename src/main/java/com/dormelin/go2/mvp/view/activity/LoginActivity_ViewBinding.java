/*
 * Binds LoginActivity's five view fields to views found by ID in a source view and sends clicks on
 * four of them to target.onViewClicked, passing the clicked view so the activity can switch on its
 * ID. The title view is bound without a click listener. unbind reverses every step and may be
 * called only once: target being null marks the binding as cleared.
 */
package com.dormelin.go2.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a second unbind throw.
   */
  public LoginActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View rlWxLoginView;

  public View ivBackView;

  public View tvUserPrivacyView;

  public View tvSecurityPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up, cast to its field type, remembered and given a listener,
    // in that order, for four views.
    view = ViewFinder.findRequiredView(source, R.id.th, "field 'rlWxLogin' and method 'onViewClicked'");
    target.rlWxLogin = ViewFinder.castView(view, R.id.th, "field 'rlWxLogin'", RelativeLayout.class);
    rlWxLoginView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iq, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only needs a typed lookup since it has no click handler.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.a49, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = ViewFinder.castView(view, R.id.a49, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.a2j, "field 'tvSecurityPrivacy' and method 'onViewClicked'");
    target.tvSecurityPrivacy = ViewFinder.castView(view, R.id.a2j, "field 'tvSecurityPrivacy'", TextView.class);
    tvSecurityPrivacyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so the binding counts as cleared even
    // before the view fields are nulled.
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlWxLogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvUserPrivacy = null;
    target.tvSecurityPrivacy = null;

    // Each anonymous listener captures the target activity, so removing the listeners drops the
    // views' hold on it before the references are nulled.
    rlWxLoginView.setOnClickListener(null);
    rlWxLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
    tvSecurityPrivacyView.setOnClickListener(null);
    tvSecurityPrivacyView = null;
  }
}
