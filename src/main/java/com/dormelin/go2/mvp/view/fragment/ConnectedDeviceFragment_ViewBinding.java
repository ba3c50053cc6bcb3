/*
 * Binds ConnectedDeviceFragment's title, list and progress bar by id into its fields, and routes
 * clicks on the iq back view to OnClick. The back view is kept only for its listener and is never
 * stored on the fragment. unbind clears the three fields and detaches that listener, and it can
 * run only once.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class ConnectedDeviceFragment_ViewBinding implements Unbinder {
  public ConnectedDeviceFragment target;

  /**
   * Held so unbind can remove the click listener, since the fragment has no field for this view.
   */
  public View backView;

  @UiThread
  public ConnectedDeviceFragment_ViewBinding(final ConnectedDeviceFragment target, View source) {
    this.target = target;

    target.mTvTitle = ViewFinder.findTypedView(source, R.id.a3o, "field 'mTvTitle'", TextView.class);
    target.mRvDevice = ViewFinder.findTypedView(source, R.id.tq, "field 'mRvDevice'", RecyclerView.class);
    target.mProgressBar = ViewFinder.findTypedView(source, R.id.oc, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = ViewFinder.findView(source, R.id.iq, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedDeviceFragment target = this.target;
    // The first call nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvDevice = null;
    target.mProgressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
