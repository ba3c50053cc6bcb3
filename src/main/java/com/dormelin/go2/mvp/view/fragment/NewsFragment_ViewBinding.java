/*
 * Assigns a NewsFragment's rvType and containerNews fields from views found under the given root,
 * and sets them back to null in unbind.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name as a label along with the expected view class.
    target.rvType = ViewFinder.findRequiredView(source, R.id.tx, "field 'rvType'", RecyclerView.class);
    target.containerNews = ViewFinder.findRequiredView(source, R.id.fragment_container_news, "field 'containerNews'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding.
    target.rvType = null;
    target.containerNews = null;
  }
}
