/*
 * Shows Baidu CPU news content by channel. A horizontal RecyclerView of channel tabs sits above a
 * container that holds one CpuAdView at a time. initView makes sure a persistent 16-character user
 * id exists, builds the tabs and loads the first channel, and tapping a tab replaces the view
 * through loadAd. Pause, resume and destroy are forwarded to the current CpuAdView. Visibility
 * changes log how long the tab was shown and ask the "news" controller from AdManager3 to show an
 * ad.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import defaultpackage.AdContainerCallback;
import defaultpackage.AdManager3;
import defaultpackage.AppPreferences;
import defaultpackage.ChannelAdapter;
import defaultpackage.ChannelItem;
import defaultpackage.EventTracker;
import defaultpackage.BasePresenter;
import defaultpackage.PageView;
import defaultpackage.RewardVideoController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NewsFragment extends BaseMvpFragment implements PageView, AdContainerCallback {

    /**
     * Assigned, together with containerNews, by NewsFragment_ViewBinding.
     */
    public RecyclerView rvType;
    public ChannelAdapter typeAdapter;

    /**
     * View for the current channel. It is replaced and the old one destroyed on each loadAd.
     */
    public CpuAdView adView;
    public RelativeLayout containerNews;
    /**
     * Sent as the custom user id in every request, so all channels share it.
     */
    public String userId;

    public RewardVideoController newsProvider;
    /**
     * Stays zero until initView runs. setUserVisibleHint uses that to skip timing before the view
     * exists.
     */
    public long showStartTime;
    /**
     * Guards onResume so that only later resumes reach the ad view.
     */
    public boolean firstResume = true;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.de;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View mRootView) {

        userId = AppPreferences.getOuterId();
        if (TextUtils.isEmpty(userId)) {
            // A UUID without dashes has 32 hex characters. The first 16 are kept and saved, so
            // later launches reuse the same id.
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppPreferences.setOuterId(userId);
        }

        List<ChannelItem> tabs = new ArrayList<>();
        tabs.add(new ChannelItem(1021, "热点"));
        tabs.add(new ChannelItem(1001, "娱乐"));
        tabs.add(new ChannelItem(1002, "体育"));
        tabs.add(new ChannelItem(1003, "图片"));
        tabs.add(new ChannelItem(1005, "手机"));
        tabs.add(new ChannelItem(1006, "财经"));
        tabs.add(new ChannelItem(1007, "汽车"));
        tabs.add(new ChannelItem(1008, "房产"));
        typeAdapter = new ChannelAdapter(R.layout.ec, tabs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvType.setLayoutManager(layoutManager);
        typeAdapter.attachToRecyclerView(rvType);
        // Each tab tap rebuilds the news view for that channel, even if the tab is already
        // selected.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> loadAd(typeAdapter.getItem(position)));
        // The first tab, channel 1021, is shown by default.
        loadAd(tabs.get(0));
        // Set after the first load. This also enables the visibility timing in setUserVisibleHint.
        showStartTime = System.currentTimeMillis();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

        newsProvider = AdManager3.getInstance().getController("news");
        presenters.add(newsProvider);
    }

    @Override
    public void initListener(View mRootView) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Returns early when detached or before any channel has loaded. Otherwise the SDK view is
        // destroyed, and any exception is swallowed so teardown continues.
        if ((getActivity() == null) || (adView == null)) {
            return;
        }
        try {
            adView.onDestroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same guard as in onDestroyView. Exceptions from the SDK view are ignored.
        if ((getActivity() == null) || (adView == null)) {
            return;
        }
        try {
            adView.onPause();
        } catch (Exception ignored) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the ad view was just created in initView. Only
        // later resumes are forwarded to it.
        if (firstResume) {
            firstResume = false;
            return;
        }
        if ((getActivity() == null) || (adView == null)) {
            return;
        }
        try {
            adView.onResume();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before initView. Timing starts only once showStartTime has
        // been set.
        if (showStartTime > 0) {
            if (isVisibleToUser) {
                showStartTime = System.currentTimeMillis();
            } else {
                // Reports elapsed whole seconds. For example, 95,400 ms since the tab became
                // visible reports 95.
                EventTracker.track(
                        "NewsShowTime",
                        "functionEntrance", "Tab",
                        "NewsShowTime", String.valueOf((System.currentTimeMillis() - showStartTime) / 1000));
            }
        }
        if (isVisibleToUser && newsProvider != null) {
            // Asks the news controller to show an ad every time the tab becomes visible.
            newsProvider.showAd(getActivity(), null);
        }
    }

    public final void loadAd(ChannelItem item) {
        // Marks the tab as selected before the view is rebuilt.
        typeAdapter.selectItem(item);
        CPUWebAdRequestParam cpuWebAdRequestParam = new CPUWebAdRequestParam.Builder().setLpFontSize(CpuLpFontSize.LARGE)
                .setLpDarkMode(false)
                .setCustomUserId(userId)
                .build();
        // The previous view is destroyed before the new one is created, so only one is alive.
        if (adView != null) {
            try {
                adView.onDestroy();
            } catch (Exception ignored) {
            }
        }
        // The channel id picks the content, and the app id comes from a string resource.
        adView = new CpuAdView(getContext(), getString(R.string.baidu_cpu_app_id), item.getId(), cpuWebAdRequestParam);
        adView.requestData();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Clearing first keeps exactly one view in the container, centered.
        containerNews.removeAllViews();
        containerNews.addView(adView, params);
    }

    @Override
    public void onAdLoad(String placeId) {

    }
}
