/*
 * Looks up each view of the rain layout by id and stores it in the matching public field of
 * RedPackRainActivity, failing if a required view is absent or of the wrong type. The open-pack
 * view is found once and used both as the mTvOpenPack field and as the click source that forwards
 * to onTvOpenPackClick. unbind reverses all of this and may run only once.
 */
package com.dormelin.go2.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class RedPackRainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null here marks the bindings as already released.
     */
    public RedPackRainActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    public View clickView;

    @UiThread
    public RedPackRainActivity_ViewBinding(final RedPackRainActivity target, View source) {
        this.target = target;

        target.mConstraintSecond = ViewFinder.findRequiredViewAsType(source, R.id.dh, "field 'mConstraintSecond'", ConstraintLayout.class);
        target.mTvTimer = ViewFinder.findRequiredViewAsType(source, R.id.a3i, "field 'mTvTimer'", TextView.class);
        target.mTvCount = ViewFinder.findRequiredViewAsType(source, R.id.zf, "field 'mTvCount'", TextView.class);
        target.mIvCount = ViewFinder.findRequiredViewAsType(source, R.id.jg, "field 'mIvCount'", ImageView.class);
        target.mIvGuide = ViewFinder.findRequiredViewAsType(source, R.id.jz, "field 'mIvGuide'", ImageView.class);
        target.mIvTimer = ViewFinder.findRequiredViewAsType(source, R.id.m9, "field 'mIvTimer'", ImageView.class);
        target.mConstraintResult = ViewFinder.findRequiredViewAsType(source, R.id.df, "field 'mConstraintResult'", ConstraintLayout.class);
        target.mLottieFirst = ViewFinder.findRequiredViewAsType(source, R.id.oi, "field 'mLottieFirst'", LottieAnimationView.class);
        target.mLottieSecond = ViewFinder.findRequiredViewAsType(source, R.id.oo, "field 'mLottieSecond'", LottieAnimationView.class);
        target.mTvResult = ViewFinder.findRequiredViewAsType(source, R.id.a24, "field 'mTvResult'", TextView.class);
        // Found as a plain View first, because it also needs the click listener, and then cast to
        // TextView for the field.
        clickView = ViewFinder.findRequiredView(source, R.id.a1q, "field 'mTvOpenPack' and method 'onTvOpenPackClick'");
        target.mTvOpenPack = ViewFinder.castView(clickView, R.id.a1q, "field 'mTvOpenPack'", TextView.class);
        // The listener holds the target, so the activity stays reachable until unbind removes it.
        clickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvOpenPackClick(view);
            }
        });

        target.mTvResultTitle = ViewFinder.findRequiredViewAsType(source, R.id.a25, "field 'mTvResultTitle'", TextView.class);
        target.mIvBtnLight = ViewFinder.findRequiredViewAsType(source, R.id.iz, "field 'mIvBtnLight'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RedPackRainActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of clearing fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mConstraintSecond = null;
        target.mTvTimer = null;
        target.mTvCount = null;
        target.mIvCount = null;
        target.mIvGuide = null;
        target.mIvTimer = null;
        target.mConstraintResult = null;
        target.mLottieFirst = null;
        target.mLottieSecond = null;
        target.mTvResult = null;
        target.mTvOpenPack = null;
        target.mTvResultTitle = null;
        target.mIvBtnLight = null;

        // Detaching the listener drops the handler's reference to the activity before the view
        // reference itself is cleared.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
