/*
 * Runs a withdrawal screen with two routes: pick a coin-priced reward from a three-column grid, or
 * use a daily video option that opens once a target number of reward videos has been watched. Some
 * views come from GetMoneyFragment_ViewBinding and others from findViewById in initView, which
 * also reads the models that addPresenters creates. Shared selection state is selectedAmount plus
 * the adapter's selected id, where -1 means the video option. The withdraw button runs a chain of
 * guards and then shows a reward ad whose callback performs the withdrawal. CashVideoManager
 * reports progress and countdowns through the listener that initView adds and onDestroyView
 * removes.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.bean.GetMoneyTimeBean;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.GetListBean;
import com.dormelin.go2.bean.response.GetMoneyListBean;
import com.dormelin.go2.mvp.view.activity.LoginActivity;
import com.dormelin.go2.widget.ViewBottomNavigation;

import defaultpackage.AppPreferences;
import defaultpackage.RewardAdapter;
import defaultpackage.UserManager;
import defaultpackage.BaseQuickAdapter;
import defaultpackage.RewardModel;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.ToastUtils;
import defaultpackage.AdEventReporter;
import defaultpackage.MoneyPresenter;
import defaultpackage.BasePresenter;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.TimerEvent;
import defaultpackage.RewardVideoController;
import defaultpackage.CashVideoManager;
import defaultpackage.GetMoneyView;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.DateUtil;
import defaultpackage.SizeFormatter;
import defaultpackage.CoinConverter;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own presenter view, click listener for the views found in initView, error-dialog
 * callback, ad container callback and CashVideoManager listener.
 */
public class GetMoneyFragment extends BaseMvpFragment implements GetMoneyView, View.OnClickListener, GetMoneyErrorDialog.Callback, AdContainerCallback, CashVideoManager.Listener {

    public RecyclerView recyclerView;
    public RewardAdapter adapter;
    public TextView tvCoins;
    public TextView tvCashOut;
    public TextView tvMoney;
    public ImageView ivBack;
    public TextView btnWithdraw;
    public TextView tvDetail;

    /**
     * Shown by the withdraw button; its completion callback performs whichever withdrawal is
     * selected at that moment.
     */
    public RewardVideoController cashAd;
    /**
     * Played from tv_video_enter while the watched count is still below videoCountTarget; its
     * callback claims one watched-video reward.
     */
    public RewardVideoController dailyVideoAd;
    /**
     * Within this class it is used only for the login check before a withdrawal.
     */
    public MoneyPresenter userModel;
    public RewardModel rewardModel;
    public int selectedAmount; // 选中的金额

    /**
     * Bound by GetMoneyFragment_ViewBinding to the same view id that initView later looks up as
     * tvDetail.
     */
    public TextView mTvRight;
    public TextView mTvRealMoney;

    public TextView tv_watch_video_tip;
    public TextView tv_video_get_money_value;

    public ProgressBar pb_watch_video;
    public TextView tv_watch_video_progress;
    public TextView tv_video_enter;
    public TextView mTvVideoMoney;
    public FrameLayout mFlVideoLayout;


    /**
     * A click on either the mask or ivCloseMask hides both, and this class never shows them again.
     */
    public View viewVideoMask;
    public ImageView ivCloseMask;


    /**
     * getBean reads the bean back under the same "bean" key. Fragments from newInstance() have no
     * such key, so getBean returns null for them.
     */
    public static GetMoneyFragment newInstance(GetMoneyListBean bean) {
        GetMoneyFragment detailFragment = new GetMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    public static GetMoneyFragment newInstance() {
        GetMoneyFragment fragment = new GetMoneyFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initExtra() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.d1;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBarHelper j = ImmersionBarHelper.
                with(this);
        j.setStatusBarDarkFont(true, 0.2f);
        j.init();
    }

    @Override
    public void initView(View view) {
        // mTvRight is used before any lookup here, so the binding class must already have filled
        // it; its id matches tvDetail, so this label sits on the view whose click opens
        // MyCoinDetailFragment.
        mTvRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvRight, View.VISIBLE);
        mTvRight.setText("金币明细");
        recyclerView = view.findViewById(R.id.ts);
        tvCashOut = view.findViewById(R.id.a3o);
        tvCoins = view.findViewById(R.id.a1i);
        tvMoney = view.findViewById(R.id.a4c);
        ivBack = view.findViewById(R.id.iq);
        btnWithdraw = view.findViewById(R.id.c7);
        tvDetail = view.findViewById(R.id.a2a);
        viewVideoMask = view.findViewById(R.id.a5k);
        ivCloseMask = view.findViewById(R.id.ip);

        ivBack.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        viewVideoMask.setOnClickListener(this);
        ivCloseMask.setOnClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        // The calls below read btnWithdraw, tvCashOut, tvMoney and rewardModel, so they must
        // follow the lookups above and the presenter setup in addPresenters.
        updateCountdown();
        initWithdrawLabel();
        updateMoneyText();
        initExtra();
        requestNewReward();
        // Added before refresh so the fragment is already a listener when the manager updates;
        // onDestroyView removes the same reference.
        CashVideoManager.instance.listeners.add(this);
        CashVideoManager.instance.refresh();
        tv_video_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Once the target is met, this button stops playing ads and instead selects the
                // video option, clearing the amount and setting the grid selection to -1, the same
                // state onVideoSelect produces.
                if (CashVideoManager.instance.getWatchedCount() >= CashVideoManager.instance.videoCountTarget) {
                    ToastUtils.show("请点击下方去提现按钮提现");

                    mTvVideoMoney.setTextColor(Color.parseColor("#49C265"));
                    mFlVideoLayout.setBackgroundResource(R.drawable.dw);
                    selectedAmount = 0;
                    adapter.setSelectedId(-1);
                    adapter.notifyDataSetChanged();
                } else {
                    // The ad callback claims one reward and refreshes the manager on success;
                    // claim errors are ignored.
                    dailyVideoAd.showAdWithParams(getActivity(), CashVideoManager.instance.adUnitId, CashVideoManager.instance.params, new AdCallback(1) {
                        @Override
                        public void run() {
                            CashVideoManager.instance.claimReward(new CashVideoManager.Callback() {

                                @Override
                                public void success() {
                                    CashVideoManager.instance.refresh();
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        }
                    });
                }
            }


        });

        EventTracker.trackEvent("cashPageShow");
        reportPage("cashPage");
        AdEventReporter.getInstance().report("page", "page", "page_get_money");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {
    }

    public void requestNewReward() {
        final GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        rewardModel.requestReward(request);
    }

    public void initWithdrawLabel() {
        tvCashOut.setText("提现");
    }

    /**
     * tvMoney shows the raw coin balance, and mTvRealMoney shows CoinConverter's money value
     * inside the R.string.af template.
     */
    public void updateMoneyText() {
        tvMoney.setText(String.valueOf(rewardModel.getCoinBalance()));
        double money = CoinConverter.toMoney(rewardModel.getCoinBalance());
        mTvRealMoney.setText(String.format(getString(R.string.af), String.valueOf(money)));
    }

    @Override
    public void onReload() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        userModel = new MoneyPresenter(getActivity());
        rewardModel = new RewardModel(getActivity());
        presenters.add(userModel);
        presenters.add(rewardModel);
        cashAd = new RewardVideoController(getActivity(), 131072L, "getCashad", "getCashad", null, null);
        presenters.add(cashAd);
        dailyVideoAd = new RewardVideoController(getActivity(), "DailyCashVideo");
        presenters.add(dailyVideoAd);
    }

    public void setCoinCount(int count) {
        tvCoins.setText(String.valueOf(count));
    }

    @Override
    public void onCoinChanged(int coin) {
        tvMoney.setText(String.valueOf(coin));
        double money = CoinConverter.toMoney(rewardModel.getCoinBalance());
        mTvRealMoney.setText(String.format(getString(R.string.af), String.valueOf(money)));
    }

    /**
     * Each call builds a new adapter, so any earlier grid selection is lost; until the first call,
     * adapter is null, and the withdraw guard treats that as no list loaded.
     */
    @Override
    public void setRewardList(List<GetListBean> rewardList) {
        adapter = new RewardAdapter(R.layout.ee, rewardList);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetListBean bean = (GetListBean) adapter.getItem(position);
                // Only items with status 1 can be picked, and others ignore clicks. Picking one
                // greys out the video option, stores its amount, highlights it by id and shows its
                // price in tvCoins.
                if (bean.getStatus() == 1) {
                    mTvVideoMoney.setTextColor(Color.parseColor("#3F454B"));
                    mFlVideoLayout.setBackgroundResource(R.drawable.dv);
                    selectedAmount = bean.getAmount();
                    GetMoneyFragment.this.adapter.setSelectedId(bean.getId());
                    GetMoneyFragment.this.adapter.notifyDataSetChanged();
                    setCoinCount(bean.getPrice());
                }
            }
        });
    }

    @Override
    public GetMoneyListBean getBean() {
        Bundle args = getArguments();
        if (args != null) {
            return (GetMoneyListBean) args.getSerializable("bean");
        }
        return null;
    }

    /**
     * Removes only the first item whose amount matches. A null adapter or an empty list returns
     * early; if nothing matches, the grid is just redrawn.
     */
    @Override
    public void removeRewardItem(int amount) {
        if (adapter == null) {
            return;
        }

        List<GetListBean> list = adapter.getData();
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator<GetListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            GetListBean bean = iterator.next();
            if (bean.getAmount() == amount) {
                iterator.remove();
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorDialog() {
        GetMoneyErrorDialog dialog = new GetMoneyErrorDialog(getActivity(), this);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    @Override
    public void showWithdrawSuccess() {
        GetMoneySuccessDialog dialog = new GetMoneySuccessDialog(getActivity(), this);
        dialog.show();

    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        updateCountdown();
    }

    /**
     * Each TimerEvent re-renders the withdraw button on the main thread, which updateCountdown
     * needs because it sets view text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(TimerEvent times){
        updateCountdown();
    }

    @Override
    public void showProcessing(GetMoneyTimeBean bean) {
        ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyIngFragment.newInstance(bean));
    }

    @Override
    public void onTabSelected() {
        Activity activity = getActivity();
        // A detached or finishing fragment skips the tab switch, because that needs the activity's
        // bottom navigation view.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewBottomNavigation navigation = activity.findViewById(R.id.c6);
        navigation.setCurrentTab(0);
        refreshData();
        EventTracker.trackEvent("tabShow", new String[]{"pageEnter", "resultPop"});
    }

    public void onGetMoneyDescClick(){
        ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyExplanationFragment.newInstance());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iq:
                goBack();
                break;
            case R.id.a2a:
                ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
                break;
            case R.id.a5k:
            case R.id.ip:
                // Either view hides both; if both are already gone the click does nothing.
                if (viewVideoMask.getVisibility() == View.VISIBLE || ivCloseMask.getVisibility() == View.VISIBLE) {
                    viewVideoMask.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewVideoMask, View.GONE);
                    ivCloseMask.setVisibility(View.GONE);
                }
                break;
            case R.id.c7: {
                // Uses the same 600 threshold as updateCountdown, so withdrawal is refused while
                // the button still shows a countdown.
                long timeToWithdrawal = AppPreferences.getBannerAddTime();
                if (timeToWithdrawal < 600) {
                    ToastUtils.show("倒计时后才可提现");
                    return;
                }
                if (!userModel.isLogin()) {
                    LoginActivity.start(getActivity());
                    EventTracker.trackEvent("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                    return;
                }

                // Catches a list that has not loaded yet, or a selected item whose amount is 0.
                if (adapter == null || (selectedAmount == 0 && adapter.getSelectedId() != -1)) {
                    ToastUtils.show("请选择提现金额");
                    return;
                }

                // Selected id -1 is the video option. It is refused once the current day key is
                // marked, and until the watched count reaches videoCountTarget.
                if (adapter.getSelectedId() == -1) {
                    if (AppPreferences.isSwdcoDay(CashVideoManager.instance.getTodayKey())) {
                        ToastUtils.show("今日已提现，请明日再来");
                        return;
                    }
                    if (CashVideoManager.instance.getWatchedCount() < CashVideoManager.instance.videoCountTarget) {
                        ToastUtils.show("看够" + CashVideoManager.instance.videoCountTarget + "个视频才可提现哦");
                        return;
                    }
                } else {
                    // A grid item needs a coin balance of at least selectedAmount * 100. For
                    // example, an amount of 5 needs 500 coins; with fewer, the error dialog opens.
                    if (rewardModel.getCoinBalance() < selectedAmount * 100) {
                        showErrorDialog();
                        return;
                    }
                    // A stored time of 0 or less means there was no earlier grid withdrawal, so
                    // the once-per-day check is skipped.
                    long time = AppPreferences.getLastGetMoneyTime();
                    if (time > 0) {
                        if (DateUtil.isToday(new Date(time))) {
                            showToast(getString(R.string.d7));
                            return;
                        }
                    }
                }

                // The callback reads the selected id when the ad finishes, not at click time, so
                // it takes the video path or opens the withdraw dialog based on the state at that
                // moment. The toasts below appear only when showAd returns true.
                if (cashAd.showAd(getActivity(), new AdCallback(1) {
                    @Override
                    public void run() {
                        if (adapter.getSelectedId() == -1) {
                            CashVideoManager.instance.withdraw(new CashVideoManager.Callback() {
                                @Override
                                public void onError(String msg) {
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void success() {
                                    ToastUtils.show("提现成功");
                                }
                            });
                        } else {
                            rewardModel.showWithdrawDialog(getFragmentManager(), selectedAmount);
                        }
                    }
                })) {
                    if (adapter.getSelectedId() == -1) {
                        showToast(getString(R.string.cy));
                    } else {
                        // Grid amounts up to 30 get the same message as the video option. For
                        // example, 30 shows R.string.cy and 31 shows R.string.cz.
                        if (selectedAmount <= 30) {
                            showToast(getString(R.string.cy));

                        } else {
                            showToast(getString(R.string.cz));
                        }
                    }

                }
                // Logged for every click that passes the guards, whether or not the ad was shown;
                // the amount is 0 for the video option.
                EventTracker.trackEvent("cashPageClick", new String[]{"cashMethod", "wechat", "cashAmount", String.valueOf(selectedAmount)});
                break;
            }
            default:
                break;
        }
    }

    /**
     * For example, a stored value of 450 fills R.string.cx with SizeFormatter's text for 150; at
     * 600 or more the plain withdraw label is shown.
     */
    public final void updateCountdown() {
        int second = AppPreferences.getBannerAddTime();
        if (second < 600) {
            String countdown = String.format(getString(R.string.cx), SizeFormatter.format(600 - second));
            btnWithdraw.setText(countdown);
        } else {
            btnWithdraw.setText("去提现");
        }
    }

    @Override
    public void onVideoProgress(int current, int count) {
        // Trailing zeros are dropped and at most two decimals are kept, so 1.256 prints as 1.26
        // and 0.3 as 0.3.
        NumberFormat nf = NumberFormat.getNumberInstance();
        // 保留两位小数
        nf.setMaximumFractionDigits(2);
        String moneyStr = nf.format(CashVideoManager.instance.rewardAmount);
        mTvVideoMoney.setText(moneyStr + "元");
        pb_watch_video.setMax(count);
        pb_watch_video.setProgress(current);
        tv_watch_video_tip.setText("观看" + CashVideoManager.instance.videoCountTarget + "个视频");
        tv_video_get_money_value.setText("每天提现" + moneyStr + "元");
        tv_watch_video_progress.setText(current + "/" + count);
        // The button changes here only once the target is met; below it, onCountdown controls the
        // label and the enabled state.
        if (CashVideoManager.instance.getWatchedCount() >= CashVideoManager.instance.videoCountTarget) {
            if (AppPreferences.isSwdcoDay(CashVideoManager.instance.getTodayKey())) {
                tv_video_enter.setText("明日再来");
                tv_video_enter.setBackgroundResource(R.drawable.ki);
                tv_video_enter.setEnabled(false);
            } else {
                tv_video_enter.setText("去提现");
                tv_video_enter.setBackgroundResource(R.drawable.kh);
                tv_video_enter.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in initView so the manager stops calling into a destroyed view.
        List<CashVideoManager.Listener> reference = CashVideoManager.instance.listeners;
        reference.remove(this);
    }

    /**
     * Called for clicks on mFlVideoLayout through the binding class; it calls into adapter, so
     * setRewardList must have run first.
     */
    public void onVideoSelect() {
        selectedAmount = 0;
        mTvVideoMoney.setTextColor(Color.parseColor("#49C265"));
        mFlVideoLayout.setBackgroundResource(R.drawable.dw);
        adapter.setSelectedId(-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdLoad(String posId) {

    }

    @Override
    public void onCountdownFinished(int position) {
    }

    @Override
    public void onCountdown(int seconds) {

        // Only values from 1 to 19 disable the button with a seconds label, so 12 shows "12s"; 0,
        // negative values and 20 or more re-enable it as a watch button.
        if (seconds > 0 && seconds < 20) {
            tv_video_enter.setText(seconds+"s");
            tv_video_enter.setBackgroundResource(R.drawable.kh);
            tv_video_enter.setEnabled(false);
        } else {
            tv_video_enter.setText("观看");
            tv_video_enter.setBackgroundResource(R.drawable.kh);
            tv_video_enter.setEnabled(true);
        }
    }
}
