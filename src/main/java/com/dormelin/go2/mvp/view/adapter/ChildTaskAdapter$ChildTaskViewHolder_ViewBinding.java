/*
 * Binds the views of one ChildTaskAdapter row holder to its public fields and clears them again
 * later. ButterKnife.bind in the holder finds this class by its name and runs the constructor once
 * for each inflated row. After that, unbind may be called at most once.
 */
package com.dormelin.go2.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;
import com.dormelin.go2.widget.CountDownTextView;

import defaultpackage.ViewFinder;

public class ChildTaskAdapter$ChildTaskViewHolder_ViewBinding implements Unbinder {
  public ChildTaskAdapter.ChildTaskViewHolder target;

  /**
   * Each field is looked up by id in the inflated row, and the quoted field name is passed to
   * ViewFinder along with the id. The class argument sets the type the result is returned as.
   * divideView uses findView because the holder keeps it as a plain View.
   */
  @UiThread
  public ChildTaskAdapter$ChildTaskViewHolder_ViewBinding(ChildTaskAdapter.ChildTaskViewHolder target,
      View source) {
    this.target = target;

    target.ivTaskIcon = ViewFinder.find(source, R.id.m7, "field 'ivTaskIcon'", ImageView.class);
    target.tvTaskTitle = ViewFinder.find(source, R.id.a3b, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = ViewFinder.find(source, R.id.a3_, "field 'tvTaskDesc'", TextView.class);
    target.tvTaskCoin = ViewFinder.find(source, R.id.a38, "field 'tvTaskCoin'", TextView.class);
    target.tvTaskCoinCN = ViewFinder.find(source, R.id.a39, "field 'tvTaskCoinCN'", TextView.class);
    target.cardViewGetCoin = ViewFinder.find(source, R.id.cj, "field 'cardViewGetCoin'", RelativeLayout.class);
    target.divideView = ViewFinder.findView(source, R.id.et, "field 'divideView'");
    target.tvCountDown = ViewFinder.find(source, R.id.zg, "field 'tvCountDown'", CountDownTextView.class);
    target.tvTaskDone = ViewFinder.find(source, R.id.a3a, "field 'tvTaskDone'", TextView.class);
    target.lottieIcon = ViewFinder.find(source, R.id.ok, "field 'lottieIcon'", LottieAnimationView.class);
    target.tvCurrentCount = ViewFinder.find(source, R.id.zk, "field 'tvCurrentCount'", TextView.class);
    target.ivLabel = ViewFinder.find(source, R.id.kb, "field 'ivLabel'", ImageView.class);
  }

  /**
   * The holder reference is dropped before every view field is cleared. A second call therefore
   * finds target null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildTaskAdapter.ChildTaskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.tvTaskCoin = null;
    target.tvTaskCoinCN = null;
    target.cardViewGetCoin = null;
    target.divideView = null;
    target.tvCountDown = null;
    target.tvTaskDone = null;
    target.lottieIcon = null;
    target.tvCurrentCount = null;
    target.ivLabel = null;
  }
}
