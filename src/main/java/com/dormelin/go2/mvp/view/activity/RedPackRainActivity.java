/*
 * Runs a timed red packet rain screen in stages: an intro Lottie animation, a guide phase with a
 * stepped countdown image, the rain with a ten-second text countdown, and a result panel offering
 * to open the packets. The first three stages chain through completion callbacks: the Lottie end
 * listener starts the guide, and the guide timer's completion starts the rain. showResult then
 * reveals the panel and the collectedCount total. Opening the packets sends the packetRain request
 * directly when ads are switched off; otherwise it sends it from the reward video callback that
 * follows a tip dialog. A successful response credits coins to UserManager and shows a reusable
 * coin dialog whose close finishes the activity.
 */
package com.dormelin.go2.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.event.Http801Event;
import com.dormelin.go2.bean.event.showNewGuideEvent;
import com.dormelin.go2.bean.request.PacketRainRequest;
import com.dormelin.go2.bean.response.PacketRainResponse;
import com.dormelin.go2.mvp.view.fragment.ReceiveRedEnvelopeTipDialog;

import io.reactivex.functions.Action;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.AdEventReporter;
import defaultpackage.AdSwitch;
import defaultpackage.AdTask;
import defaultpackage.BasePresenter;
import defaultpackage.CoinRecordManager;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.EventTracker;
import io.reactivex.Flowable;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.IoScheduler2;
import defaultpackage.Logger;
import defaultpackage.MainScheduler;
import defaultpackage.MainThreadScheduler;
import defaultpackage.RainCallback;
import defaultpackage.RainItem;
import defaultpackage.RainManager;
import defaultpackage.RewardVideoController;
import defaultpackage.ScreenUtils;
import defaultpackage.StatsManager;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.TaskBuilder;
import defaultpackage.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class RedPackRainActivity extends BaseMvpActivity implements AdContainerCallback, AdTask.Listener {

    /**
     * View references are public fields assigned by RedPackRainActivity_ViewBinding and set back
     * to null by its unbind.
     */
    public ConstraintLayout mConstraintSecond;
    public TextView mTvTimer;
    public TextView mTvCount;
    public ImageView mIvCount;
    public ImageView mIvGuide;
    public ImageView mIvTimer;
    public ConstraintLayout mConstraintResult;
    public LottieAnimationView mLottieFirst;
    public LottieAnimationView mLottieSecond;
    public TextView mTvResult;
    public TextView mTvOpenPack;
    public TextView mTvResultTitle;
    public ImageView mIvBtnLight;

    /**
     * Packets caught during the rain, read both for the result text and as the count sent in the
     * packetRain request.
     */
    public int collectedCount;
    public AnimationDrawable guideAnimation;
    public RainManager rainManager;
    public TranslateAnimation lightAnimation;
    /**
     * The guide timer, the rain countdown and the network request, kept so onDestroy can dispose
     * any that are still running.
     */
    public Disposable rainTimerDisposable;
    public Disposable countdownDisposable;
    public Disposable packetRequestDisposable;
    /**
     * Reward video controller, created and preloaded in addPresenters and shown later from the
     * open-pack click.
     */
    public RewardVideoController coinsRequest;
    /**
     * Built on the first showCoinResultDialog call and reused by later calls.
     */
    public AdTask resultDialog;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RedPackRainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dl;
    }

    @Override
    public void initView() {
        EventTracker.track("redEnvelopeShow");
        playFirstAnimation();

        AdEventReporter.getInstance().report("page", "page", "page_red_rain");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper helper = ImmersionBarHelper.with(this);
        helper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        helper.init();
    }

    @Override
    public void addPresenters(List<BasePresenter> job) {
        // Created here rather than in initView; startRainLoad and onDestroy call it without a null
        // check.
        rainManager = new RainManager(this);

        coinsRequest = new RewardVideoController(this, 4294967296L, "getredenvelopeRainCoins", "getredenvelopeRainCoins", null, null);
        job.add(coinsRequest);
        // Loads the ad up front so it may be ready by the time the user taps to open the packets.
        coinsRequest.loadAd((Activity) this);
    }

    public void onTvOpenPackClick(View v) {
        EventTracker.track("redEnvelopeClick");
        // The light sweep runs forever (repeat count -1), so it must be cancelled explicitly once
        // the button is used.
        mIvBtnLight.setVisibility(View.GONE);
        if (lightAnimation != null) {
            lightAnimation.cancel();
        }

        mConstraintResult.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mConstraintResult, View.GONE);
        mLottieSecond.setVisibility(View.GONE);
        mTvResult.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvResult, View.GONE);
        mTvResultTitle.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvResultTitle, View.GONE);
        mTvOpenPack.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvOpenPack, View.GONE);
        // Disabling the tapped view keeps a second tap from sending a second request or dialog.
        v.setEnabled(false);

        if (AdSwitch.isAdClosed()) {
            // A count of zero is sent as 1, so a user who caught nothing still requests one
            // packet; 7 caught sends 7.
            requestPacketRain(new PacketRainRequest(UserManager.getInstance().getUser().getUserUuid(), "com.gold.wifi", collectedCount == 0 ? 1 : collectedCount));
        } else {
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog.TipBuilder().build();
            dialog.setFinishListener(new ReceiveRedEnvelopeTipDialog.OnTipFinishListener() {
                @Override
                public void onFinish() {
                    // The request is only sent from the ad callback, so with ads on, no coins are
                    // requested unless that callback runs.
                    coinsRequest.tryShowAd(RedPackRainActivity.this, new AdCallback(1) {
                        @Override
                        public void run() {
                            requestPacketRain(new PacketRainRequest(UserManager.getInstance().getUser().getUserUuid(), "com.gold.wifi", collectedCount == 0 ? 1 : collectedCount));
                        }
                    });
                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            String tag = ReceiveRedEnvelopeTipDialog.class.getName();
            dialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(dialog, fragmentManager, tag);
        }
    }

    @Override
    public void onAdStateChanged(int code, int current, int total, boolean done) {
    }

    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public boolean onDialogClose(int type) {
        // Closing the coin dialog ends the whole screen; the return value is false.
        finish();
        return false;
    }

    @Override
    public void onDestroy() {
        // The guide event is posted on every destroy, whether the flow finished or the user left
        // early.
        EventBus.getDefault().post(new showNewGuideEvent());
        rainManager.stop();
        if (lightAnimation != null) {
            lightAnimation.cancel();
        }
        if (guideAnimation != null) {
            guideAnimation.stop();
        }
        if (rainTimerDisposable != null && !rainTimerDisposable.isDisposed()) {
            rainTimerDisposable.dispose();
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (packetRequestDisposable != null && !packetRequestDisposable.isDisposed()) {
            packetRequestDisposable.dispose();
        }

        // Removing the listeners stops a late onAnimationEnd from calling showSecondPhase after
        // the screen is gone.
        if (mLottieFirst != null) {
            mLottieFirst.removeAllAnimatorListeners();
        }
        if (mLottieSecond != null) {
            mLottieSecond.removeAllAnimatorListeners();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptHttp801Exception(Http801Event event) {
        // An Http801Event ends the screen; ThreadMode.MAIN delivers it on the UI thread, so finish
        // is called there.
        finish();
    }

    /**
     * Stage one: when the intro animation ends, the listener moves on to the guide phase.
     */
    public final void playFirstAnimation() {
        mLottieFirst.setVisibility(View.VISIBLE);
        mLottieFirst.setAnimation("red_rain_first.json");
        mLottieFirst.setImageAssetsFolder("red_rain_first");
        mLottieFirst.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showSecondPhase();
            }
        });

        mLottieFirst.playAnimation();
    }


    public void startRainLoad() {
        // Stopping first keeps a repeated call from running two rains at once.
        rainManager.stop();

        //延时加载
        getWindow().getDecorView().postDelayed(() -> {
            // Builds 30 items with ids 0 to 29 and names "ice 0" to "ice 29", then starts the rain
            // with a callback bound to this activity.
            List<RainItem> items = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                RainItem item = new RainItem();
                item.setId(i);
                item.setName("ice " + i);
                items.add(item);
            }
            rainManager.start(0, items, new RainCallback(this));
        }, 500L);
    }

    public final void showSecondPhase() {
        mLottieFirst.setVisibility(View.GONE);
        mConstraintSecond.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mConstraintSecond, View.VISIBLE);

        // Assumes the guide view's background is an AnimationDrawable; any other background fails
        // this cast.
        guideAnimation = (AnimationDrawable) mIvGuide.getBackground();
        if (!guideAnimation.isRunning()) {
            guideAnimation.start();
        }

        // Emits 0 to 4, one per second starting at once, and completes right after the 4 at about
        // four seconds. Ticks 0 to 3 each set a different timer image and tick 4 changes nothing,
        // so the rain starts about four seconds after the guide appears.
        rainTimerDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 0) {
                            mIvTimer.setImageResource(R.drawable.o6);
                        } else if (aLong == 1) {
                            mIvTimer.setImageResource(R.drawable.o5);
                        } else if (aLong == 2) {
                            mIvTimer.setImageResource(R.drawable.o4);
                        } else if (aLong == 3) {
                            mIvTimer.setImageResource(R.drawable.o3);
                        }

                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger.log("wsLog", "完成");
                        showRainPhase();
                    }

                }).subscribe();
    }

    public final void showRainPhase() {
        // The countdown and the rain start together, so the timer text and the falling items stay
        // in step.
        startCountdown();
        mConstraintSecond.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mConstraintSecond, View.GONE);
        mTvTimer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTimer, View.VISIBLE);
        mTvCount.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvCount, View.VISIBLE);
        mIvCount.setVisibility(View.VISIBLE);
        startRainLoad(); //开启下雨
    }

    @SuppressLint("DefaultLocale")
    public final void startCountdown() {
        // Emits 0 to 10 once a second, and the text shows 10 minus the tick: 10, 9 … 0 seconds,
        // ending about ten seconds after the rain starts.
        countdownDisposable =
                Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS).observeOn(MainThreadScheduler.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long num) throws Exception {
                                mTvTimer.setText(String.format("倒计时：%d秒", 10 - num));
                            }
                        }).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        }).subscribe();
    }

    public final void showResult() {
        mTvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvTimer, View.GONE);
        mIvCount.setVisibility(View.GONE);
        // The second animation plays while the result views are still hidden; they appear in the
        // delayed task below.
        mLottieSecond.setAnimation("red_rain_second.json");
        mLottieSecond.setImageAssetsFolder("red_rain_second");
        mLottieSecond.playAnimation();

        // The reveal is handed to ThreadPool.runUITask with 2250 as its delay argument; the
        // isFinishing check skips it if the screen is already closing.
        ThreadPool.runUITask(new AdCallback(1) {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                mTvCount.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvCount, View.GONE);
                mTvResult.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvResult, View.VISIBLE);
                mTvResultTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvResultTitle, View.VISIBLE);
                mTvOpenPack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvOpenPack, View.VISIBLE);

                mIvBtnLight.setVisibility(View.VISIBLE);
                // Slides the light 150 dp to the right every 600 ms after a 100 ms offset,
                // restarting from the left each time.
                lightAnimation = new TranslateAnimation(0, ScreenUtils.dp2px(150), 0, 0);
                lightAnimation.setRepeatCount(-1);
                lightAnimation.setRepeatMode(Animation.RESTART);
                lightAnimation.setDuration(600);
                lightAnimation.setStartOffset(100);
                lightAnimation.setInterpolator(new LinearInterpolator());

                mIvBtnLight.startAnimation(lightAnimation);

                // The prefix has three characters, so the digits start at index 3; for a count of
                // 12 the colour and size spans cover indexes 3 to 5.
                String text = "已获得" + collectedCount + "个现金红包";
                SpannableString spanText = new SpannableString(text);
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFAAB")), 3, 3 + String.valueOf(collectedCount).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(38)), 3, 3 + String.valueOf(collectedCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvResult.setText(spanText);

            }
        }, 2250);
    }

    public final void showCoinResultDialog(int delayTime, int coinNum, String flag) {
        // The first call builds the dialog with the given delay and registers this activity as its
        // listener. Later calls reuse that dialog, keeping its listener, and apply the new amount
        // and text with a delay of 110.
        if (resultDialog == null) {
            TaskBuilder builder = new TaskBuilder(this, delayTime);
            builder.setCoinAmount(coinNum);
            builder.setPercent(false);
            builder.setTexts("coinResultBottom", flag);
            builder.setListener(this);
            resultDialog = builder.build();
            resultDialog.show();
        } else {
            TaskBuilder builder = new TaskBuilder(this, 110);
            builder.setCoinAmount(coinNum);
            builder.setPercent(false);
            builder.setTexts("coinResultBottom", flag);
            builder.applyTo(resultDialog);
            resultDialog.show();
        }
    }

    public final void requestPacketRain(PacketRainRequest request) {
        // The request runs through the IO transformer and its result is delivered through the
        // main-thread transformer, so the consumers below may touch views.
        packetRequestDisposable = StatsManager.getInstance().packetRain(request)
                .compose(IoScheduler2.ioTransformer())
                .compose(MainScheduler.getInstance().mainTransformer())
                .subscribe(new Consumer<PacketRainResponse>() {
                    @Override
                    public void accept(PacketRainResponse packetRainResponse) throws Exception {
                        if (packetRainResponse != null) {
                            int coinNum = packetRainResponse.getObtainCoin();
                            // Coins are added to the local balance and the record log before the
                            // dialog shows, so the dialog appears after they are credited.
                            UserManager.getInstance().setCoinCount(UserManager.getInstance().getCoinCount() + coinNum);
                            CoinRecordManager.getInstance(RedPackRainActivity.this)
                                    .addRecord(CoinRecordFromWhere.FROM_RED_RAIN.name, coinNum);
                            showCoinResultDialog(134, coinNum, "redRainResult");
                            EventTracker.track("redEnvelopeResultShow");
                        } else {
                            // A null response shows a failure toast and closes the screen.
                            showToast("领取失败");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ApiException gets a toast and a tracking event. Code 1001 is logged
                        // as a JSON error; 1002 with no network is logged as the local network
                        // being unavailable; any other code is logged with the display message, or
                        // "unknown" when it is empty.
                        if (throwable instanceof ApiException) {
                            showToast(((ApiException) throwable).getDisplayMessage());
                            if ("1001".equals(((ApiException) throwable).getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "packetRain",
                                        "reason", "json_error"});
                            } else if ("1002".equals((((ApiException) throwable).getCode())) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", ((ApiException) throwable).getCode(), "apiName", "packetRain",
                                        "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", ((ApiException) throwable).getCode(), "apiName", "packetRain",
                                        "reason", TextUtils.isEmpty(((ApiException) throwable).getDisplayMessage()) ? "unknown" : ((ApiException) throwable).getDisplayMessage()});
                            }
                        }
                        // Every failure closes the screen, whatever its type.
                        finish();
                    }

                });
    }

}
