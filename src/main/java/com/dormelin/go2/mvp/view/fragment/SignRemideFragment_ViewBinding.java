/*
 * Binds SignRemideFragment's status bar view and wires its close and open buttons to
 * onIvCloseClicked and onTvOpenClicked. The buttons have no fields in the fragment, so the binding
 * keeps them itself and removes their listeners in unbind, which may run only once.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class SignRemideFragment_ViewBinding implements Unbinder {
  public SignRemideFragment target;

  public View closeView;

  public View openView;

  @UiThread
  public SignRemideFragment_ViewBinding(final SignRemideFragment target, View source) {
    this.target = target;

    target.statusBarView = ViewFinder.findRequiredView(source, R.id.vs, "field 'statusBarView'");
    View view = ViewFinder.findRequiredView(source, R.id.j_, "method 'onIvCloseClicked'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onIvCloseClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.a1p, "method 'onTvOpenClicked'");
    openView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickListener) {
        target.onTvOpenClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRemideFragment target = this.target;
    // A second unbind throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    // Removing the listeners drops the fragment reference captured by the anonymous click
    // handlers.
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
