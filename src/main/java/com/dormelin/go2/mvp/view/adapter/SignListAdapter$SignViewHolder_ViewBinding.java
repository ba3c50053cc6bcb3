/*
 * Binds the five child views of a SignListAdapter row by looking up each resource id in the row's
 * root view, and clears them again on unbind. The constructor must run before the holder's fields
 * are read, and unbind can run only once.
 */
package com.dormelin.go2.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class SignListAdapter$SignViewHolder_ViewBinding implements Unbinder {
  public SignListAdapter.SignViewHolder target;

  @UiThread
  public SignListAdapter$SignViewHolder_ViewBinding(SignListAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // Each lookup gives a field name for the error text, so a failed lookup names the field it was
    // filling.
    target.ivIcon = ViewFinder.findViewAsType(source, R.id.k2, "field 'ivIcon'", ImageView.class);
    target.tvDay = ViewFinder.findViewAsType(source, R.id.zo, "field 'tvDay'", TextView.class);
    target.rlProgressLeft = ViewFinder.findViewAsType(source, R.id.sk, "field 'rlProgressLeft'", RelativeLayout.class);
    target.rlProgressRight = ViewFinder.findViewAsType(source, R.id.sl, "field 'rlProgressRight'", RelativeLayout.class);
    target.tv10 = ViewFinder.findViewAsType(source, R.id.xy, "field 'tv10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListAdapter.SignViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDay = null;
    target.rlProgressLeft = null;
    target.rlProgressRight = null;
    target.tv10 = null;
  }
}
