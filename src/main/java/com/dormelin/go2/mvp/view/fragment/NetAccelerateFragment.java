/*
 * Runs a timed network speed-up sequence and then leads to a result page with an ad in between.
 * initView goes straight to showResultPage(true) when the last recorded speed-up is under twenty
 * minutes old; otherwise it loops the first Lottie animation, adds one ItemProgressView per step
 * label and starts one RxJava timer per step that marks it complete. The last step's timer stops
 * the loop and plays the completion animation, whose start loads the ad and whose end calls
 * showResultPage(false), which shows the ad before opening FinishCleanFragment. Type, entrance and
 * WiFi bean come from the arguments bundle, NetAccelerateFragment_ViewBinding fills the view
 * fields, and onDestroyView clears the timers.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.widget.ItemProgressView;

import defaultpackage.AppPreferences;
import defaultpackage.EventTracker;
import defaultpackage.MainThreadScheduler;
import defaultpackage.AdManager3;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import defaultpackage.AdEventReporter;
import defaultpackage.BasePresenter;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.RewardVideoController;
import io.reactivex.functions.Consumer;
import defaultpackage.DimenUtils;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NetAccelerateFragment extends BaseMvpFragment implements AdContainerCallback {

    /**
     * Step labels for type 0; type 1 uses speedUpDescs.
     */
    public static final String[] speedUpTitles =
            { "优化WiFi连接引擎", "优化WiFi信号频段干扰", "优化WiFi内存，减少网络丢包" };

    public static final String[] speedUpDescs =
            { "减少延迟，优化网络稳定性", "优化无线模块内核，提升速度", "优化Host/DNS域服务器" };

    public RelativeLayout mRlTitleTop;

    public View mStatusBarView;

    public LottieAnimationView mLottieSpeed;

    public TextView mTvWifiName;

    public LinearLayout mItemContainer;

    public TextView mTvTitle;


    public WifiBean wifiBean;
    public String[] currentItems;
    public boolean adReady;
    public View ivBack;
    public RewardVideoController adManager;
    public Disposable disposable;
    /**
     * Holds every step timer so onDestroyView can dispose them together.
     */
    private final CompositeDisposable stepTimers = new CompositeDisposable();

    /**
     * Static accessor exposing the fragment's ad controller.
     */
    public static RewardVideoController getAdManager(NetAccelerateFragment fragment) {
        return fragment.adManager;
    }

    public static String getFunctionEntrance(NetAccelerateFragment fragment) {
        return fragment.getFunctionEntrance();
    }

    /**
     * Returns the entrance string from the arguments, or an empty string when the fragment has no
     * arguments.
     */
    public final String getFunctionEntrance() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("key_function_entrance");
        }
        return "";
    }

    /**
     * Defaults to type 0 both when arguments are missing and when the key is absent.
     */
    public final int getType() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("key_type", 0);
        }
        return 0;
    }

    /**
     * Null when the fragment has no arguments.
     */
    public final WifiBean getWifiBean() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return (WifiBean) arguments.getSerializable("key_wifi_bean");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_;
    }

    /**
     * Loops while the steps tick; initView sets the infinite repeat before this is called.
     */
    public final void playSpeedUpAnimation() {
        if (mLottieSpeed != null) {
            // The asset folder and JSON are set on the same view that playCompleteAnimation later
            // reuses with a different pair.
            mLottieSpeed.setImageAssetsFolder(
                    "lottie_net_speed_up1/images");
            mLottieSpeed.setAnimation(
                    "lottie_net_speed_up1/data.json");
            mLottieSpeed.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }
            });
            mLottieSpeed.playAnimation();
        }
    }

    public final void playCompleteAnimation() {
        if (mLottieSpeed != null) {
            mLottieSpeed.setImageAssetsFolder(
                    "lottie_net_speed_up2/images");
            mLottieSpeed.setAnimation(
                    "lottie_net_speed_up2/data.json");
            mLottieSpeed.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    adManager.loadAd(getActivity());
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing every listener, including the one from playSpeedUpAnimation, keeps
                    // later animation ends from calling showResultPage again.
                    mLottieSpeed.removeAllAnimatorListeners();
                    showResultPage(false);
                }
            });
            mLottieSpeed.playAnimation();
        }
    }

    /**
     * Records the speed-up time first, which starts the 20-minute window checked in initView.
     * Passing true opens FinishCleanFragment directly; false routes through adManager.showAd with
     * the same callback. Nothing happens unless the host is a BaseMvpActivity.
     */
    public final void showResultPage(boolean isAdReady) {
        AppPreferences.recordNetSpeedUpTime();

        final FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof BaseMvpActivity) {
            AdCallback adCallback = new AdCallback(1) {
                @Override
                public void run() {
                    ((BaseMvpActivity) hostActivity).startFragment(NetAccelerateFragment.this,
                            FinishCleanFragment.newInstance("网络加速", "type_wifi_speed_up", isAdReady,
                                    getFunctionEntrance(NetAccelerateFragment.this),
                                    NetAccelerateFragment.this.isFirstIn()));
                }
            };
            if (isAdReady) {
                adCallback.execute();
            } else {
                adManager.showAd(hostActivity, adCallback);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Registered in the presenter list so the base fragment manages it alongside its own
        // presenters.
        adManager =
                AdManager3.getInstance()
                        .createAd(17179869184L,
                                "resultpageinterstitial",
                                "netaccelerate", null);
        presenters.add(adManager);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iq:
                if (adReady) {

                } else {


                }
                break;
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        // The title bar and status bar are made transparent over the animation.
        mTvTitle.setText("超级加速");
        mRlTitleTop.setBackgroundColor(Color.TRANSPARENT);
        mStatusBarView.setBackgroundColor(Color.TRANSPARENT);
        // 1200000 ms is twenty minutes; e.g. a speed-up recorded 10 minutes ago gives 600000,
        // which is below the limit, so the result page opens without the sequence.
        final long currentTime = System.currentTimeMillis();
        // 20分钟内已加速过，直接进入结果页
        if ((currentTime - AppPreferences.getNetSpeedUpTime())
                < 1200000L) {
            showResultPage(true);
        } else {
            mLottieSpeed.useHardwareAcceleration(true);
            mLottieSpeed.setRepeatMode(ValueAnimator.RESTART);
            mLottieSpeed.setRepeatCount(ValueAnimator.INFINITE);
            playSpeedUpAnimation();

            // Type 0 also reads the WifiBean from the arguments; type 1 only changes the labels.
            final int type = getType();
            switch (type) {
                case 0:
                    currentItems = speedUpTitles;
                    wifiBean = getWifiBean();
                    break;
                case 1:
                    currentItems = speedUpDescs;
                    break;
            }

            // Each step row is 46 dp tall and the last one is marked so it can render differently.
            for (int i = 0; i < currentItems.length; i++) {
                final ItemProgressView testItemView = new ItemProgressView(getContext());
                testItemView.setItemName(currentItems[i]);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenUtils.dpToPx(getContext(), 46.0F));
                if (i == currentItems.length - 1) {
                    testItemView.markAsLast();
                }
                mItemContainer.addView(testItemView, layoutParams);
                final int index = i;
                // Step i fires after 1100*(i+1) ms plus a random 0 to 1100 ms, so with three steps
                // the ranges are 1100 to 2200, 2200 to 3300 and 3300 to 4400 ms; each step's
                // latest time is the next step's earliest, so steps finish in order. Results are
                // delivered through MainThreadScheduler before any view is touched.
                disposable = Observable
                        .timer((long) (1100 * (i + 1) + Math.random()
                                        * 1100.0),
                                TimeUnit.MILLISECONDS)
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                testItemView.setCompleted(true);
                                // Only the last step ends the loop: the repeat count is set to 0
                                // and the animation cancelled before the completion animation
                                // replaces it.
                                if (index == currentItems.length - 1) {
                                    mLottieSpeed.setRepeatCount(0);
                                    mLottieSpeed.cancelAnimation();
                                    playCompleteAnimation();
                                }
                            }
                        });
                stepTimers.add(disposable);
            }

            // The page-show event is only sent when the sequence actually runs, not on the
            // recent-speed-up shortcut.
            EventTracker.track("wifiSpeedUpPageShow",
                    new String[]{
                            "ifFirst", isFirstIn() ? "Firstin" : "UnFirstin",
                            "functionEntrance", getFunctionEntrance()});

            AdEventReporter.getInstance().reportEvent("page","page", "page_net_speed");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every step's timer is in stepTimers, the last one included.
        stepTimers.clear();
    }

    @Override
    public void onAdLoad(String adId) {
    }

    public boolean isAdReady() {
        return adReady;
    }
}
