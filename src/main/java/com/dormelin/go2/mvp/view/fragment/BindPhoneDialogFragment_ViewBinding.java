/*
 * Fills BindPhoneDialogFragment's four view fields from the inflated layout, and unbind nulls them
 * again.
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

public class BindPhoneDialogFragment_ViewBinding implements Unbinder {
    public BindPhoneDialogFragment target;

    @UiThread
    public BindPhoneDialogFragment_ViewBinding(BindPhoneDialogFragment target, View source) {
        this.target = target;

        target.tvCancel = ViewFinder.findRequiredViewAsType(source, R.id.yr, "field 'tvCancel'", TextView.class);
        target.tvPositive = ViewFinder.findRequiredViewAsType(source, R.id.a1v, "field 'tvPositive'", TextView.class);
        target.llTv = ViewFinder.findRequiredViewAsType(source, R.id.o5, "field 'llTv'", LinearLayout.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;
        target.tvTitle = null;
    }
}
