/*
 * Binds and releases the five view fields that ArpCheckFragment uses. The constructor finds each
 * view by id in the inflated view and casts all but the Wi-Fi-off overlay to their types, and
 * unbind clears them. After unbind, rvDev is null, which the scroll runnable in ArpCheckFragment
 * checks for.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class ArpCheckFragment_ViewBinding implements Unbinder {
    public ArpCheckFragment target;

    @UiThread
    public ArpCheckFragment_ViewBinding(ArpCheckFragment target, View source) {
        // Held so unbind can clear the same fragment's fields and refuse a second call.
        this.target = target;

        target.tvDevNumber = ViewFinder.findRequiredViewAsType(source, R.id.zx, "field 'tvDevNumber'", TextView.class);
        target.rvDev = ViewFinder.findRequiredViewAsType(source, R.id.tp, "field 'rvDev'", RecyclerView.class);
        target.mLottie = ViewFinder.findRequiredViewAsType(source, R.id.oe, "field 'mLottie'", LottieAnimationView.class);
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'mTvTitle'", TextView.class);
        // The overlay is bound as a plain View; initView looks up its inner text by id when it
        // shows the overlay.
        target.mIncludeWifiCloseView = ViewFinder.findRequiredView(source, R.id.i6, "field 'mIncludeWifiCloseView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ArpCheckFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevNumber = null;
        target.rvDev = null;
        target.mLottie = null;
        target.mTvTitle = null;
        target.mIncludeWifiCloseView = null;
    }
}
