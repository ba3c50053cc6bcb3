/*
 * Result page for the Wi-Fi test screens. It shows a title bar, two ad containers and a paged news
 * list, and it picks its ad presenters from the "ex_type" argument. initData relies on
 * cleanResultAdPresenter, which addAdsByType creates through addPresenters. initData then loads
 * that ad, requests an entry element for the second container and starts the news feed. Each feed
 * page goes through onAdLoaded into newsCacheList, and loadMoreNews copies up to ten items at a
 * time into newsList, which backs the adapter. requestNewsAd, onAdLoaded and onAdError share the
 * loading flag and pageIndex, so only one page request runs at a time.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.AnimatorSet;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ui.window.WindowHelper;
import com.dormelin.go2.MyApplication;

import defaultpackage.AdContainerCallback;
import defaultpackage.AdEventReporter;
import defaultpackage.AdFragmentCallback;
import defaultpackage.AdManager3;
import defaultpackage.AdSwitch;
import defaultpackage.AppPreferences;
import defaultpackage.BasePresenter;
import io.reactivex.disposables.Disposable;
import defaultpackage.EventTracker;
import defaultpackage.Logger;
import defaultpackage.NewsAdapter;
import defaultpackage.RewardVideoController;
import defaultpackage.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class BaseWifiTestFragment2 extends BaseMvpFragment implements AdFragmentCallback, AdContainerCallback, NativeCPUManager.CPUAdListener {
    public TextView mTvTitle;
    public TextView mTvTitle2;
    public LinearLayout mLLContainer;
    public RelativeLayout mRlTitleTop;
    public View mStatusBarView;
    public View mViewProgress;
    public View mViewComp;
    public TextView mTvTestResult;
    public NestedScrollView svContent;
    public View ctl_layout;
    public View ll_ad_layout;
    public FrameLayout mAdContainerView1;
    public FrameLayout mAdContainerView2;
    public RecyclerView rvNews;
    public CleanResultAdPresenter cleanResultAdPresenter;
    public RewardVideoController interstitialAdPresenter;
    public String exType;
    public String adType;
    public AnimatorSet animatorSet;
    /**
     * Vertical offset that resetAdLayoutParams scrolls svContent back to.
     */
    public int scrollY;
    /**
     * True from a page request until its onAdLoaded or onAdError callback, and requestNewsAd
     * ignores calls while it is set.
     */
    public boolean loading;
    /**
     * Set after one automatic retry on error and cleared by a successful load, so a run of errors
     * gets a single retry.
     */
    private boolean newsPageRetried;
    public NativeCPUManager cpuManager;
    public Disposable disposable;

    /**
     * Next feed page to request. requestNewsAd takes it and then advances it, and onAdError steps
     * it back.
     */
    public int pageIndex = 1;
    /**
     * Every feed item received so far, in arrival order. newsList holds its first items.
     */
    public List<IBasicCPUData> newsCacheList;
    /**
     * Items the adapter shows. The adapter holds this same list, so every append must be followed
     * by a notify call.
     */
    public List<IBasicCPUData> newsList;
    public NewsAdapter newsAdapter;

    /**
     * Appends the next batch of at most ten cached items and notifies only that range. Example:
     * with 25 cached and 10 shown, count is min(15, 10) = 10, so items 10 to 19 are added. The 5
     * left over are 20 or fewer, so another page is requested. With fewer than ten unshown items,
     * count is the remainder, which can be zero.
     */
    public final void loadMoreNews() {
        final int size = newsList.size();
        int count = newsCacheList.size() - size < 10 ? newsCacheList.size() - size : 10;
        for (int i = size; i < size + count; i++) {
            newsList.add(newsCacheList.get(i));
        }
        Logger.debug("test", "===> append data: start: " + size + ", size: " + count);
        newsAdapter.notifyItemRangeInserted(size, count);
        Logger.debug("test", "===> append data: after size: " + newsList.size());
        // Keeps a buffer by fetching the next page once 20 or fewer cached items remain unshown.
        // The call is dropped if a request is already running.
        if (newsCacheList.size() - newsList.size() <= 20) {
            requestNewsAd();
        }
    }

    public final void cancelAnimator() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void initData() {
        // Both sizes come from the screen width less 24, and the ad is 12 shorter than it is wide.
        // For example, a width of 1080 gives 1056 by 1044.
        int width = ScreenUtils.getScreenWidth() - 24;
        int height = width - 12;
        cleanResultAdPresenter.loadAd(getActivity(), width, height);
        loadEntryElement2(width);
        initNewsCpu();
    }

    /**
     * Sets up the feed manager, a stored user id, the vertical list and its adapter, then requests
     * page 1. When the feed switch is off it returns before the lists exist, so newsCacheList
     * stays null.
     */
    public final void initNewsCpu() {
        if (!AdSwitch.isCpuAdEnabled()) {
            return;
        }
        cpuManager = new NativeCPUManager(getActivity(), getString(R.string.baidu_cpu_app_id), this);
        cpuManager.setLpFontSize(CpuLpFontSize.LARGE);
        String cuid = AppPreferences.getCpuUserId();
        // Reuses the stored id so later sessions send the same one. On first use, a random UUID
        // with its hyphens removed is cut to 16 characters and saved.
        if (TextUtils.isEmpty(cuid)) {
            cuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppPreferences.setCpuUserId(cuid);
        }
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(cuid);
        cpuManager.setRequestParameter(builder.build());
        cpuManager.setRequestTimeoutMillis(10000);

// 默认LayoutManager（垂直排列）， 可以根据需求更改
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNews.setLayoutManager(manager);
        newsCacheList = new ArrayList<>();
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(R.layout.eb, newsList);
        newsAdapter.attachToRecyclerView(rvNews);
        requestNewsAd();
    }

    /**
     * Starts one page request unless one is pending. The page number is read before it is
     * incremented, so the first call asks for page 1. Results come back to this fragment through
     * onAdLoaded or onAdError.
     */
    public final void requestNewsAd() {
        if (loading) {
            return;
        }
        loading = true;
        cpuManager.loadAd(pageIndex++, 1022, true);
    }

    /**
     * Entry element delivered by loadEntryElement2. addEntryView does nothing while it is null.
     */
    public KsEntryElement entryElement;
    /**
     * Set when the entry view is inserted, so later calls don't add it a second time.
     */
    public boolean entryAdded;

    /**
     * Inserts the entry view into the second container once. It skips when the activity is gone or
     * finishing, the entry switch is off, or no element has loaded yet.
     */
    public void addEntryView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!AdSwitch.isEntryAdEnabled()) {
            return;
        }
        if (entryElement == null) {
            return;
        }
        if (entryAdded) {
            return;
        }
        entryAdded = true;
        // A click builds a content page for the same position id and opens its fragment through
        // the hosting BaseMvpActivity. On any other host the click does nothing.
        View feedView = entryElement.getEntryView(getActivity(), new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int entranceType, int refreshType, View view) {
                FragmentActivity activity = getActivity();
                if (activity instanceof BaseMvpActivity) {
                    try {
                        // Any exception here, including a position id string that is not a number,
                        // is caught below, and the click then has no effect.
                        long posId = Long.parseLong(getString(R.string.ks_content_pos_id));
                        KsScene ksScene = new KsScene.Builder(posId).build();
                        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(ksScene);
                        contentPage.setAddSubEnable(true);
                        contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {

                            @Override
                            public void onLoadStart(KsContentPage ksContentPage, int i) {

                            }

                            @Override
                            public void onLoadFinish(KsContentPage ksContentPage, int i) {

                            }

                            @Override
                            public void onLoadError(KsContentPage ksContentPage) {

                            }
                        });
                        contentPage.setPageListener(new KsContentPage.PageListener() {

                            @Override
                            public void onPageEnter(KsContentPage.ContentItem item) {
                                // Each page entry reports an event tagged with the position id.
                                AdEventReporter.getInstance().report("ksVideo", "ks_content", String.valueOf(posId), 0, "", "", 0.0d);
                            }

                            @Override
                            public void onPageLeave(KsContentPage.ContentItem item) {

                            }

                            @Override
                            public void onPageResume(KsContentPage.ContentItem item) {

                            }

                            @Override
                            public void onPagePause(KsContentPage.ContentItem item) {

                            }
                        });
                        contentPage.setVideoListener(new KsContentPage.VideoListener() {

                            @Override
                            public void onVideoPlayStart(KsContentPage.ContentItem item) {
                                // Each video start is counted under the result-page entrance.
                                EventTracker.trackEvent("VideoPlayNum", new String[]{"functionEntrance", "ResultPage"});
                            }

                            @Override
                            public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {

                            }

                            @Override
                            public void onVideoPlayPaused(KsContentPage.ContentItem item) {

                            }

                            @Override
                            public void onVideoPlayResume(KsContentPage.ContentItem item) {

                            }

                            @Override
                            public void onVideoPlayCompleted(KsContentPage.ContentItem item) {

                            }
                        });
                        BaseMvpActivity baseActivity = (BaseMvpActivity) activity;
                        baseActivity.startFragment(BaseWifiTestFragment2.this, contentPage.getFragment());
                    } catch (Throwable throwable) {

                    }
                }
            }
        });
        mAdContainerView2.setVisibility(View.VISIBLE);
        mAdContainerView2.addView(feedView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dx;
    }

    @Override
    public void initListener(View view) {

    }

    /**
     * Makes the title bar and status bar transparent, and puts the subclass title into both title
     * views.
     */
    @Override
    public void initView(View view) {
        mRlTitleTop.setBackgroundColor(0x00000000);
        mStatusBarView.setBackgroundColor(0x00000000);
        mTvTitle.setText(getTitle());
        mTvTitle2.setText(getTitle());
    }

    /**
     * Text for both title views, supplied by each subclass.
     */
    public abstract String getTitle();

    public void back() {
        goBack();
    }

    /**
     * Restores the saved scroll offset, collapses the first container to zero height and removes
     * the second container's top margin. Both containers need LinearLayout params, or the casts
     * throw.
     */
    @Override
    public void resetAdLayoutParams() {
        svContent.scrollTo(0, scrollY);
        if (mAdContainerView1 != null) {
            LinearLayout.LayoutParams adLP = (LinearLayout.LayoutParams) mAdContainerView1.getLayoutParams();
            adLP.height = 0;
            mAdContainerView1.setLayoutParams(adLP);
        }
        if (mAdContainerView2 != null) {
            LinearLayout.LayoutParams adLP = (LinearLayout.LayoutParams) mAdContainerView2.getLayoutParams();
            adLP.topMargin = 0;
            mAdContainerView2.setLayoutParams(adLP);
        }
    }

    @Override
    public void addPresenters(List<BasePresenter> adPresenterList) {
        addAdsByType(adPresenterList);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainerView1;
    }

    /**
     * Reads "ex_type" and picks the ids and tags for the two presenters. "type_wifi_speed_up" (by
     * falling through) and "type_net_safe" get non-zero ids, while any other type keeps ids at 0
     * and tags empty. A missing "ex_type" makes the switch on a null string throw.
     */
    public final void addAdsByType(List<BasePresenter> adPresenters) {
        exType = getArguments().getString("ex_type");
        long adPresenterId = 0;
        long cleanResultAdId = 0;
        String pid = "";
        adType = "";
        switch (exType) {
            case "type_wifi_speed_up":
                adType = "netaccelerate";
                // falls through to the net-safe settings
            case "type_net_safe":
                cleanResultAdId = 18014398509481984L;
                adType = "netsafe";
                adPresenterId = 34359738368L;
                pid = "netsafe";
                break;
            default:
                break;
        }
        // The interstitial presenter is added to the list before the clean-result presenter.
        interstitialAdPresenter = AdManager3.getInstance().createAd(adPresenterId, "resultpageinterstitial", pid, adType);
        adPresenters.add(interstitialAdPresenter);
        cleanResultAdPresenter = AdManager3.getInstance().createCleanResultAd(cleanResultAdId, adType);
        adPresenters.add(cleanResultAdPresenter);
    }

    /**
     * Ignores actionType. When the preference allows windows, it sets the application's crash-info
     * flag and enables all windows.
     */
    @Override
    public void onSceneAction(int actionType) {
        if (AppPreferences.shouldEnableWindows()) {
            MyApplication.getInstance().setCrashInfoFlag(true);
            WindowHelper.setEnableAll(true);
        }
    }

    @Override
    public boolean isPageVisible() {
        return isVisible();
    }

    /**
     * Undoes the page advance and retries the same page at once, only for the first error after
     * a successful load.
     */
    @Override
    public void onAdError(String reason, int code) {
        Logger.debug("test", "===> onAdError: " + reason + ", " + code);
        // Clearing the flag lets requestNewsAd run again; otherwise the feed would stop for good
        // after one error.
        loading = false;
        pageIndex--;
        if (!newsPageRetried) {
            newsPageRetried = true;
            requestNewsAd();
        }
    }

    /**
     * Caches each page and fills the list with the first batch. Example: after page 1 returns,
     * pageIndex is 2, which is even, so page 2 is requested at once. After page 2, pageIndex is 3
     * and nothing follows. Pages are thus fetched in pairs, and later pairs are started by
     * loadMoreNews.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        Logger.debug("test", "===> onAdLoaded: " + ads.size());
        loading = false;
        newsPageRetried = false;
        // After onDestroyView the cache is null, so a page that arrives late is dropped.
        if (newsCacheList == null) {
            return;
        }
        if (pageIndex % 2 == 0) {
            requestNewsAd();
        }
        newsCacheList.addAll(ads);
        Logger.debug("test", "===> onAdLoaded: mNewsCacheList.size: " + newsCacheList.size());
        // While the list is hidden, pages only build up in the cache.
        if (rvNews.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the first batch is pushed from here, together with the footer; later batches come
        // from loadMoreNews.
        if (newsList.size() == 0) {
            View footer = getLayoutInflater().inflate(R.layout.ck, null);
            newsAdapter.addFooterView(footer);
            loadMoreNews();
        }
    }

    /**
     * Nulls both lists, so feed pages that arrive afterwards stop at the null check in onAdLoaded.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelAnimator();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (newsList != null) {
            newsList.clear();
            newsList = null;
        }
        if (newsCacheList != null) {
            newsCacheList.clear();
            newsCacheList = null;
        }
        if (cleanResultAdPresenter != null) {
            cleanResultAdPresenter.onDestroy();
        }
    }

    @Override
    public void onAdLoad(String reason) {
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
    public void onDisLikeAdClick(int position, String reason) {
    }

    /**
     * Requests an entry element at the given width for the position id in resources. On success it
     * is stored and inserted through addEntryView. Elements whose view type is 5 get slide
     * auto-open enabled first.
     */
    public final void loadEntryElement2(int width) {
        if (!AdSwitch.isEntryAdEnabled()) {
            return;
        }
        try {
            long posId = Long.parseLong(getString(R.string.ks_content_pos_id));
            KsScene ksScene = new KsScene.Builder(posId).build();
            ksScene.setWidth(width);
            KsAdSDK.getLoadManager().loadEntryElement(ksScene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
                @Override
                public void onError(int i, String s) {
                    if (getActivity() != null && getActivity().isFinishing()) {
                        return;
                    }
                }

                @Override
                public void onEntryLoad(@Nullable KsEntryElement ksEntryElement) {
                    if (ksEntryElement != null) {
                        if (ksEntryElement.getEntryViewType() == 5) {
                            ksEntryElement.setEnableSlideAutoOpen(true);
                        }
                        entryElement = ksEntryElement;
                        addEntryView();
                    }
                }
            }, false);
        } catch (Throwable throwable) {
        }

    }

    /**
     * Reveals the first container only after a successful render at position 0; failures and other
     * positions change nothing.
     */
    @Override
    public void onAdRendered(boolean success, int pos) {
        if (!success) {
            return;
        }
        if (pos == 0) {
            if (mAdContainerView1 != null) {
                mAdContainerView1.setVisibility(View.VISIBLE);
            }
        }
    }
}
