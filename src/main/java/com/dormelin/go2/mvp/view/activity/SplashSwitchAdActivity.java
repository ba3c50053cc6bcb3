/*
 * Shows the "switch" ad from AdManager3 and closes the page if no ad has appeared within 3
 * seconds. addPresenters registers the presenter, and onAdReady loads the ad and starts the close
 * timer. onAdStateChanged cancels the timer once the ad shows, and onDestroy cancels it as well.
 */
package com.dormelin.go2.mvp.view.activity;

import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;

import defaultpackage.ScreenUtils;
import defaultpackage.AdManager3;
import defaultpackage.BasePresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.AdPresenter;

import java.util.List;

public class SplashSwitchAdActivity extends BaseMvpActivity implements AdPresenterView {

    public AdPresenter switchPresenter;
    public CountDownTimer closeTimer;
    public boolean adShown;

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        switchPresenter = AdManager3.getInstance().getAdPresenter("switch");
        presenterList.add(switchPresenter);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return findViewById(R.id.i9);
    }

    @Override
    public int[] getAdMargins() {
        // Five margin values passed to the ad presenter, used as they stand.
        return new int[]{8388693, 0, 120, 0, 16};
    }

    @Override
    public int getLayoutId() {
        return R.layout.ae;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
    }

    @Override
    public void onAdReady() {
        int windowWidth = ScreenUtils.getScreenWidth();
        // The screen width is used for both ad dimensions, giving a square request.
        switchPresenter.loadAd(this, windowWidth, windowWidth);
        // Close the page after 3 seconds unless the ad has been shown
        closeTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skips finish when the activity is already destroyed or the ad has appeared.
                if (!isDestroyed() && !adShown) {
                    finish();
                }
            }
        };
        closeTimer.start();
    }

    @Override
    public void onAdStateChanged(boolean displayReady, boolean shown) {
        // A later false value does not restart a cancelled timer.
        adShown = shown;
        if (adShown && closeTimer != null) {
            closeTimer.cancel();
        }
    }

    @Override
    public void onAdLoadStart() {
    }

    @Override
    public void onAdClose() {
        // No-op
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.ba;
    }
}
