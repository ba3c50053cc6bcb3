package com.dormelin.go2.wifi_clean.mvp.view.activity;

import com.components.BaseMvpActivity;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.WifiHomeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import defaultpackage.MessageEvent;

/**
 * Main page of the clean (Wi-Fi) edition, opened by SplashActivity.goToMainPage() when
 * AdSwitch.isCleanMainEnabled(). It hosts WifiHomeFragment; the pages it opens go on top of it
 * through startFragment. The tips its pages post as MessageEvent are shown as toasts.
 */
public class MainCleanActivity extends BaseMvpActivity {

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentByTag(WifiHomeFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, WifiHomeFragment.newInstance(), WifiHomeFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        showToast(event.getMessage());
    }
}
