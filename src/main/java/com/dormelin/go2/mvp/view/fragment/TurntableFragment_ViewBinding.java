package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dormelin.go2.widget.DrawEntranceView;
import com.dormelin.go2.widget.TurntableProgressView;
import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

/**
 * Binds TurntableFragment's views; back (iq), the floating chest (ln) and the start button (t1)
 * go to onViewClicked.
 */
public class TurntableFragment_ViewBinding implements Unbinder {
    public TurntableFragment target;
    public View backView;
    public View rewardTypeView;
    public View startView;

    @UiThread
    public TurntableFragment_ViewBinding(final TurntableFragment target, View source) {
        this.target = target;

        View view;
        target.rlContainer = ViewFinder.findRequiredViewAsType(source, R.id.wheel_container, "field 'rlContainer'", RelativeLayout.class);
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.wheel_scroll, "field 'scrollView'", NestedScrollView.class);
        target.rlTitle = ViewFinder.findRequiredViewAsType(source, R.id.wheel_title, "field 'rlTitle'", RelativeLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view, R.id.iq, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlRule = ViewFinder.findRequiredViewAsType(source, R.id.wheel_rule, "field 'rlRule'", RelativeLayout.class);
        target.tvRuleTitle = ViewFinder.findRequiredViewAsType(source, R.id.wheel_rule_title, "field 'tvRuleTitle'", TextView.class);
        target.tvRules = ViewFinder.findRequiredViewAsType(source, R.id.wheel_rules, "field 'tvRules'", TextView.class);
        target.rlMyCoin = ViewFinder.findRequiredViewAsType(source, R.id.wheel_my_coin, "field 'rlMyCoin'", RelativeLayout.class);
        target.ivMyCoin = ViewFinder.findRequiredViewAsType(source, R.id.wheel_my_coin_icon, "field 'ivMyCoin'", ImageView.class);
        target.tvMyCoinName = ViewFinder.findRequiredViewAsType(source, R.id.wheel_my_coin_name, "field 'tvMyCoinName'", TextView.class);
        target.tvMyCoinNumber = ViewFinder.findRequiredViewAsType(source, R.id.wheel_my_coin_number, "field 'tvMyCoinNumber'", TextView.class);
        target.rlTurntable = ViewFinder.findRequiredViewAsType(source, R.id.wheel_turntable, "field 'rlTurntable'", RelativeLayout.class);
        target.ivBgTurntable = ViewFinder.findRequiredViewAsType(source, R.id.wheel_bg, "field 'ivBgTurntable'", ImageView.class);
        target.ivLuckTurntable = ViewFinder.findRequiredViewAsType(source, R.id.wheel_luck, "field 'ivLuckTurntable'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.t1, "field 'rlStart' and method 'onViewClicked'");
        target.rlStart = ViewFinder.castView(view, R.id.t1, "field 'rlStart'", RelativeLayout.class);
        startView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivStart = ViewFinder.findRequiredViewAsType(source, R.id.wheel_start, "field 'ivStart'", ImageView.class);
        target.ivCoinLab = ViewFinder.findRequiredViewAsType(source, R.id.wheel_coin_lab, "field 'ivCoinLab'", ImageView.class);
        target.tvCount = ViewFinder.findRequiredViewAsType(source, R.id.wheel_count, "field 'tvCount'", TextView.class);
        target.textView6 = ViewFinder.findRequiredViewAsType(source, R.id.wheel_text6, "field 'textView6'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ln, "field 'ivRewardType' and method 'onViewClicked'");
        target.ivRewardType = ViewFinder.castView(view, R.id.ln, "field 'ivRewardType'", ImageView.class);
        rewardTypeView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTurntableProgressView = ViewFinder.findRequiredViewAsType(source, R.id.wheel_progress, "field 'mTurntableProgressView'", TurntableProgressView.class);
        target.tvRewardTips = ViewFinder.findRequiredViewAsType(source, R.id.wheel_reward_tips, "field 'tvRewardTips'", TextView.class);
        target.tvRewardRedTips = ViewFinder.findRequiredViewAsType(source, R.id.wheel_reward_red_tips, "field 'tvRewardRedTips'", TextView.class);
        target.rlExtraReward = ViewFinder.findRequiredViewAsType(source, R.id.wheel_extra_reward, "field 'rlExtraReward'", RelativeLayout.class);
        target.rl_entrance = ViewFinder.findRequiredViewAsType(source, R.id.wheel_entrance, "field 'rl_entrance'", DrawEntranceView.class);
        target.ivViewEntrance = ViewFinder.findRequiredViewAsType(source, R.id.wheel_entrance_lottie, "field 'ivViewEntrance'", LottieAnimationView.class);
        target.mTvEntranceCoin = ViewFinder.findRequiredViewAsType(source, R.id.wheel_entrance_coin, "field 'mTvEntranceCoin'", TextView.class);
        target.mTvEntranceValue = ViewFinder.findRequiredViewAsType(source, R.id.wheel_entrance_value, "field 'mTvEntranceValue'", TextView.class);
        target.mTvEntranceDes = ViewFinder.findRequiredViewAsType(source, R.id.wheel_entrance_des, "field 'mTvEntranceDes'", TextView.class);
        target.adContainerView = ViewFinder.findRequiredViewAsType(source, R.id.wheel_ad_container, "field 'adContainerView'", ViewGroup.class);
        target.viewBg = ViewFinder.findRequiredView(source, R.id.wheel_view_bg, "field 'viewBg'");
        target.ivGuide = ViewFinder.findRequiredViewAsType(source, R.id.wheel_guide, "field 'ivGuide'", ImageView.class);
        target.lottieFiggerGuide = ViewFinder.findRequiredViewAsType(source, R.id.wheel_finger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
        target.ivPlayGuide = ViewFinder.findRequiredViewAsType(source, R.id.wheel_play_guide, "field 'ivPlayGuide'", MotionLayout.class);
        target.rlFlyCoin = ViewFinder.findRequiredViewAsType(source, R.id.wheel_fly_coin, "field 'rlFlyCoin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContainer = null;
        target.scrollView = null;
        target.rlTitle = null;
        target.ivBack = null;
        target.rlRule = null;
        target.tvRuleTitle = null;
        target.tvRules = null;
        target.rlMyCoin = null;
        target.ivMyCoin = null;
        target.tvMyCoinName = null;
        target.tvMyCoinNumber = null;
        target.rlTurntable = null;
        target.ivBgTurntable = null;
        target.ivLuckTurntable = null;
        target.rlStart = null;
        target.ivStart = null;
        target.ivCoinLab = null;
        target.tvCount = null;
        target.textView6 = null;
        target.ivRewardType = null;
        target.mTurntableProgressView = null;
        target.tvRewardTips = null;
        target.tvRewardRedTips = null;
        target.rlExtraReward = null;
        target.rl_entrance = null;
        target.ivViewEntrance = null;
        target.mTvEntranceCoin = null;
        target.mTvEntranceValue = null;
        target.mTvEntranceDes = null;
        target.adContainerView = null;
        target.viewBg = null;
        target.ivGuide = null;
        target.lottieFiggerGuide = null;
        target.ivPlayGuide = null;
        target.rlFlyCoin = null;

        backView.setOnClickListener(null);
        backView = null;
        rewardTypeView.setOnClickListener(null);
        rewardTypeView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
