/*
 * Binds BindPhoneFragment's views from the inflated layout. The constructor looks up each view by
 * id and assigns it to the fragment's public field. It gives the back, send-code and bind views
 * click listeners that call onViewClicked. unbind reverses this: it clears the fragment's fields
 * and detaches those three listeners, and it can run only once.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  public BindPhoneFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach the clickable views after
   * clearing the target's references.
   */
  public View ivBackView;

  public View tvSendView;

  public View tvBindView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the listener, and the same view is kept in
    // ivBackView for unbind.
    view = ViewFinder.findView(source, R.id.iq, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iq, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitle = ViewFinder.findTypedView(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.etPhone = ViewFinder.findTypedView(source, R.id.fe, "field 'etPhone'", EditText.class);
    target.bottomNameLine = ViewFinder.findView(source, R.id.c2, "field 'bottomNameLine'");
    target.etCode = ViewFinder.findTypedView(source, R.id.fd, "field 'etCode'", EditText.class);
    target.bottomCodeLine = ViewFinder.findView(source, R.id.bx, "field 'bottomCodeLine'");
    view = ViewFinder.findView(source, R.id.a2k, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = ViewFinder.castView(view, R.id.a2k, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlSendCode = ViewFinder.findTypedView(source, R.id.sy, "field 'rlSendCode'", RelativeLayout.class);
    view = ViewFinder.findView(source, R.id.yf, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = ViewFinder.castView(view, R.id.yf, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    // The first call nulls target, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.bottomNameLine = null;
    target.etCode = null;
    target.bottomCodeLine = null;
    target.tvSend = null;
    target.rlSendCode = null;
    target.tvBind = null;

    // Detaching the listeners drops the anonymous listeners, which capture target, from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
