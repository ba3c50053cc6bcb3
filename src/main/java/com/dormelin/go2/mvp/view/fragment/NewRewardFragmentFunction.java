/*
 * Runs the same three-second countdown-to-rewarded-video dialog as NewRewardFragment, with a
 * single countdown text view and no frame or sweep animations. Each tick updates the text.
 * Completion, or an earlier tap on the text, calls getReward, which starts the ad through
 * requestBonus and clears the stored new-reward flags. For non-VIP users the dialog's window is
 * hidden while a ReceiveRedEnvelopeTipDialog runs, and the video is shown from its finish
 * callback. The countdown is disposed in both onDestroyView and onDestroy.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

public class NewRewardFragmentFunction extends BaseMvpDialogFragment implements View.OnClickListener, DialogView {

    public TextView countdownText;

    public RewardPresenter rewardView;
    /**
     * Created lazily on the first requestBonus call and reused after that. It is released in
     * onDestroyView.
     */
    public QuizBoxVideoAd bonusAd;

    /**
     * Handle of the three-second countdown. Disposing it cancels the pending automatic getReward
     * call.
     */
    public Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.dd;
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

        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The countdown text is also the tap target for claiming early.
        countdownText = view.findViewById(R.id.a0b);
        countdownText.setOnClickListener(this);

        // The first-show flag is read for the event before it is cleared, so only the first show
        // reports Firstin.
        EventTracker.track("newCashPage1Show", "ifFirst", AppPreferences.isNewRedFirstPageFirstShow() ? "Firstin" : "UnFirstin");
        AppPreferences.clearNewRedFirstPageFirstShow();
        EventTracker.track("newCashPageShow");
        AdEventReporter.getInstance().report(
                "page",
                "page",
                "page_red_pack");

        // Started after countdownText is assigned, because each tick writes to it.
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

        if (bonusAd != null) {
            bonusAd.release();
        }
        // Stops a pending completion from calling getReward, which needs the dialog and activity,
        // after the view is gone.
        disposeCountdown();
    }

    public final void getReward() {
        requestBonus();
        AppPreferences.clearNewReward();
        AppPreferences.clearNewRedFirstPageFirstClick();
        EventTracker.track("newCashPageGetButtonClick");
    }

    public void requestBonus() {

        // One ad object per fragment. The listener is attached only on creation.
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
                    // closes.
                    showToast(getContext().getString(R.string.il));
                    EventBus.getDefault().post(new showNewGuideEvent());
                    dismissAllowingStateLoss();
                }
            });
        }

        // The ad's own toast is enabled only for VIP users.
        bonusAd.setShowToast(AdSwitch.isVipUser());
        AdCallback rewardTask = new AdCallback(1) {
            @Override
            public void run() {
                bonusAd.show(1, 0,0,0);
            }
        };
        // Non-VIP users see the tip dialog first, while this dialog's decor view is hidden rather
        // than dismissed. The video starts only from the tip's finish callback.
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
            getFragmentManager().beginTransaction()
                    .add(dialog, ReceiveRedEnvelopeTipDialog.class.getName())
                    .commitAllowingStateLoss();
        } else {
            rewardTask.execute();
        }

        EventTracker.track("newCashVideoPaly");
    }

    public final void startCountdown() {

        // Emits 1, 2 and 3 one second apart on the io scheduler, starting after one second, then
        // completes. Values are observed on the main thread.
        countdownDisposable = Observable.intervalRange(1, 3, 1, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(MainThreadScheduler.get())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.e("test", "====> " + aLong);
                        if (countdownText != null) {
                            int max = 3;
                            // 3 minus the tick gives 2, 1 and 0.
                            int clock = (int) (max - aLong);
                            countdownText.setText(getString(R.string.d8, clock));
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the third tick unless the countdown was disposed first.
                        getReward();
                    }
                })
                .subscribe();
    }

    public final void disposeCountdown() {
        // The guard makes repeat calls harmless.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Calling this a second time after onDestroyView does nothing, because disposeCountdown
        // checks isDisposed.
        disposeCountdown();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a0b:
                // The handle reads as disposed once the countdown has completed or an earlier tap
                // stopped it. Either way getReward has already run, so this avoids a second ad
                // request.
                if (countdownDisposable != null && countdownDisposable.isDisposed()) {
                    break;
                }
                // Disposed before getReward so that completion cannot call it again.
                disposeCountdown();
                getReward();
                break;
            default:
                break;
        }
    }
}
