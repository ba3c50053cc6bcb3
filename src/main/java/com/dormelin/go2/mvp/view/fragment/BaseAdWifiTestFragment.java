/*
 * Builds the ad part of a WiFi test result page. fillAdList creates an interstitial presenter and
 * a feed ad presenter from the ex_type argument. initData then loads the feed ad, a KsAdSDK entry
 * element and a paged NativeCPUManager news feed, and showResultAds swaps the main layout for the
 * ad layout and shows them. News pages arrive through onAdLoaded into newsCacheList, and
 * appendNewsItems moves them ten at a time into adapterDataList as the scroll view reaches bottom,
 * asking for more when the cache runs low. isLoadingAd, pageIndex and newsPageRetried hold the
 * shared paging state, and onDestroyView nulls the lists so late callbacks stop early.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.facecm.xy.mvp.presenter.CleanResultAdPresenter;
import com.gold.wifi.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ui.window.WindowHelper;
import com.dormelin.go2.MyApplication;

import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.AdEventReporter;
import defaultpackage.AdFragmentCallback;
import defaultpackage.AdManager3;
import defaultpackage.AppPreferences;
import defaultpackage.AdSwitch;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.Logger;
import defaultpackage.NewsAdapter;
import defaultpackage.RewardVideoController;
import defaultpackage.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @description: wifi测试结果页，带新闻列表
 */
public abstract class BaseAdWifiTestFragment extends BaseMvpFragment
        implements AdFragmentCallback, AdContainerCallback, NativeCPUManager.CPUAdListener {

    public NestedScrollView svContent;
    public View ctl_layout;  // 原主页面
    public View ll_ad_layout;
    public FrameLayout mAdContainerView1;    // 原主页面内的广告区域
    public FrameLayout mAdContainerView2;    // 头部广告容器view（快手广告）
    public RecyclerView rvNews;

    public RewardVideoController interstitialAdPresenter;
    public CleanResultAdPresenter feedAdPresenter;
    public String exType;

    public String adScene;
    public int pageIndex = 1;
    public NativeCPUManager cpuAdManager;
    public boolean isLoadingAd;
    public KsEntryElement entryElement;
    public NewsAdapter newsAdapter;
    public List<IBasicCPUData> newsCacheList, adapterDataList;
    public boolean entryAdShown;// 头部广告view是否已添加
    public int scrollOffset;

    private boolean newsPageRetried;

    @Override
    public void initView(View parentView) {
        Rect rect = new Rect();
        svContent.getHitRect(rect);
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stores the previous position, which resetAdLayoutParams later scrolls back to.
                scrollOffset = oldScrollY;
                // 滑动到底部了
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Reached when scrollY equals child height minus view height; for example,
                    // content of 3000 in a 1200 view triggers at scrollY 1800 and shows the next
                    // batch of up to ten cached items.
                    appendNewsItems();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Screen width minus 24 is the ad width, and the feed ad gets that width plus a second
        // value 12 smaller, e.g. 1080 gives 1056 and 1044. feedAdPresenter is created in
        // fillAdList, so that must run before this.
        int screenWidth = ScreenUtils.getScreenWidth() - 2 * 12;
        feedAdPresenter.loadAd(getActivity(), screenWidth, screenWidth - 12);

        loadEntryAd(screenWidth);
        initNewsFeed();
    }

    /**
     * 加载入口广告
     */
    public final void loadEntryAd(int screenWidth) {
        // With the switch off, entryElement stays null and addEntryAdView does nothing.
        if (!AdSwitch.isKsEntryEnabled()) {
            return;
        }
        try {
            // The position id comes from a string resource; a parse failure or any SDK exception
            // lands in the catch below and leaves the entry ad absent.
            long entryPosId = Long.parseLong(getString(R.string.ks_content_pos_id));
            KsScene kScene = new KsScene.Builder(entryPosId).build();
            kScene.setWidth(screenWidth);
            KsAdSDK.getLoadManager().loadEntryElement(kScene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
                @Override
                public void onEntryLoad(@Nullable KsEntryElement entryElement) {
                    if (entryElement != null) {
                        // 滑动打开类型的入口
                        if (entryElement.getEntryViewType() == 5) {
                            entryElement.setEnableSlideAutoOpen(true);
                        }
                        // This callback and showResultAds both call addEntryAdView; whichever
                        // comes second finds entryAdShown set and adds nothing, so the view is
                        // added once in either order.
                        BaseAdWifiTestFragment.this.entryElement = entryElement;
                        addEntryAdView();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (getActivity() != null && getActivity().isFinishing()) {
                        return;
                    }
                }
            }, false);
        } catch (Throwable e) {
            // 入口广告加载失败时忽略
        }
    }

    /**
     * 初始化新闻列表
     */
    public final void initNewsFeed() {
        if (!AdSwitch.isNewsFeedEnabled()) {
            return;
        }
        // The manager reports each page back to this fragment through onAdLoaded or onAdError.
        cpuAdManager = new NativeCPUManager(getActivity(), getString(R.string.baidu_cpu_app_id), this);
        cpuAdManager.setLpFontSize(CpuLpFontSize.LARGE);
        String myCustomUserId = AppPreferences.getOuterId();
        // The user id is generated once as the first 16 hex characters of a dash-free UUID and
        // saved, so later sessions send the same id.
        if (TextUtils.isEmpty(myCustomUserId)) {
            myCustomUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppPreferences.setOuterId(myCustomUserId);
        }
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(myCustomUserId);
        cpuAdManager.setRequestParameter(builder.build());
        cpuAdManager.setRequestTimeoutMillis(10000);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNews.setLayoutManager(layoutManager);
        // newsCacheList holds everything fetched; adapterDataList holds what is displayed, filled
        // from the cache in index order by appendNewsItems, so it mirrors the cache's first
        // entries.
        newsCacheList = new ArrayList<>();

        adapterDataList = new ArrayList<>();
        newsAdapter = new NewsAdapter(R.layout.eb, adapterDataList);
        newsAdapter.bindToRecyclerView(rvNews);

        // Paging starts at page 1; onAdLoaded then fetches page 2 at once.
        loadNextNewsPage();
    }

    /**
     * 加载下一页
     */
    public final void loadNextNewsPage() {
        if (isLoadingAd) {   // 正在加载不重复请求
            return;
        }
        // Cleared again in onAdLoaded and onAdError; until one of them runs, every other call
        // returns early.
        isLoadingAd = true;
        // Post-increment requests the current page and advances the counter, e.g. page 1 is
        // requested and pageIndex becomes 2.
        cpuAdManager.loadAd(pageIndex++, 1022, true);
    }

    /**
     * 显示结果页广告
     */
    public void showResultAds() {
        // Hides the original page and shows the ad layout before the entry view and news list are
        // attached.
        ctl_layout.setVisibility(View.GONE);
        ll_ad_layout.setVisibility(View.VISIBLE);
        addEntryAdView();
        showNewsList();

        // The interstitial and feed ads are shown in a task handed to ThreadPool.runUITask with
        // 300, after the layout switch above; neither is shown when the result-ad switch is
        // disabled.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (AdSwitch.isResultAdDisabled()) {
                    return;
                }
                interstitialAdPresenter.showAd(getActivity(), new AdCallback(1) {
                    @Override
                    public void run() {

                    }
                });

                feedAdPresenter.showAd();
            }
        }, 300);

    }

    public void addEntryAdView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (!AdSwitch.isKsEntryEnabled()) {
            return;
        }

        if (entryElement == null) {
            return;
        }
        if (entryAdShown) {
            return;
        }
        // Set before the view is built, so any later call, from onEntryLoad or showResultAds,
        // returns at the check above.
        entryAdShown = true;
        View entryView = entryElement.getEntryView(getActivity(), new KsEntryElement.OnFeedClickListener() {

            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int entranceType, int contentType, View clickView) {
                FragmentActivity activity = getActivity();
                // The content page opens only when the host is a BaseMvpActivity, which supplies
                // startFragment; other hosts ignore the click.
                if (activity instanceof BaseMvpActivity) {
                    try {
                        // Builds a full content page for the same position id as the entry, wiring
                        // reporting for page entry and video start before it is shown.
                        long ksPageContentId = Long.parseLong(getString(R.string.ks_content_pos_id));
                        final KsScene scene = new KsScene.Builder(ksPageContentId).build();
                        final KsContentPage fragment = KsAdSDK.getLoadManager()
                                .loadContentPage(scene);
                        fragment.setAddSubEnable(true);
                        fragment.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
                            @Override
                            public void onLoadError(KsContentPage ksContentPage) {

                            }

                            @Override
                            public void onLoadFinish(KsContentPage ksContentPage, int contentSize) {

                            }

                            @Override
                            public void onLoadStart(KsContentPage ksContentPage, int contentSizeBeforeLoad) {

                            }
                        });
                        fragment.setPageListener(new KsContentPage.PageListener() {
                            @Override
                            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                                // Each content item entered reports one event keyed by the
                                // position id.
                                AdEventReporter.getInstance().reportEvent("ksVideo", "ks_content", String.valueOf(ksPageContentId), 0, "", "", 0.0);
                            }

                            @Override
                            public void onPageLeave(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onPagePause(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onPageResume(KsContentPage.ContentItem contentItem) {

                            }

                        });
                        fragment.setVideoListener(new KsContentPage.VideoListener() {
                            @Override
                            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                                String eventId = "VideoPlayNum";
                                // Counts each video start, tagged as coming from the result page.
                                EventTracker.onEvent(eventId, new String[]{"functionEntrance", "ResultPage"});
                            }

                            @Override
                            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int errorCode, int extra) {

                            }

                            @Override
                            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

                            }
                        });

                        ((BaseMvpActivity) activity).startFragment(BaseAdWifiTestFragment.this, fragment.getFragment());
                    } catch (Throwable e) {
                        // 内容页打开失败时忽略
                    }
                }
            }
        });
        // Shown together with being added; resetAdLayoutParams later zeroes this container's top
        // margin.
        mAdContainerView2.setVisibility(View.VISIBLE);
        mAdContainerView2.addView(entryView);
    }

    /**
     * 展示新闻列表
     */
    public void showNewsList() {
        if (!AdSwitch.isNewsFeedEnabled()) {
            return;
        }
        rvNews.setVisibility(View.VISIBLE);
        // With cached items, the header goes in now with the first batch; with an empty cache,
        // onAdLoaded adds both when the first page arrives, since the adapter is then still empty.
        if (newsCacheList != null && !newsCacheList.isEmpty()) {
            newsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.ck, null));
            appendNewsItems();
        }
    }

    /**
     * 添加一批数据到RecyclerView
     */
    public final void appendNewsItems() {
        // Both lists are null after onDestroyView, which stops scroll or load callbacks that
        // arrive late.
        if (adapterDataList == null || newsCacheList == null) {
            return;
        }
        int adapterStartIndex = adapterDataList.size();
        int newsCacheSize = newsCacheList.size();
        int leftSize = newsCacheSize - adapterStartIndex;
        // Up to ten items per call; e.g. adapter 10 and cache 25 leave 15, so 10 are appended as
        // indexes 10 to 19. With nothing left, the count is 0 and no rows are added.
        int willAppendCount = leftSize < 10 ? leftSize : 10;
        int willAppendEndIndex = adapterStartIndex + willAppendCount;
        for (int index = adapterStartIndex; index < willAppendEndIndex; index++) {
            adapterDataList.add(newsCacheList.get(index));
        }
        Logger.info("test", "===> append data: start: " + adapterStartIndex + ", size: " + willAppendCount);
        // Notifies only the new range, starting at the old adapter size.
        newsAdapter.notifyItemRangeInserted(adapterStartIndex, willAppendCount);
        Logger.info("test", "===> append data: after size: " + adapterDataList.size());
        //当数据还剩20条时，主动去拉取数据
        if (newsCacheList.size() - adapterDataList.size() <= 20) {
            // In the example above, 25 minus 20 leaves 5, so another page is requested;
            // loadNextNewsPage ignores this while a request is pending.
            loadNextNewsPage();
        }
    }

    @Override
    public void resetAdLayoutParams() {
        // Restores the position saved by the scroll listener.
        svContent.scrollTo(0, scrollOffset);
        if (mAdContainerView1 != null) {
            // Collapses the inner ad area to zero height; this cast, like the one below, needs the
            // container's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAdContainerView1.getLayoutParams();
            layoutParams.height = 0;
            mAdContainerView1.setLayoutParams(layoutParams);
        }
        if (mAdContainerView2 != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAdContainerView2.getLayoutParams();
            layoutParams.topMargin = 0;
            mAdContainerView2.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void addPresenters(List<BasePresenter> adList) {
        // Delegates to fillAdList, which appends the interstitial presenter and then the feed
        // presenter.
        fillAdList(adList);
    }

    @Override
    public ViewGroup getAdContainerView() {
        // Returned as the container for ad rendering; onAdRendered makes it visible after a
        // successful type 0 render.
        return mAdContainerView1;
    }

    @Override
    public void onAdStatusChanged(String status) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onSceneAction(int type) {
        // Acts only when AppPreferences.consumeResultAdClickFirst returns true, then sets the
        // application's crash-info flag and enables all windows through WindowHelper.
        if (AppPreferences.consumeResultAdClickFirst()) {
            MyApplication.getInstance().setCrashInfoFlag(true);
            WindowHelper.setEnableAll(true);
        }
    }

    @Override
    public boolean isPageVisible() {
        return isVisible();
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {

    }

    @Override
    public void onAdRendered(boolean renderSuccess, int type) {
        Logger.debug("onAdShow", "----------renderSuccess" + renderSuccess + "---------" + type);
        if (renderSuccess && type == 0) {// 原主页广告加载成功，显示
            if (mAdContainerView1 != null) {
                mAdContainerView1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 填充广告列表
     */
    public final void fillAdList(List<BasePresenter> addAdItem) {
        // getArguments must be non-null and hold ex_type, or the equals call below throws a
        // NullPointerException.
        exType = getArguments().getString("ex_type");
        adScene = "";
        long feedPosId = 0L;
        long interstitialPosId = 0L;
        String adLocationTag = "";

        // Only these two types get position ids and scene names; any other type leaves both ids 0
        // and the tags empty, yet both presenters are still created.
        if (exType.equals("type_wifi_speed_up")) { // 网络加速
            feedPosId = 562949953421312L;
            adScene = "netaccelerate";
            interstitialPosId = 17179869184L;
            adLocationTag = "netaccelerate";
        } else if (exType.equals("type_net_safe")) { // 网络安全
            feedPosId = 18014398509481984L;
            adScene = "netsafe";
            interstitialPosId = 34359738368L;
            adLocationTag = "netsafe";
        }
        Logger.debug("getAdPresenter", "----" + feedPosId + "----" + interstitialPosId + "----" + adLocationTag + "----" + adScene);
        // Both presenters are kept in fields for initData, showResultAds and the lifecycle
        // methods, as well as being added to the list.
        interstitialAdPresenter = AdManager3.getInstance()
                .createAd(interstitialPosId, "resultpageinterstitial", adLocationTag, null);

        addAdItem.add(interstitialAdPresenter);
        feedAdPresenter = AdManager3.getInstance().createCleanResultAd(feedPosId, adLocationTag);

        addAdItem.add(feedAdPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing and nulling the lists makes appendNewsItems and onAdLoaded return early for any
        // callback after the view is gone.
        if (adapterDataList != null) {
            adapterDataList.clear();
            adapterDataList = null;
        }
        if (newsCacheList != null) {
            newsCacheList.clear();
            newsCacheList = null;
        }
        if (feedAdPresenter != null) {
            feedAdPresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedAdPresenter != null) {
            feedAdPresenter.onResume();
        }
    }

    @Override
    public void onAdLoad(String failReason) {

    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> data) {
        Logger.info("test", "===> onAdLoaded: " + data.size());
        // Both paging flags reset on success, so a later error may retry once again.
        isLoadingAd = false;
        newsPageRetried = false;
        // Null after onDestroyView; the page is dropped.
        if (newsCacheList == null) {
            return;
        }
        // pageIndex is already one past the page just returned, so pages come in pairs: page 1
        // arrives with pageIndex 2 and page 2 is requested at once, while page 2 arrives with
        // pageIndex 3 and nothing more is fetched until appendNewsItems asks.
        if (pageIndex % 2 == 0) {
            loadNextNewsPage();
        }
        newsCacheList.addAll(data);
        Logger.info("test", "===> onAdLoaded: mNewsCacheList.size: " + newsCacheList.size());
        // While the list is hidden, the data only waits in the cache for showNewsList.
        if (rvNews.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty adapter means nothing is displayed yet, so the header and the first batch go in
        // here.
        if (adapterDataList.size() == 0) {
            newsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.ck, null));
            appendNewsItems();
        }

    }

    @Override
    public void onAdError(String reason, int code) {
        Logger.info("test", "===> onAdError: " + reason + ", " + code);
        // Cleared first so the retry through loadNextNewsPage is not stopped by its own guard.
        isLoadingAd = false;
        // Stepping back makes the retry request the same page again. Only the first error after a
        // successful load triggers another immediate request.
        pageIndex--;
        if (!newsPageRetried) {
            newsPageRetried = true;
            loadNextNewsPage();
        }
    }

}
