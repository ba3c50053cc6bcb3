package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;
import com.dormelin.go2.widget.DrawEntranceView;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

/**
 * Binds the views of IdiomFragment. The draw entrance (il), the stage chest (ln) and the guide tip
 * (a2c) all go to onViewClicked, which tells them apart by view id; the rules title goes to
 * showRules; unbind undoes all of it.
 */
public class IdiomFragment_ViewBinding implements Unbinder {
    public IdiomFragment target;
    public View entranceView;
    public View rewardTypeView;
    public View guideTipsView;
    public View rulesView;

    @UiThread
    public IdiomFragment_ViewBinding(final IdiomFragment target, View source) {
        this.target = target;

        View view;
        target.rlContainer = ViewFinder.findRequiredViewAsType(source, R.id.idiom_container, "field 'rlContainer'", RelativeLayout.class);
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.idiom_scroll, "field 'scrollView'", NestedScrollView.class);
        target.mainLayout = ViewFinder.findRequiredViewAsType(source, R.id.idiom_main, "field 'mainLayout'", RelativeLayout.class);
        target.statusBarView = ViewFinder.findRequiredViewAsType(source, R.id.idiom_status_bar, "field 'statusBarView'", View.class);
        target.ivBack = ViewFinder.findRequiredViewAsType(source, R.id.idiom_back, "field 'ivBack'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.idiom_rules, "field 'tvRules' and method 'showRules'");
        target.tvRules = ViewFinder.findRequiredViewAsType(view, R.id.idiom_rules, "field 'tvRules'", TextView.class);
        rulesView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.showRules();
            }
        });
        target.containerCoinNumber = ViewFinder.findRequiredViewAsType(source, R.id.idiom_coin_container, "field 'containerCoinNumber'", RelativeLayout.class);
        target.ivMyCoin = ViewFinder.findRequiredViewAsType(source, R.id.idiom_my_coin, "field 'ivMyCoin'", ImageView.class);
        target.tvCoinNumber = ViewFinder.findRequiredViewAsType(source, R.id.idiom_coin_number, "field 'tvCoinNumber'", TextView.class);
        target.tvLeftAnswerTimes = ViewFinder.findRequiredViewAsType(source, R.id.idiom_left_times, "field 'tvLeftAnswerTimes'", TextView.class);
        target.rlExtraReward = ViewFinder.findRequiredViewAsType(source, R.id.idiom_extra_reward, "field 'rlExtraReward'", RelativeLayout.class);
        target.tvRewardRedTips = ViewFinder.findRequiredViewAsType(source, R.id.idiom_reward_red_tips, "field 'tvRewardRedTips'", TextView.class);
        target.tvRewardTips = ViewFinder.findRequiredViewAsType(source, R.id.idiom_reward_tips, "field 'tvRewardTips'", TextView.class);
        target.rvIdiomQuestion = ViewFinder.findRequiredViewAsType(source, R.id.idiom_question, "field 'rvIdiomQuestion'", RecyclerView.class);
        target.tvRightAnswer = ViewFinder.findRequiredViewAsType(source, R.id.idiom_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.rvAlternative = ViewFinder.findRequiredViewAsType(source, R.id.idiom_alternative, "field 'rvAlternative'", RecyclerView.class);
        target.ivFlyCoin = ViewFinder.findRequiredViewAsType(source, R.id.idiom_fly_coin, "field 'ivFlyCoin'", ImageView.class);
        target.ivViewEntrance = ViewFinder.findRequiredViewAsType(source, R.id.idiom_entrance_lottie, "field 'ivViewEntrance'", LottieAnimationView.class);
        target.mTvEntranceDes = ViewFinder.findRequiredViewAsType(source, R.id.idiom_entrance_des, "field 'mTvEntranceDes'", TextView.class);
        target.mTvEntranceValue = ViewFinder.findRequiredViewAsType(source, R.id.idiom_entrance_value, "field 'mTvEntranceValue'", TextView.class);
        target.mTvEntranceCoin = ViewFinder.findRequiredViewAsType(source, R.id.idiom_entrance_coin, "field 'mTvEntranceCoin'", TextView.class);
        target.ivPlayGuide = ViewFinder.findRequiredViewAsType(source, R.id.idiom_play_guide, "field 'ivPlayGuide'", MotionLayout.class);
        target.mAdContainerView = ViewFinder.findRequiredViewAsType(source, R.id.idiom_ad_container, "field 'mAdContainerView'", ViewGroup.class);
        target.viewBg = ViewFinder.findRequiredViewAsType(source, R.id.idiom_bg, "field 'viewBg'", View.class);
        target.ivGuide = ViewFinder.findRequiredViewAsType(source, R.id.idiom_guide, "field 'ivGuide'", ImageView.class);
        target.lottieFiggerGuide = ViewFinder.findRequiredViewAsType(source, R.id.idiom_finger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
        view = ViewFinder.findRequiredView(source, R.id.il, "field 'rl_entrance' and method 'onViewClicked'");
        target.rl_entrance = ViewFinder.findRequiredViewAsType(view, R.id.il, "field 'rl_entrance'", DrawEntranceView.class);
        entranceView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ln, "field 'ivRewardType' and method 'onViewClicked'");
        target.ivRewardType = ViewFinder.findRequiredViewAsType(view, R.id.ln, "field 'ivRewardType'", ImageView.class);
        rewardTypeView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.a2c, "field 'rlGuideTips' and method 'onViewClicked'");
        target.rlGuideTips = ViewFinder.findRequiredViewAsType(view, R.id.a2c, "field 'rlGuideTips'", RelativeLayout.class);
        guideTipsView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdiomFragment target = this.target;
        // A second unbind throws. The target is cleared first so that this check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContainer = null;
        target.scrollView = null;
        target.mainLayout = null;
        target.statusBarView = null;
        target.ivBack = null;
        target.tvRules = null;
        target.containerCoinNumber = null;
        target.ivMyCoin = null;
        target.tvCoinNumber = null;
        target.tvLeftAnswerTimes = null;
        target.rlExtraReward = null;
        target.tvRewardRedTips = null;
        target.tvRewardTips = null;
        target.rvIdiomQuestion = null;
        target.tvRightAnswer = null;
        target.rvAlternative = null;
        target.ivFlyCoin = null;
        target.ivViewEntrance = null;
        target.mTvEntranceDes = null;
        target.mTvEntranceValue = null;
        target.mTvEntranceCoin = null;
        target.ivPlayGuide = null;
        target.mAdContainerView = null;
        target.viewBg = null;
        target.ivGuide = null;
        target.lottieFiggerGuide = null;
        target.rl_entrance = null;
        target.ivRewardType = null;
        target.rlGuideTips = null;

        // Removing the listeners drops the anonymous classes that hold the fragment.
        entranceView.setOnClickListener(null);
        entranceView = null;
        rewardTypeView.setOnClickListener(null);
        rewardTypeView = null;
        guideTipsView.setOnClickListener(null);
        guideTipsView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
    }
}
