/*
 * Binds GetMoneyIngFragment's three text views by required id lookup and sends clicks on the back
 * view to onBackClick. unbind clears those fields, detaches the click listener and throws if
 * called a second time.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class GetMoneyIngFragment_ViewBinding implements Unbinder {
  public GetMoneyIngFragment target;

  public View backView;

  @UiThread
  public GetMoneyIngFragment_ViewBinding(final GetMoneyIngFragment target, View source) {
    this.target = target;

    View view;
    target.mTvSubmit = ViewFinder.findRequiredViewAsType(source, R.id.a35, "field 'mTvSubmit'", TextView.class);
    target.mTvSubmitTime = ViewFinder.findRequiredViewAsType(source, R.id.a36, "field 'mTvSubmitTime'", TextView.class);
    target.mTvDealTime = ViewFinder.findRequiredViewAsType(source, R.id.zq, "field 'mTvDealTime'", TextView.class);
    // This view gets only a click handler and no field, and it is kept in backView so unbind can
    // detach it.
    view = ViewFinder.findRequiredView(source, R.id.iq, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyIngFragment target = this.target;
    // target also serves as the used-up flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTvSubmitTime = null;
    target.mTvDealTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
