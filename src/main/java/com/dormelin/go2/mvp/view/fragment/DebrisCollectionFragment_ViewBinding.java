package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormelin.go2.widget.LotteryView;
import com.gold.wifi.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DebrisCollectionFragment's views by id and sends the two clickable views (the phone tip
 * and the rules) to target.onClick. unbind reverses both.
 */
public class DebrisCollectionFragment_ViewBinding implements Unbinder {
    public DebrisCollectionFragment target;

    public View viewY8;

    public View viewLv;

    @UiThread
    public DebrisCollectionFragment_ViewBinding(final DebrisCollectionFragment target, View source) {
        this.target = target;

        View view;
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.debris_progress_text, "field 'mTvProgress'", TextView.class);
        target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.debris_lottery, "field 'mLotteryView'", LotteryView.class);
        target.mRecyclerTimes = Utils.findRequiredViewAsType(source, R.id.debris_times, "field 'mRecyclerTimes'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.debris_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mNestedScrollVew = Utils.findRequiredViewAsType(source, R.id.debris_scroll, "field 'mNestedScrollVew'", NestedScrollView.class);
        target.mIvCenterTop = Utils.findRequiredViewAsType(source, R.id.debris_center_top, "field 'mIvCenterTop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.y8, "method 'onClick'");
        viewY8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv, "method 'onClick'");
        viewLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DebrisCollectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvProgress = null;
        target.mLotteryView = null;
        target.mRecyclerTimes = null;
        target.mProgressBar = null;
        target.mNestedScrollVew = null;
        target.mIvCenterTop = null;

        viewY8.setOnClickListener(null);
        viewY8 = null;
        viewLv.setOnClickListener(null);
        viewLv = null;
    }
}
