package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class FinishCleanFragment_ViewBinding implements Unbinder {
  private FinishCleanFragment target;

  private View backView;

  private View deepCleanView;

  private View devicesView;

  @UiThread
  public FinishCleanFragment_ViewBinding(final FinishCleanFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitleTop = ViewFinder.findRequiredViewAsType(source, R.id.t8, "field 'mRlTitleTop'", RelativeLayout.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.svContent = ViewFinder.findRequiredViewAsType(source, R.id.vz, "field 'svContent'", NestedScrollView.class);
    target.mRlResult = ViewFinder.findRequiredViewAsType(source, R.id.finish_result, "field 'mRlResult'", RelativeLayout.class);
    target.rlBanner = ViewFinder.findRequiredViewAsType(source, R.id.finish_banner, "field 'rlBanner'", RelativeLayout.class);
    target.mTvFinishTitle = ViewFinder.findRequiredViewAsType(source, R.id.finish_title, "field 'mTvFinishTitle'", TextView.class);
    target.deepCleanLayout = ViewFinder.findRequiredViewAsType(source, R.id.finish_deep_clean_layout, "field 'deepCleanLayout'", RelativeLayout.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.finish_content, "field 'tvContent'", TextView.class);
    target.ivBgAnim = ViewFinder.findRequiredViewAsType(source, R.id.finish_bg_anim, "field 'ivBgAnim'", ImageView.class);
    target.stubNetSafe = ViewFinder.findRequiredViewAsType(source, R.id.finish_stub_net_safe, "field 'stubNetSafe'", ViewStub.class);
    target.mAdContainerView1 = ViewFinder.findRequiredViewAsType(source, R.id.fq, "field 'mAdContainerView1'", FrameLayout.class);
    target.mAdContainerView2 = ViewFinder.findRequiredViewAsType(source, R.id.fr, "field 'mAdContainerView2'", FrameLayout.class);
    target.rvNews = ViewFinder.findRequiredViewAsType(source, R.id.tt, "field 'rvNews'", RecyclerView.class);
    target.mLottieFinishClean = ViewFinder.findRequiredViewAsType(source, R.id.finish_lottie, "field 'mLottieFinishClean'", LottieAnimationView.class);
    view = ViewFinder.findRequiredView(source, R.id.iq, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.zr, "field 'tvDeepClean' and method 'onBackClicked'");
    target.tvDeepClean = ViewFinder.castView(view, R.id.zr, "field 'tvDeepClean'", TextView.class);
    deepCleanView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.a08, "field 'mTvFinishDesc' and method 'onBackClicked'");
    target.mTvFinishDesc = ViewFinder.castView(view, R.id.a08, "field 'mTvFinishDesc'", TextView.class);
    devicesView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitleTop = null;
    target.tvTitle = null;
    target.svContent = null;
    target.mRlResult = null;
    target.rlBanner = null;
    target.mTvFinishTitle = null;
    target.deepCleanLayout = null;
    target.tvContent = null;
    target.ivBgAnim = null;
    target.stubNetSafe = null;
    target.mAdContainerView1 = null;
    target.mAdContainerView2 = null;
    target.rvNews = null;
    target.mLottieFinishClean = null;
    target.tvDeepClean = null;
    target.mTvFinishDesc = null;

    backView.setOnClickListener(null);
    backView = null;
    deepCleanView.setOnClickListener(null);
    deepCleanView = null;
    devicesView.setOnClickListener(null);
    devicesView = null;
  }
}
