/*
 * Copies fourteen views from an inflated layout into BaseWifiTestFragment2's public fields and
 * routes clicks on one view to back(). unbind reverses this, and it may run only once, since a
 * second call throws IllegalStateException.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class BaseWifiTestFragment2_ViewBinding implements Unbinder {
    public BaseWifiTestFragment2 target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    public View backView;

    @UiThread
    public BaseWifiTestFragment2_ViewBinding(final BaseWifiTestFragment2 target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'mTvTitle'", TextView.class);
        target.mTvTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.a3q, "field 'mTvTitle2'", TextView.class);
        target.mLLContainer = ViewFinder.findRequiredViewAsType(source, R.id.nq, "field 'mLLContainer'", LinearLayout.class);
        target.mRlTitleTop = ViewFinder.findRequiredViewAsType(source, R.id.t8, "field 'mRlTitleTop'", RelativeLayout.class);
        target.mStatusBarView = ViewFinder.findRequiredView(source, R.id.vs, "field 'mStatusBarView'");
        target.mViewProgress = ViewFinder.findRequiredView(source, R.id.a5r, "field 'mViewProgress'");
        target.mViewComp = ViewFinder.findRequiredView(source, R.id.a5j, "field 'mViewComp'");
        target.mTvTestResult = ViewFinder.findRequiredViewAsType(source, R.id.a3c, "field 'mTvTestResult'", TextView.class);
        target.svContent = ViewFinder.findRequiredViewAsType(source, R.id.vz, "field 'svContent'", NestedScrollView.class);
        target.ctl_layout = ViewFinder.findRequiredView(source, R.id.e0, "field 'ctl_layout'");
        target.ll_ad_layout = ViewFinder.findRequiredView(source, R.id.no, "field 'll_ad_layout'");
        target.mAdContainerView1 = ViewFinder.findRequiredViewAsType(source, R.id.fq, "field 'mAdContainerView1'", FrameLayout.class);
        target.mAdContainerView2 = ViewFinder.findRequiredViewAsType(source, R.id.fr, "field 'mAdContainerView2'", FrameLayout.class);
        target.rvNews = ViewFinder.findRequiredViewAsType(source, R.id.tt, "field 'rvNews'", RecyclerView.class);
        view = ViewFinder.findRequiredView(source, R.id.iq, "method 'back'");
        backView = view;
        // The listener holds the fragment, which is why unbind has to detach it.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Clears target first, so a repeat call throws. It then nulls each bound field and removes the
     * back listener, so the views no longer hold the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaseWifiTestFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitle2 = null;
        target.mLLContainer = null;
        target.mRlTitleTop = null;
        target.mStatusBarView = null;
        target.mViewProgress = null;
        target.mViewComp = null;
        target.mTvTestResult = null;
        target.svContent = null;
        target.ctl_layout = null;
        target.ll_ad_layout = null;
        target.mAdContainerView1 = null;
        target.mAdContainerView2 = null;
        target.rvNews = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
