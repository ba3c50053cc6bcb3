/*
 * Connects SignDetailFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's public fields. Clicks on the back icon and the remind switch go to
 * onViewClicked, and clicks on the banner go to onBannerAdClick. The three clickable views are
 * kept in this binding so unbind can detach their listeners. unbind may run only once; it nulls
 * every bound fragment field and releases the stored views.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;
import com.ui.RoundImageView;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class SignDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which makes a second unbind throw.
   */
  public SignDetailFragment target;

  public View backView;

  public View remindSwitchView;

  public View bannerAdView;

  @UiThread
  public SignDetailFragment_ViewBinding(final SignDetailFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarView = ViewFinder.findRequiredView(source, R.id.vs, "field 'statusBarView'");
    // The view is found once and then checked as an ImageView for the field; the string names the
    // field and the method the view serves.
    view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.findRequiredViewAsType(view, R.id.iq, "field 'ivBack'", ImageView.class);
    backView = view;
    // Routes to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onViewClicked(clickListener);
      }
    });
    // Views without click handlers use the optional lookup; SignDetailFragment null-checks some of
    // them, such as tvSignCount and mAdParent.
    target.tvTitle = ViewFinder.findOptionalViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.rlTitle = ViewFinder.findOptionalViewAsType(source, R.id.t5, "field 'rlTitle'", RelativeLayout.class);
    target.tvTips1 = ViewFinder.findOptionalViewAsType(source, R.id.a3l, "field 'tvTips1'", TextView.class);
    target.tvTips2 = ViewFinder.findOptionalViewAsType(source, R.id.a3m, "field 'tvTips2'", TextView.class);
    target.tvTips3 = ViewFinder.findOptionalViewAsType(source, R.id.a3n, "field 'tvTips3'", TextView.class);
    target.tvSign1 = ViewFinder.findOptionalViewAsType(source, R.id.a2n, "field 'tvSign1'", TextView.class);
    target.tvSignCount = ViewFinder.findOptionalViewAsType(source, R.id.a2r, "field 'tvSignCount'", TextView.class);
    target.tvSign2 = ViewFinder.findOptionalViewAsType(source, R.id.a2o, "field 'tvSign2'", TextView.class);
    target.recyclerSign = ViewFinder.findOptionalViewAsType(source, R.id.qk, "field 'recyclerSign'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.cs, "field 'switchRemindMe' and method 'onViewClicked'");
    target.switchRemindMe = ViewFinder.findRequiredViewAsType(view, R.id.cs, "field 'switchRemindMe'", ImageView.class);
    remindSwitchView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onViewClicked(clickListener);
      }
    });
    target.rlSign = ViewFinder.findOptionalViewAsType(source, R.id.sz, "field 'rlSign'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.bm, "field 'bannerAd' and method 'onBannerAdClick'");
    target.bannerAd = ViewFinder.findRequiredViewAsType(view, R.id.bm, "field 'bannerAd'", RoundImageView.class);
    bannerAdView = view;
    // The banner goes straight to onBannerAdClick instead of through the id switch.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onBannerAdClick();
      }
    });
    target.mAdContainer = ViewFinder.findOptionalViewAsType(source, R.id.qy, "field 'mAdContainer'", FrameLayout.class);
    target.mAdParent = ViewFinder.findOptionalViewAsType(source, R.id.ft, "field 'mAdParent'", FrameLayout.class);
    // Required, because onAdShow uses it after checking only mAdParent.
    target.mAdTabView = ViewFinder.findRequiredView(source, R.id.o1, "field 'mAdTabView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail at once instead of clearing
    // twice.
    this.target = null;

    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvSign1 = null;
    target.tvSignCount = null;
    target.tvSign2 = null;
    target.recyclerSign = null;
    target.switchRemindMe = null;
    target.rlSign = null;
    target.bannerAd = null;
    target.mAdContainer = null;
    target.mAdParent = null;
    target.mAdTabView = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it.
    backView.setOnClickListener(null);
    backView = null;
    remindSwitchView.setOnClickListener(null);
    remindSwitchView = null;
    bannerAdView.setOnClickListener(null);
    bannerAdView = null;
  }
}
