/*
 * Network or WiFi speed-up page built on BaseWifiTestFragment, supplying the step labels, title
 * and result text that the base class displays. The two factories differ only in the stored type,
 * 1 for network and 0 for WiFi, which getItemNames maps to speedUpDescs or speedUpTitles. initView
 * reports the page, lets the base set up, then either shows the result at once when a speed-up was
 * recorded in the last twenty minutes or runs the test items. showTestResult reuses the stored
 * percentage for a recent run, or records the time and stores a new random one.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import defaultpackage.AppPreferences;
import defaultpackage.EventTracker;

import java.util.Random;

public class NetworkSpeedUpFragment extends BaseWifiTestFragment {

    public static final String[] speedUpTitles =
            { "优化WiFi连接引擎", "优化WiFi信号频段干扰", "优化WiFi内存，减少网络丢包" };

    public static final String[] speedUpDescs =
            { "减少延迟，优化网络稳定性", "优化无线模块内核，提升速度", "优化Host/DNS域服务器" };

    public String functionEntrance;

    /**
     * Stores type 1, so getItemNames returns speedUpDescs.
     */
    public static NetworkSpeedUpFragment newNetSpeedUpInstance(String exType,
                                                               String functionEntrance) {
        final NetworkSpeedUpFragment netWorkSpeedUpFragment = new NetworkSpeedUpFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("key_type", 1);
        bundle.putString("ex_type", exType);
        bundle.putString("key_function_entrance", functionEntrance);
        netWorkSpeedUpFragment.setArguments(bundle);
        return netWorkSpeedUpFragment;
    }

    /**
     * Stores type 0, so getItemNames returns speedUpTitles.
     */
    public static NetworkSpeedUpFragment newWifiSpeedUpInstance(String exType,
                                                                String functionEntrance) {
        final NetworkSpeedUpFragment wifiSpeedUpFragment = new NetworkSpeedUpFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("key_type", 0);
        bundle.putString("ex_type", exType);
        bundle.putString("key_function_entrance", functionEntrance);
        wifiSpeedUpFragment.setArguments(bundle);
        return wifiSpeedUpFragment;
    }

    public final String getFunctionEntrance() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("key_function_entrance");
        }
        return "";
    }

    public final int getType() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("key_type", 0);
        }
        return 0;
    }

    @Override
    public String[] getItemNames() {
        return getType() == 0 ? speedUpTitles : speedUpDescs;
    }

    @Override
    public void showTestResult(boolean recentTested) {
        // This event sends the entrance under "key_function_entrance", while the page-show event
        // in initView uses "functionEntrance".
        EventTracker.track("wifiSpeedUpResultPageShow",
                new String[]{
                        "ifFirst", isFirstIn() ? "Firstin" : "UnFirstin",
                        "key_function_entrance", functionEntrance});
        super.showTestResult(recentTested);

        int speed;
        // A recent run shows the stored percentage; a new run records the time and stores a new
        // value. nextInt(26) gives 0 to 25, so the percentage is 50 to 75, e.g. 62 produces the
        // text "网络已加速,提升62%".
        if (recentTested) {
            speed = AppPreferences.getWifiSpeedUpPercent();
        } else {
            AppPreferences.recordNetSpeedUpTime();
            speed = new Random().nextInt(26) + 50;
            AppPreferences.setWifiSpeedUpPercent(speed);
        }

        final String speedStr = String.format("网络已加速,提升%d%%", speed);
        mTvTestResult.setText(speedStr);
        showResultAds();
    }

    @Override
    public String getTitleText() {
        return "网络加速";
    }

    @Override
    public void initView(View view) {
        // Read before super.initView, since showTestResult reports it in its event.
        functionEntrance = getFunctionEntrance();
        EventTracker.track("wifiSpeedUpPageShow",
                new String[]{
                        "ifFirst", isFirstIn() ? "Firstin" : "UnFirstin",
                        "functionEntrance", functionEntrance});
        super.initView(view);
        final long currentTime = System.currentTimeMillis();
        // 20分钟内已加速过，直接显示结果
        if ((currentTime - AppPreferences.getNetSpeedUpTime())
                < 1200000L) {
            addItemViews();
            showTestResult(true);
        } else {
            runTestItems();
        }
    }
}
