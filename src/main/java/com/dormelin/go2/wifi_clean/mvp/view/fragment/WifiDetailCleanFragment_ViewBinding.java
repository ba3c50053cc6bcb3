/*
 * Binds the detail fragment's views by id into its fields and sends clicks on the bottom button
 * and the back view to its onClick. The constructor does every lookup against the inflated source
 * view. unbind reverses this by nulling the fields and removing both listeners, and it throws if
 * called a second time.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class WifiDetailCleanFragment_ViewBinding implements Unbinder {
  public WifiDetailCleanFragment target;

  public View viewBack;

  public View viewButton;

  @UiThread
  public WifiDetailCleanFragment_ViewBinding(final WifiDetailCleanFragment target, View source) {
    this.target = target;

    View view;
    target.mLlContainer = ViewFinder.findRequiredViewAsType(source, R.id.nq, "field 'mLlContainer'", LinearLayout.class);
    // One lookup serves both the mTvButton field and the click listener.
    view = ViewFinder.findRequiredView(source, R.id.yq, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = ViewFinder.castView(view, R.id.yq, "field 'mTvButton'", TextView.class);
    // Both clickable views are kept so unbind can detach their listeners.
    viewButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlTitleTop = ViewFinder.findRequiredViewAsType(source, R.id.t8, "field 'mRlTitleTop'", RelativeLayout.class);
    target.mStatusBarView = ViewFinder.findRequiredView(source, R.id.vs, "field 'mStatusBarView'");
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'mTvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iq, "method 'onClick'");
    viewBack = view;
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
    WifiDetailCleanFragment target = this.target;
    // target is nulled right after this check, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mTvButton = null;
    target.mRlTitleTop = null;
    target.mStatusBarView = null;
    target.mTvTitle = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
