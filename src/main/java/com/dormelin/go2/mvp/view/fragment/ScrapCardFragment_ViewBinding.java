/*
 * Connects ScrapCardFragment to its layout. The constructor looks up ten views in source and
 * writes them into the fragment's public fields, then hooks two clickable views to onBackClick and
 * onGuideClick. unbind undoes this by nulling those fields and removing both listeners. After
 * unbind, the fragment's view fields are null and any code touching them has to check for that.
 * Each lookup passes a label naming the field or method it serves.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;
import com.dormelin.go2.widget.MaskCardView;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class ScrapCardFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as gone.
     */
    public ScrapCardFragment target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    public View backView;
    public View guideView;

    @UiThread
    public ScrapCardFragment_ViewBinding(final ScrapCardFragment target, View source) {
        this.target = target;

        View view;
        target.mParentView = ViewFinder.findRequiredViewAsType(source, R.id.w0, "field 'mParentView'", ViewGroup.class);
        target.mTvTotalCoin = ViewFinder.findRequiredViewAsType(source, R.id.z3, "field 'mTvTotalCoin'", TextView.class);
        target.mTvTotalMoney = ViewFinder.findRequiredViewAsType(source, R.id.z2, "field 'mTvTotalMoney'", TextView.class);
        target.mRvScrapCard = ViewFinder.findRequiredViewAsType(source, R.id.tw, "field 'mRvScrapCard'", GridView.class);
        target.mMaskCardView = ViewFinder.findRequiredViewAsType(source, R.id.or, "field 'mMaskCardView'", MaskCardView.class);
        target.mTvCardWinText = ViewFinder.findRequiredViewAsType(source, R.id.yw, "field 'mTvCardWinText'", TextView.class);
        target.mIvWin = ViewFinder.findRequiredViewAsType(source, R.id.mg, "field 'mIvWin'", ImageView.class);
        target.mTvReward = ViewFinder.findRequiredViewAsType(source, R.id.a26, "field 'mTvReward'", TextView.class);
        target.mTvRewardNum = ViewFinder.findRequiredViewAsType(source, R.id.a28, "field 'mTvRewardNum'", TextView.class);
        target.adContainerView = ViewFinder.findRequiredViewAsType(source, R.id.fp, "field 'adContainerView'", ViewGroup.class);
        view = ViewFinder.findRequiredView(source, R.id.j_, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.jy, "method 'onGuideClick'");
        guideView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onGuideClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrapCardFragment target = this.target;
        // A second unbind throws rather than clearing again, and target is nulled first so that
        // check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mParentView = null;
        target.mTvTotalCoin = null;
        target.mTvTotalMoney = null;
        target.mRvScrapCard = null;
        target.mMaskCardView = null;
        target.mTvCardWinText = null;
        target.mIvWin = null;
        target.mTvReward = null;
        target.mTvRewardNum = null;
        target.adContainerView = null;

        // The listeners are removed so these views no longer call into the fragment.
        backView.setOnClickListener(null);
        backView = null;
        guideView.setOnClickListener(null);
        guideView = null;
    }
}
