/*
 * Binds WifiDetailFragment's layout views to its public fields by id and forwards clicks on the
 * action button and the back view to the fragment's onClick. The constructor must run on the
 * inflated root before the fragment reads those fields. unbind reverses this: it nulls the fields,
 * removes both click listeners and throws if it is called a second time.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class WifiDetailFragment_ViewBinding implements Unbinder {
  private WifiDetailFragment target;

  private View buttonView;

  private View backView;

  @UiThread
  public WifiDetailFragment_ViewBinding(final WifiDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mLlContainer = ViewFinder.findRequiredViewAsType(source, R.id.nq, "field 'mLlContainer'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.yq, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = ViewFinder.castView(view, R.id.yq, "field 'mTvButton'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    buttonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStatusBarView = ViewFinder.findRequiredView(source, R.id.vs, "field 'mStatusBarView'");
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'mTvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iq, "method 'onClick'");
    // Kept only for unbind, because the back view has no field on the fragment.
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetailFragment target = this.target;
    // target works as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mTvButton = null;
    target.mStatusBarView = null;
    target.mTvTitle = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
