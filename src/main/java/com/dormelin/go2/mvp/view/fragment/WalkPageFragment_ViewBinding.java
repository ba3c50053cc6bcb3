/*
 * Binds a WalkPageFragment to its layout and later releases it under ButterKnife's Unbinder
 * contract. The constructor looks up each view the fragment needs inside source and writes it
 * straight into the fragment's fields. It then wires seven clickable views: four send clicks to
 * onTabClick and three to onViewClicked, each passing the clicked view so the fragment can tell
 * them apart. unbind reverses all of this by nulling every field it set, detaching each listener
 * and forgetting the fragment; a second unbind throws.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class WalkPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public WalkPageFragment target;
    /**
     * The four views routed to onTabClick, kept only so unbind can remove their listeners.
     */
    public View tabItem1;
    public View tabItem2;
    public View tabItem3;
    public View tabItem4;
    /**
     * The three views routed to onViewClicked, kept for the same reason.
     */
    public View viewItem1;
    public View viewItem2;
    public View viewItem3;

    @UiThread
    public WalkPageFragment_ViewBinding(WalkPageFragment target, View source) {
        this.target = target;
        // Each typed lookup takes the view id, a label naming the fragment member it serves, and
        // the class the result is assigned as. The fragment's fields are written immediately, so
        // they are usable as soon as the constructor returns.
        target.recyclerTask = ViewFinder.findRequiredViewAsType(source, R.id.ql, "field 'recyclerTask'", RecyclerView.class);
        target.lottieTurntable = ViewFinder.findRequiredViewAsType(source, R.id.op, "field 'lottieTurntable'", LottieAnimationView.class);
        target.tvTurntableName = ViewFinder.findRequiredViewAsType(source, R.id.a43, "field 'tvTurntableName'", TextView.class);
        target.tvTurntableRewardCount = ViewFinder.findRequiredViewAsType(source, R.id.a44, "field 'tvTurntableRewardCount'", TextView.class);
        target.tvTurntableDesc = ViewFinder.findRequiredViewAsType(source, R.id.a41, "field 'tvTurntableDesc'", TextView.class);
        target.tvSignCount = ViewFinder.findRequiredViewAsType(source, R.id.a2r, "field 'tvSignCount'", TextView.class);
        target.ivGuide = ViewFinder.findRequiredViewAsType(source, R.id.jz, "field 'ivGuide'", ImageView.class);
        target.rlFlyCoin = ViewFinder.findRequiredViewAsType(source, R.id.rk, "field 'rlFlyCoin'", RelativeLayout.class);
        target.ivCoinLab = ViewFinder.findRequiredViewAsType(source, R.id.jc, "field 'ivCoinLab'", ImageView.class);
        target.tvCoinDialogValue = ViewFinder.findRequiredViewAsType(source, R.id.z0, "field 'tvCoinDialogValue'", TextView.class);
        target.rlContainer = ViewFinder.findRequiredViewAsType(source, R.id.ra, "field 'rlContainer'", RelativeLayout.class);
        target.tvTurntableEnter = ViewFinder.findRequiredViewAsType(source, R.id.a42, "field 'tvTurntableEnter'", TextView.class);
        target.mTvGetMoneyTip = ViewFinder.findRequiredViewAsType(source, R.id.a0e, "field 'mTvGetMoneyTip'", TextView.class);
        target.mLlGetMoneyTip = ViewFinder.findRequiredViewAsType(source, R.id.o0, "field 'mLlGetMoneyTip'", LinearLayout.class);
        target.mRvWifi = ViewFinder.findRequiredViewAsType(source, R.id.ty, "field 'mRvWifi'", RecyclerView.class);
        target.mTvNetworkSpeed = ViewFinder.findRequiredViewAsType(source, R.id.a1l, "field 'mTvNetworkSpeed'", TextView.class);
        target.mFlWifi = ViewFinder.findRequiredViewAsType(source, R.id.g6, "field 'mFlWifi'", FrameLayout.class);
        // ll1 to ll4 use the lookup without a class argument and are assigned the View as
        // returned.
        target.ll1 = ViewFinder.findRequiredView(source, R.id.ni, "field 'll1'");
        target.iv1 = ViewFinder.findRequiredViewAsType(source, R.id.ih, "field 'iv1'", ImageView.class);
        target.tv1 = ViewFinder.findRequiredViewAsType(source, R.id.xo, "field 'tv1'", TextView.class);
        target.ll2 = ViewFinder.findRequiredView(source, R.id.nj, "field 'll2'");
        target.iv2 = ViewFinder.findRequiredViewAsType(source, R.id.ii, "field 'iv2'", ImageView.class);
        target.tv2 = ViewFinder.findRequiredViewAsType(source, R.id.xp, "field 'tv2'", TextView.class);
        target.ll3 = ViewFinder.findRequiredView(source, R.id.nk, "field 'll3'");
        target.iv3 = ViewFinder.findRequiredViewAsType(source, R.id.ij, "field 'iv3'", ImageView.class);
        target.tv3 = ViewFinder.findRequiredViewAsType(source, R.id.xq, "field 'tv3'", TextView.class);
        target.ll4 = ViewFinder.findRequiredView(source, R.id.nl, "field 'll4'");
        target.iv4 = ViewFinder.findRequiredViewAsType(source, R.id.ik, "field 'iv4'", ImageView.class);
        target.tv4 = ViewFinder.findRequiredViewAsType(source, R.id.xr, "field 'tv4'", TextView.class);
        target.tv_video_enter = ViewFinder.findRequiredViewAsType(source, R.id.a4n, "field 'tv_video_enter'", TextView.class);
        target.tv_watch_video_progress = ViewFinder.findRequiredViewAsType(source, R.id.a4r, "field 'tv_watch_video_progress'", TextView.class);
        target.coinView = ViewFinder.findRequiredViewAsType(source, R.id.d8, "field 'coinView'", LottieAnimationView.class);
        target.tv_network_status = ViewFinder.findRequiredViewAsType(source, R.id.a1m, "field 'tv_network_status'", TextView.class);
        target.iv_network_status = ViewFinder.findRequiredViewAsType(source, R.id.kw, "field 'iv_network_status'", ImageView.class);
        target.pb_watch_video = ViewFinder.findRequiredViewAsType(source, R.id.q0, "field 'pb_watch_video'", ProgressBar.class);
        target.tv_watch_video_tip = ViewFinder.findRequiredViewAsType(source, R.id.a4s, "field 'tv_watch_video_tip'", TextView.class);
        target.tv_money = ViewFinder.findRequiredViewAsType(source, R.id.a16, "field 'tv_money'", TextView.class);
        target.iv_finger_1 = ViewFinder.findRequiredViewAsType(source, R.id.jr, "field 'iv_finger_1'", ImageView.class);
        target.iv_finger_2 = ViewFinder.findRequiredViewAsType(source, R.id.js, "field 'iv_finger_2'", ImageView.class);
        target.iv_finger_3 = ViewFinder.findRequiredViewAsType(source, R.id.jt, "field 'iv_finger_3'", ImageView.class);
        // Each clickable view is looked up, remembered in its own field and given a listener. The
        // anonymous ClickListener must be a View.OnClickListener to be accepted here, and its
        // doClick forwards the clicked view unchanged.
        View view = ViewFinder.findRequiredView(source, R.id.dg, "method 'onTabClick'");
        this.tabItem1 = view;
        // The listener captures target, so this view keeps the fragment reachable until unbind
        // removes the listener.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        // Same target method as the first tab; which tab was pressed is known only from the view
        // passed in.
        view = ViewFinder.findRequiredView(source, R.id.di, "method 'onTabClick'");
        this.tabItem2 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cy, "method 'onTabClick'");
        this.tabItem3 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cw, "method 'onTabClick'");
        this.tabItem4 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        // From here on, the three views forward to onViewClicked instead of onTabClick.
        view = ViewFinder.findRequiredView(source, R.id.c5, "method 'onViewClicked'");
        this.viewItem1 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.t9, "method 'onViewClicked'");
        this.viewItem2 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.t0, "method 'onViewClicked'");
        this.viewItem3 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the fragment's fields can still
        // be nulled through it below.
        WalkPageFragment target = this.target;
        if (target != null) {
            // Cleared first, so a repeated unbind falls through to the exception instead of
            // calling setOnClickListener on view fields that are already null.
            this.target = null;
            // Nulling every bound field stops the fragment from holding views of a layout it no
            // longer shows; fragment code that touches these fields after unbind sees null.
            target.recyclerTask = null;
            target.lottieTurntable = null;
            target.tvTurntableName = null;
            target.tvTurntableRewardCount = null;
            target.tvTurntableDesc = null;
            target.tvSignCount = null;
            target.ivGuide = null;
            target.rlFlyCoin = null;
            target.ivCoinLab = null;
            target.tvCoinDialogValue = null;
            target.rlContainer = null;
            target.tvTurntableEnter = null;
            target.mTvGetMoneyTip = null;
            target.mLlGetMoneyTip = null;
            target.mRvWifi = null;
            target.mTvNetworkSpeed = null;
            target.mFlWifi = null;
            target.ll1 = null;
            target.iv1 = null;
            target.tv1 = null;
            target.ll2 = null;
            target.iv2 = null;
            target.tv2 = null;
            target.ll3 = null;
            target.iv3 = null;
            target.tv3 = null;
            target.ll4 = null;
            target.iv4 = null;
            target.tv4 = null;
            target.tv_video_enter = null;
            target.tv_watch_video_progress = null;
            target.coinView = null;
            target.tv_network_status = null;
            target.iv_network_status = null;
            target.pb_watch_video = null;
            target.tv_watch_video_tip = null;
            target.tv_money = null;
            target.iv_finger_1 = null;
            target.iv_finger_2 = null;
            target.iv_finger_3 = null;
            // Listeners are removed before the fields are dropped because each listener holds the
            // fragment. These view fields are only null after a completed unbind, which the guard
            // above rules out here.
            this.tabItem1.setOnClickListener(null);
            this.tabItem1 = null;
            this.tabItem2.setOnClickListener(null);
            this.tabItem2 = null;
            this.tabItem3.setOnClickListener(null);
            this.tabItem3 = null;
            this.tabItem4.setOnClickListener(null);
            this.tabItem4 = null;
            this.viewItem1.setOnClickListener(null);
            this.viewItem1 = null;
            this.viewItem2.setOnClickListener(null);
            this.viewItem2 = null;
            this.viewItem3.setOnClickListener(null);
            this.viewItem3 = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
