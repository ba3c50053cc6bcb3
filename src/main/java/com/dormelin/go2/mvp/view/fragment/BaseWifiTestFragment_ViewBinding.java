/*
 * Binds eight views of BaseWifiTestFragment after the parent binding has run in super, and sends
 * back-view clicks to back(). unbind clears this level and then delegates to the parent.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class BaseWifiTestFragment_ViewBinding extends BaseAdWifiTestFragment_ViewBinding {
    /**
     * Set to null by unbind, which makes any later unbind throw.
     */
    public BaseWifiTestFragment target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    public View backView;

    @UiThread
    public BaseWifiTestFragment_ViewBinding(final BaseWifiTestFragment target, View source) {
        super(target, source);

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
        view = ViewFinder.findRequiredView(source, R.id.iq, "method 'back'");
        backView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Clears this level before calling super.unbind(), the reverse of the constructor's order.
     */
    @Override
    public void unbind() {
        BaseWifiTestFragment target = this.target;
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

        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
