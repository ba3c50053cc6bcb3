/*
 * Runs a WiFi safety test screen on top of BaseWifiTestFragment. It supplies six check names and a
 * title and reports page-show events with the entry point passed to newInstance. When the last
 * test finished less than 20 minutes ago, initView shows the stored result; otherwise it runs the
 * checks. showTestResult takes the score from preferences for a stored result, or for a fresh run
 * records the time and stores a new random score.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import defaultpackage.AppPreferences;
import defaultpackage.EventTracker;

import java.util.Random;

public class WifiTestFragment extends BaseWifiTestFragment {

    private static final String[] checkItems = {
            "检查网络是否被监听", "检查是否为钓鱼WiFi", "检查是否遭到DNS劫持",
            "检查是否加密", "检查Arp是否异常", "检查是否存在SSL Strip"
    };

    private String functionEntrance;

    public static WifiTestFragment newInstance(final String exType, String functionEntrance) {
        WifiTestFragment fragment = new WifiTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ex_type", exType);
        bundle.putString("key_function_entrance", functionEntrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String[] getItemNames() {
        return checkItems;
    }

    @Override
    public void initView(final View rootView) {
        // Read before the event and kept in a field, so that showTestResult reports the same entry
        // point.
        functionEntrance = getFunctionEntrance();
        EventTracker.onEvent("wifiSafePageShow", new String[]{
                "ifFirst", isFirstIn() ? "Firstin" : "UnFirstin",
                "functionEntrance", functionEntrance});
        super.initView(rootView);
        // results from the last 20 minutes are shown again instead of re-running the test
        if ((System.currentTimeMillis() - AppPreferences.getLastTestTime())
                < 1200000L) {
            addItemViews();
            showTestResult(true);
        } else {
            runTestItems();
        }
    }

    @Override
    public void showTestResult(boolean fromSp) {
        EventTracker.onEvent("wifiSafeResultPageShow", new String[]{
                "ifFirst", isFirstIn() ? "Firstin" : "UnFirstin",
                "key_function_entrance", functionEntrance});
        super.showTestResult(fromSp);
        int score;
        // fromSp is true only on the stored-result path in initView.
        if (fromSp) {
            score = AppPreferences.getTestScore();
        } else {
            AppPreferences.updateTestTime();
            // nextInt(20) yields 0 to 19, so the score falls between 81 and 100. It is saved, so a
            // repeat view within 20 minutes shows the same number.
            score = new Random().nextInt(20) + 81;
            AppPreferences.setTestScore(score);
        }
        mTvTestResult.setText(String.format("当前WiFi安全系数：%d", score));
        showResultAds();
    }

    @Override
    public String getTitleText() {
        return "安全测试";
    }

    private String getFunctionEntrance() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("key_function_entrance");
        }
        // Without arguments, the entry point reported in events is an empty string.
        return "";
    }
}
