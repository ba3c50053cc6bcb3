/*
 * Binds CacheDialogFragment's four views by id into its public fields, and unbind sets them back
 * to null. No listeners are attached here, because the fragment sets its own in initListeners.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class CacheDialogFragment_ViewBinding implements Unbinder {
  public CacheDialogFragment target;

  @UiThread
  public CacheDialogFragment_ViewBinding(CacheDialogFragment target, View source) {
    this.target = target;

    target.tvCancel = ViewFinder.findTypedView(source, R.id.yr, "field 'tvCancel'", TextView.class);
    target.tvPositive = ViewFinder.findTypedView(source, R.id.a1v, "field 'tvPositive'", TextView.class);
    target.llTv = ViewFinder.findTypedView(source, R.id.o5, "field 'llTv'", LinearLayout.class);
    target.tvTitle = ViewFinder.findTypedView(source, R.id.a3o, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheDialogFragment target = this.target;
    // unbind works once: target is cleared on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;
  }
}
