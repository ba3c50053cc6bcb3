/*
 * Connects NetAccelerateFragment's view fields to views found by id in the inflated layout and
 * forwards clicks on the back view to the fragment's onClick. unbind reverses this: it nulls every
 * field it set and detaches the click listener.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class NetAccelerateFragment_ViewBinding implements Unbinder {
  public NetAccelerateFragment target;

  public View ivBackView;

  @UiThread
  public NetAccelerateFragment_ViewBinding(final NetAccelerateFragment target, View source) {
    this.target = target;

    // All view fields are assigned before the click listener is attached, so onClick can run with
    // the fields present.
    target.mRlTitleTop = ViewFinder.findRequiredViewAsType(source, R.id.t8, "field 'mRlTitleTop'", RelativeLayout.class);
    target.mStatusBarView = ViewFinder.findRequiredView(source, R.id.vs, "field 'mStatusBarView'");
    target.mLottieSpeed = ViewFinder.findRequiredViewAsType(source, R.id.my, "field 'mLottieSpeed'", LottieAnimationView.class);
    target.mTvWifiName = ViewFinder.findRequiredViewAsType(source, R.id.a4t, "field 'mTvWifiName'", TextView.class);
    target.mItemContainer = ViewFinder.findRequiredViewAsType(source, R.id.o2, "field 'mItemContainer'", LinearLayout.class);
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'mTvTitle'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    // A separate reference is kept so unbind can detach the listener after the fragment's own
    // field has been cleared.
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetAccelerateFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitleTop = null;
    target.mStatusBarView = null;
    target.mLottieSpeed = null;
    target.mTvWifiName = null;
    target.mItemContainer = null;
    target.mTvTitle = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
