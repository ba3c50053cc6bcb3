/*
 * Shows a dialog that counts down three seconds and then starts a rewarded video through
 * QuizBoxVideoAd. Tapping the countdown text starts the video early. initView wires the clicks,
 * starts the frame and sweep animations, logs page-show events and starts the countdown.
 * Completion calls getReward, which calls requestBonus and clears the stored new-reward flags. For
 * non-VIP users the dialog's window is hidden while a ReceiveRedEnvelopeTipDialog runs first, and
 * the video is shown only when that dialog finishes. onDestroyView cancels the animators, releases
 * the ad and disposes the countdown, so no ad request fires after the view is gone.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.event.showNewGuideEvent;

import defaultpackage.AdCallback;
import defaultpackage.AdEventReporter;
import defaultpackage.AdSettings;
import defaultpackage.AdSwitch;
import io.reactivex.functions.Action;
import defaultpackage.AppComponent;
import defaultpackage.AppPreferences;
import defaultpackage.BasePresenter;
import io.reactivex.functions.Consumer;
import defaultpackage.DialogView;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.EventTracker;
import defaultpackage.MainThreadScheduler;
import io.reactivex.Observable;
import defaultpackage.QuizBoxVideoAd;
import defaultpackage.RewardPresenter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewRewardFragment extends BaseMvpDialogFragment implements View.OnClickListener, DialogView {

    public ImageView frameImage;
    public AnimationDrawable frameAnimation;
    public ObjectAnimator alphaAnimator, translateAnimator;
    public AnimatorSet playSet, animatorSet;
    public TextView tipText, countdownText;
    public ImageView sweepImage;
    /**
     * Horizontal travel of the sweep image in pixels. It is the measured width of countdownText
     * minus the width of the sweep image, and is set inside startSweepAnimation.
     */
    public int sweepWidth;

    /**
     * Registered in addPresenters. The ad listener calls refresh on it after a reward.
     */
    public RewardPresenter rewardView;
    /**
     * Created lazily on the first requestBonus call and reused after that. It is released in
     * onDestroyView.
     */
    public QuizBoxVideoAd bonusAd;

    /**
     * Handle of the three-second countdown. Disposing it stops the ticks and the automatic
     * getReward call.
     */
    public Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.dc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.eu);
    }

    @Override
    public void initView(View view) {

        // Tapping outside or pressing back closes the dialog. onDestroyView then disposes the
        // countdown, so the video never starts on its own.
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);

        view.findViewById(R.id.tl).setOnClickListener(this);
        countdownText = view.findViewById(R.id.yl);
        frameImage = view.findViewById(R.id.jz);
        tipText = view.findViewById(R.id.a3j);
        sweepImage = view.findViewById(R.id.iz);
        view.findViewById(R.id.j_).setOnClickListener(this);
        countdownText.setOnClickListener(this);

        // The background of frameImage must be an AnimationDrawable, or this cast throws
        // ClassCastException. The animation is started only if it is not already running.
        frameAnimation = (AnimationDrawable) frameImage.getBackground();
        if (!frameAnimation.isRunning())
            frameAnimation.start();

        // VIP users don't see the tip text. This matches requestBonus, which skips the tip dialog
        // for them.
        tipText.setVisibility(AdSwitch.isVipUser() ? View.GONE : View.VISIBLE);
        startSweepAnimation();

        // The first-show flag is read for the event before it is cleared, so only the first show
        // reports Firstin.
        EventTracker.track("newCashPage1Show", "ifFirst", AppPreferences.isNewRedFirstPageFirstShow() ? "Firstin" : "UnFirstin");
        AppPreferences.clearNewRedFirstPageFirstShow();
        EventTracker.track("newCashPageShow");
        AdEventReporter.getInstance().report(
                "page",
                "page",
                "page_red_pack");

        // Started last, after countdownText is found, because each tick writes to it.
        startCountdown();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

        rewardView = new RewardPresenter(getActivity());
        presenters.add(rewardView);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (translateAnimator != null) {
            translateAnimator.cancel();
        }
        if (bonusAd != null) {
            bonusAd.release();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        if (playSet != null) {
            playSet.cancel();
        }
        // Without this the countdown could still complete and call getReward, which uses getDialog
        // and the activity, after the view is destroyed.
        disposeCountdown();
    }

    /**
     * Shared end point of countdown completion and of an early tap on the countdown text. It
     * clears the stored new-reward and first-click flags after the ad request has started, then
     * logs the click.
     */
    public final void getReward() {
        requestBonus();
        AppPreferences.clearNewReward();
        AppPreferences.clearNewRedFirstPageFirstClick();
        EventTracker.track("newCashPageGetButtonClick");
    }

    public void requestBonus() {

        // One ad object per fragment. Its listener is attached only here, so repeat calls reuse
        // both.
        if (bonusAd == null) {
            bonusAd = new QuizBoxVideoAd(getActivity(), AppComponent.getInstance().getUserComponent().getUserId(),
                    2097152L, AdSettings.class,
                    null, "getNewUserBonusad", "getNewUserBonusad");
            bonusAd.setStatParams("coinGet", "newUserRedBag");
            bonusAd.setListener(new QuizBoxVideoAd.AdListener() {
                @Override
                public void onReward(int coinAdded, final int coinTotal, final boolean isToast) {
                    rewardView.refresh();
                }

                @Override
                public void onFailed(int errCode) {

                    // On failure the user gets a toast, showNewGuideEvent is posted and the dialog
                    // is dismissed without checking saved state.
                    showToast(getContext().getString(R.string.il));
                    EventBus.getDefault().post(new showNewGuideEvent());
                    dismissAllowingStateLoss();
                }
            });
        }

        // The ad's own toast is enabled only for VIP users.
        bonusAd.setShowToast(AdSwitch.isVipUser());
        // The show call is wrapped so it can run either right away or from the tip dialog's finish
        // callback.
        AdCallback rewardTask = new AdCallback(1) {
            @Override
            public void run() {
                bonusAd.show(1, 0,0,0);
            }
        };
        // For non-VIP users the decor view is made invisible instead of dismissing the dialog.
        // This keeps this fragment and its ad listener alive while the tip dialog shows.
        if (!AdSwitch.isVipUser()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setVisibility(View.INVISIBLE);
            }
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog.TipBuilder().build();
            dialog.setFinishListener(new ReceiveRedEnvelopeTipDialog.OnTipFinishListener() {
                @Override
                public void onFinish() {
                    rewardTask.execute();
                }
            });
            // commitAllowingStateLoss lets this run from countdown completion even after the host
            // state has been saved.
            getFragmentManager().beginTransaction()
                    .add(dialog, ReceiveRedEnvelopeTipDialog.class.getName())
                    .commitAllowingStateLoss();
        } else {
            rewardTask.execute();
        }

        EventTracker.track("newCashVideoPaly");
    }

    public final void startCountdown() {

        // intervalRange(1, 3, 1, 1) emits 1, 2 and 3 one second apart on the io scheduler,
        // starting after one second. Values are moved to the main thread before they touch views.
        countdownDisposable = Observable.intervalRange(1, 3, 1, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(MainThreadScheduler.get())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (countdownText != null) {
                            int max = 3;
                            // 3 minus the tick gives 2, 1 and 0 for ticks 1, 2 and 3.
                            int clock = (int) (max - aLong);
                            countdownText.setText(getString(R.string.gy, clock));
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on the main thread right after the third tick, about three seconds
                        // after start, unless the countdown was disposed first.
                        getReward();
                    }
                })
                .subscribe();
    }

    public final void startSweepAnimation() {

        // Both widths are known only after layout, so measuring waits for a runnable posted on
        // each view in turn.
        countdownText.post(new Runnable() {
            @Override
            public void run() {
                sweepWidth = countdownText.getMeasuredWidth();
                sweepImage.post(new Runnable() {
                    @Override
                    public void run() {
                        int w = sweepImage.getMeasuredWidth();
                        // Example: countdownText 300px wide and sweepImage 60px wide give a travel
                        // of 240px, so the image's right edge stops at the text's right edge.
                        sweepWidth -= w;  // 右边界
                        ObjectAnimator bgMoveAnim = ObjectAnimator.ofFloat(sweepImage, "translationX", 0, sweepWidth);
                        bgMoveAnim.setRepeatCount(ValueAnimator.INFINITE);
                        bgMoveAnim.setRepeatMode(ValueAnimator.RESTART);
                        bgMoveAnim.setDuration(1000);
                        bgMoveAnim.setInterpolator(new AccelerateInterpolator());
                        // Alpha goes from 0 to 1 to 0 over the same 1000 ms as the move, so the
                        // image fades in and out on every pass.
                        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(sweepImage, "alpha", 0f, 1f, 0f);
                        bgAlphaAnim.setRepeatCount(ValueAnimator.INFINITE);
                        bgAlphaAnim.setRepeatMode(ValueAnimator.RESTART);
                        bgAlphaAnim.setDuration(1000);
                        bgAlphaAnim.setInterpolator(new AccelerateInterpolator());

                        // Kept in a field so onDestroyView can cancel the infinite repeat.
                        playSet = new AnimatorSet();
                        playSet.playTogether(bgMoveAnim, bgAlphaAnim);
                        playSet.start();
                    }
                });
            }
        });
    }

    public final void disposeCountdown() {
        // The guard makes repeat calls, and calls before startCountdown, do nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so it does not throw after state is
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tl:
                dismissAllowingStateLoss();
                break;
            case R.id.j_:
                // Clears WalkPageFragment's static newGuideShown before posting the event, then
                // closes without a reward.
                WalkPageFragment.newGuideShown = false;
                EventBus.getDefault().post(new showNewGuideEvent());
                dismissAllowingStateLoss();
                break;
            case R.id.yl:
                // In RxJava a subscription is marked disposed once it completes. A disposed handle
                // therefore means the countdown has already completed or an earlier tap stopped
                // it, and in both cases getReward has already run. Breaking here avoids a second
                // ad request.
                if (countdownDisposable != null && countdownDisposable.isDisposed()) {
                    break;
                }
                // Disposed first so that completion cannot also call getReward.
                disposeCountdown();
                getReward();
                break;
            default:
                break;
        }
    }
}
