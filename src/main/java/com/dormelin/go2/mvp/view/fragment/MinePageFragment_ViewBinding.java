/*
 * Binds MinePageFragment's views when constructed and clears them in unbind. The constructor
 * stores each looked-up view in a target field and collects two text views into mTvBolds. It also
 * wires three views, kept in fields, whose clicks call the scratch-card, earn-coin and turntable
 * handlers. Several bound ids, such as the gold value, withdraw text, user-info block and settings
 * icon, are the same ids the fragment's onClick switches on, so the fields and that dispatch must
 * stay in step. unbind must run once: it nulls the target, every field and the three listeners,
 * and throws on a repeat call.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public MinePageFragment target;

  /**
   * Click-only views have no target field, so these references are the only way unbind can reach
   * them to detach the listeners.
   */
  public View scratchCardView;

  public View earnCoinView;

  public View turntableView;

  @UiThread
  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    this.target = target;

    View view;
    // The fragment reads tvValueMyGold by this id in onClick, besides using the field.
    target.tvValueMyGold = ViewFinder.findRequiredViewAsType(source, R.id.a4g, "field 'tvValueMyGold'", TextView.class);
    target.tvValueMoney = ViewFinder.findRequiredViewAsType(source, R.id.a4f, "field 'tvValueMoney'", TextView.class);
    target.mAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.qx, "field 'mAdContainer'", FrameLayout.class);
    target.mAdParent = ViewFinder.findRequiredViewAsType(source, R.id.fs, "field 'mAdParent'", FrameLayout.class);
    target.ivCoinLab = ViewFinder.findRequiredViewAsType(source, R.id.jc, "field 'ivCoinLab'", ImageView.class);
    target.tvCoinTitle = ViewFinder.findRequiredViewAsType(source, R.id.z4, "field 'tvCoinTitle'", TextView.class);
    target.tvCoinDialogValue = ViewFinder.findRequiredViewAsType(source, R.id.z0, "field 'tvCoinDialogValue'", TextView.class);
    target.rlFlyCoin = ViewFinder.findRequiredViewAsType(source, R.id.rk, "field 'rlFlyCoin'", RelativeLayout.class);
    target.rlContainer = ViewFinder.findRequiredViewAsType(source, R.id.ra, "field 'rlContainer'", RelativeLayout.class);
    target.mTvGetMoney = ViewFinder.findRequiredViewAsType(source, R.id.a0c, "field 'mTvGetMoney'", TextView.class);
    target.mTvToLogin = ViewFinder.findRequiredViewAsType(source, R.id.a3t, "field 'mTvToLogin'", TextView.class);
    target.mTvLoginDesc = ViewFinder.findRequiredViewAsType(source, R.id.a12, "field 'mTvLoginDesc'", TextView.class);
    target.mClUserInfo = ViewFinder.findRequiredViewAsType(source, R.id.d4, "field 'mClUserInfo'", ConstraintLayout.class);
    target.mIvSetting = ViewFinder.findRequiredViewAsType(source, R.id.m1, "field 'mIvSetting'", ImageView.class);
    target.mTvLimitPacketDesc = ViewFinder.findRequiredViewAsType(source, R.id.a0z, "field 'mTvLimitPacketDesc'", TextView.class);
    target.mTvGetMoneyTip = ViewFinder.findRequiredViewAsType(source, R.id.a0e, "field 'mTvGetMoneyTip'", TextView.class);
    target.mLlGetMoneyTip = ViewFinder.findRequiredViewAsType(source, R.id.o0, "field 'mLlGetMoneyTip'", LinearLayout.class);
    target.mIvMoney = ViewFinder.findRequiredViewAsType(source, R.id.kr, "field 'mIvMoney'", ImageView.class);
    target.mLottieTurntable = ViewFinder.findRequiredViewAsType(source, R.id.mc, "field 'mLottieTurntable'", LottieAnimationView.class);
    // Bound only for its click; the string names the method for the lookup message.
    view = ViewFinder.findRequiredView(source, R.id.cy, "method 'onScratchCardClick'");
    scratchCardView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onScratchCardClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.a03, "method 'onEarnCoinClick'");
    earnCoinView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onEarnCoinClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.d3, "method 'onTurntableClick'");
    turntableView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurntableClick();
      }
    });
    // mTvBolds holds the two views passed through listFilteringNull; initView iterates it to apply
    // bold text.
    target.mTvBolds = ViewFinder.listFilteringNull(new TextView[] {
        ViewFinder.findRequiredViewAsType(source, R.id.yg, "field 'mTvBolds'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.yh, "field 'mTvBolds'", TextView.class),
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared first, so any later call hits the guard.
    MinePageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvValueMyGold = null;
    target.tvValueMoney = null;
    target.mAdContainer = null;
    target.mAdParent = null;
    target.ivCoinLab = null;
    target.tvCoinTitle = null;
    target.tvCoinDialogValue = null;
    target.rlFlyCoin = null;
    target.rlContainer = null;
    target.mTvGetMoney = null;
    target.mTvToLogin = null;
    target.mTvLoginDesc = null;
    target.mClUserInfo = null;
    target.mIvSetting = null;
    target.mTvLimitPacketDesc = null;
    target.mTvGetMoneyTip = null;
    target.mLlGetMoneyTip = null;
    target.mIvMoney = null;
    target.mLottieTurntable = null;
    target.mTvBolds = null;

    // Each listener captured the fragment, so detaching them releases those references along with
    // the cleared fields.
    scratchCardView.setOnClickListener(null);
    scratchCardView = null;
    earnCoinView.setOnClickListener(null);
    earnCoinView = null;
    turntableView.setOnClickListener(null);
    turntableView = null;
  }
}
