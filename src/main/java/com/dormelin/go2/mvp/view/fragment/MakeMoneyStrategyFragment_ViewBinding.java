/*
 * Binds the strategy fragment's view fields when constructed and clears them in unbind. The
 * constructor looks up each view in the source root by resource id and stores it on the target.
 * The back image is also kept in backView and given a listener that calls target.onViewClicked.
 * unbind is meant to run once after construction: it clears the target reference, every bound
 * field and the back view's listener, and a second call throws IllegalStateException.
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

public class MakeMoneyStrategyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared" and throws.
   */
  public MakeMoneyStrategyFragment target;

  /**
   * Held here as well as in target.ivBack because unbind nulls the fragment field first and still
   * needs this view to detach its listener.
   */
  public View backView;

  @UiThread
  public MakeMoneyStrategyFragment_ViewBinding(final MakeMoneyStrategyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click binding, which is why the description
    // names both the field and the method.
    view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iq, "field 'ivBack'", ImageView.class);
    backView = view;
    // The anonymous listener captures the final target, so a click forwards to the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.rlTitleIcon = ViewFinder.findRequiredViewAsType(source, R.id.t6, "field 'rlTitleIcon'", RelativeLayout.class);
    target.tvTitle1 = ViewFinder.findRequiredViewAsType(source, R.id.a3p, "field 'tvTitle1'", TextView.class);
    target.rlStep1Title = ViewFinder.findRequiredViewAsType(source, R.id.t2, "field 'rlStep1Title'", RelativeLayout.class);
    target.tvContent1 = ViewFinder.findRequiredViewAsType(source, R.id.zb, "field 'tvContent1'", TextView.class);
    target.rlTitleIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.t7, "field 'rlTitleIcon2'", RelativeLayout.class);
    target.tvTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.a3q, "field 'tvTitle2'", TextView.class);
    target.rlStep2Title = ViewFinder.findRequiredViewAsType(source, R.id.t3, "field 'rlStep2Title'", RelativeLayout.class);
    target.ivLittle1 = ViewFinder.findRequiredViewAsType(source, R.id.kl, "field 'ivLittle1'", ImageView.class);
    target.rlLittleTitle = ViewFinder.findRequiredViewAsType(source, R.id.s5, "field 'rlLittleTitle'", RelativeLayout.class);
    target.ivItem1 = ViewFinder.findRequiredViewAsType(source, R.id.k8, "field 'ivItem1'", ImageView.class);
    target.rlLittleItem1 = ViewFinder.findRequiredViewAsType(source, R.id.s1, "field 'rlLittleItem1'", RelativeLayout.class);
    target.ivItem2 = ViewFinder.findRequiredViewAsType(source, R.id.k9, "field 'ivItem2'", ImageView.class);
    target.rlLittleItem2 = ViewFinder.findRequiredViewAsType(source, R.id.s2, "field 'rlLittleItem2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is already null, so the guard
    // above trips on any later call.
    MakeMoneyStrategyFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitleIcon = null;
    target.tvTitle1 = null;
    target.rlStep1Title = null;
    target.tvContent1 = null;
    target.rlTitleIcon2 = null;
    target.tvTitle2 = null;
    target.rlStep2Title = null;
    target.ivLittle1 = null;
    target.rlLittleTitle = null;
    target.ivItem1 = null;
    target.rlLittleItem1 = null;
    target.ivItem2 = null;
    target.rlLittleItem2 = null;

    // Detaching the listener drops the anonymous class's hold on the fragment once the bindings
    // are cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
