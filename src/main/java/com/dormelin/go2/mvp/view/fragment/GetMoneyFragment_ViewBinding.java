/*
 * Wires GetMoneyFragment to its layout. The constructor looks up nine required views into the
 * fragment's fields and attaches two click handlers: one on the video option layout calling
 * onVideoSelect, and one on the description view calling onGetMoneyDescClick. unbind undoes all of
 * it by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

/**
 * Fills GetMoneyFragment's bound fields and click handlers. It must run before the fragment's
 * initView, which uses these fields.
 */
public class GetMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  public GetMoneyFragment target;

  public View videoLayoutView;

  public View descView;

  @UiThread
  public GetMoneyFragment_ViewBinding(final GetMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvRight = ViewFinder.findRequiredViewAsType(source, R.id.a2a, "field 'mTvRight'", TextView.class);
    target.mTvRealMoney = ViewFinder.findRequiredViewAsType(source, R.id.a20, "field 'mTvRealMoney'", TextView.class);
    target.tv_watch_video_tip = ViewFinder.findRequiredViewAsType(source, R.id.a4s, "field 'tv_watch_video_tip'", TextView.class);
    target.tv_video_get_money_value = ViewFinder.findRequiredViewAsType(source, R.id.a4p, "field 'tv_video_get_money_value'", TextView.class);
    target.pb_watch_video = ViewFinder.findRequiredViewAsType(source, R.id.q0, "field 'pb_watch_video'", ProgressBar.class);
    target.tv_watch_video_progress = ViewFinder.findRequiredViewAsType(source, R.id.a4r, "field 'tv_watch_video_progress'", TextView.class);
    target.tv_video_enter = ViewFinder.findRequiredViewAsType(source, R.id.a4n, "field 'tv_video_enter'", TextView.class);
    target.mTvVideoMoney = ViewFinder.findRequiredViewAsType(source, R.id.a4f, "field 'mTvVideoMoney'", TextView.class);
    // This view is both stored in mFlVideoLayout and given a click handler, so it is fetched once
    // as a plain View, cast separately, and kept in videoLayoutView for unbind.
    view = ViewFinder.findRequiredView(source, R.id.a5a, "field 'mFlVideoLayout' and method 'onVideoSelect'");
    target.mFlVideoLayout = ViewFinder.castView(view, R.id.a5a, "field 'mFlVideoLayout'", FrameLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoSelect();
      }
    });
    // This view gets only a click handler and no field, so descView is the only reference unbind
    // can use to detach it.
    view = ViewFinder.findRequiredView(source, R.id.jx, "method 'onGetMoneyDescClick'");
    descView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetMoneyDescClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvRealMoney = null;
    target.tv_watch_video_tip = null;
    target.tv_video_get_money_value = null;
    target.pb_watch_video = null;
    target.tv_watch_video_progress = null;
    target.tv_video_enter = null;
    target.mTvVideoMoney = null;
    target.mFlVideoLayout = null;

    // Listeners are detached through the views saved in the constructor, since the fragment fields
    // are already null at this point.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
