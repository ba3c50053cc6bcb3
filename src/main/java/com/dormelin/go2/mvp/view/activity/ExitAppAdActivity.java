/*
 * Shows the "app_exit" ad in a square area as wide as the screen, then closes the page when the ad
 * reports closed or when a 3-second timer runs out. addPresenters must have run before initView,
 * since initView calls loadAd on the presenter that addPresenters fetches. The timer and the ad
 * callback share the adClosed flag and the timer field, and both onDestroy and onAdStateChanged
 * cancel the timer. The back key does nothing on this page.
 */
package com.dormelin.go2.mvp.view.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;

import defaultpackage.AdManager3;
import defaultpackage.AdPresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.BasePresenter;
import defaultpackage.ScreenUtils;

import java.util.List;

/**
 * 退出应用弹退出广告
 */
public class ExitAppAdActivity extends BaseMvpActivity implements AdPresenterView {

    public AdPresenter adPresenter;
    public boolean adClosed;
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.a5;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.ba;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void initView() {
        // The screen width is passed as both width and height, so the ad is requested as a square:
        // a 1080 px wide screen asks for 1080 × 1080.
        int dimensionPixelOffset = ScreenUtils.getScreenWidth();
        adPresenter.loadAd(this, dimensionPixelOffset, dimensionPixelOffset);

        // The page closes itself 3 s after start unless the ad has reported closed. Once it has,
        // the timer is cancelled and the page closes at once.
        countDownTimer = new  CountDownTimer (3 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // isDestroyed stops a late tick from finishing a page already torn down; adClosed
                // being true means onAdStateChanged has already called finish.
                if (!isDestroyed() && !adClosed) {
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public int[] getAdMargins() {
        return new int[] {
                Gravity.BOTTOM | Gravity.END,
                0, 120,
                0, 16
        };
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter comes from the shared AdManager3 instance under the "app_exit" key; adding
        // it to the given list hands it to the base activity.
        adPresenter = AdManager3.getInstance().getAdPresenter("app_exit");
        presenters.add(adPresenter);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return findViewById(R.id.i9);
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView created the timer; cancelling keeps
        // onFinish from running after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdStateChanged(boolean adShown, boolean adClosed) {
        // The flag is stored before finishing so a timer tick still in flight sees it and skips
        // its own finish.
        this.adClosed = adClosed;
        if (this.adClosed) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }
    }
}
