/*
 * Binds TreasureVideoDialogFragment's claim text and close icon, sends clicks on both to
 * onViewClicked, and looks up the reward count and content views. The two clickable views are kept
 * so unbind can remove their listeners. unbind clears target first and throws if it is called
 * again.
 */
package com.dormelin.go2.mvp.view.fragment;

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

public class TreasureVideoDialogFragment_ViewBinding implements Unbinder {
  public TreasureVideoDialogFragment target;

  public View getRewardView;

  public View closeView;

  @UiThread
  public TreasureVideoDialogFragment_ViewBinding(final TreasureVideoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and then checked as a TextView for the field; onViewClicked tells it
    // apart from the close icon by id.
    view = ViewFinder.findRequiredView(source, R.id.a0g, "field 'tvGetReward' and method 'onViewClicked'");
    target.tvGetReward = ViewFinder.findRequiredViewAsType(view, R.id.a0g, "field 'tvGetReward'", TextView.class);
    getRewardView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onViewClicked(clickListener);
      }
    });
    // initView writes to tvRewardCount without a null check, so the layout has to contain this id.
    target.tvRewardCount = ViewFinder.findOptionalViewAsType(source, R.id.a27, "field 'tvRewardCount'", TextView.class);
    target.rlContent = ViewFinder.findOptionalViewAsType(source, R.id.rb, "field 'rlContent'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.j_, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = ViewFinder.findRequiredViewAsType(view, R.id.j_, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Uses the same onViewClicked entry as the claim view; the id switch there picks close.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onViewClicked(clickListener);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureVideoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetReward = null;
    target.tvRewardCount = null;
    target.rlContent = null;
    target.ivClose = null;

    // Removing the listeners drops the fragment reference captured by the anonymous click
    // handlers.
    getRewardView.setOnClickListener(null);
    getRewardView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
