/*
 * Binds SpeedUpGuideFragment's Lottie view and routes its cancel and confirm views to
 * onViewClicked, which tells them apart by id; unbind clears the field and both listeners and
 * throws if called a second time.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class SpeedUpGuideFragment_ViewBinding implements Unbinder {
  public SpeedUpGuideFragment target;

  public View cancelView;
  public View confirmView;

  @UiThread
  public SpeedUpGuideFragment_ViewBinding(final SpeedUpGuideFragment target, View source) {
    this.target = target;

    target.lottieFingerGuide = ViewFinder.findRequiredViewAsType(source, R.id.og, "field 'lottieFingerGuide'", LottieAnimationView.class);
    View view;
    // Neither button has a field on the fragment; the view is kept here only so unbind can remove
    // its listener.
    view = ViewFinder.findRequiredView(source, R.id.j_, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same id also names the button TextView that initView fills with the button text.
    view = ViewFinder.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedUpGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieFingerGuide = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
