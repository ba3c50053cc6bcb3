/*
 * Builds the result page shown after a clean, speed-up, speed test, safety scan, cool-down or
 * virus-scan action, and fills it with ads, a short video entry and a news feed. addPresenters
 * reads the arguments, picks ad position ids and names for the result type, and creates the ad
 * presenters; initView expects resultType, isFirstEntry and resultInterstitial from it, sets the
 * texts and analytics for that type, and then starts expandBanner, either directly or after a
 * Lottie animation when "ex_is_clean" is true. When the banner's shrink animation ends, exitReady
 * and animEnded are set, the Ks video entry and news list are shown, and on the animation path the
 * result interstitial is shown. News pages from NativeCPUManager collect in mNewsCacheList and
 * move into the displayed mNewsList ten at a time as the scroll view reaches the bottom.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.dormelin.go2.MyApplication;
import com.dormelin.go2.mvp.view.activity.MainActivity;
import com.dormelin.go2.wifi.WifiDeviceInfo;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.AppPreferences;
import defaultpackage.EventTracker;
import defaultpackage.AdFragmentCallback;
import defaultpackage.AppContextHolder;
import defaultpackage.NewsAdapter;
import defaultpackage.ScreenUtils;
import defaultpackage.StrategyUpdateEvent;
import defaultpackage.ViewDestroyEvent;
import defaultpackage.AdManager3;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.AdSwitch;
import defaultpackage.AdEventReporter;
import defaultpackage.DeviceTypes;
import defaultpackage.BasePresenter;
import defaultpackage.DisplayUtils;
import defaultpackage.Logger;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.RewardVideoController;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.DateUtil;
import defaultpackage.SizeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Its AdFragmentCallback and AdContainerCallback overrides hand out the native-ad container and
 * page visibility and receive render, click and layout-reset callbacks; the CPUAdListener
 * overrides receive news pages requested through cpuAdManager.
 */
public class FinishCleanFragment extends BaseMvpFragment implements AdFragmentCallback ,AdContainerCallback, NativeCPUManager.CPUAdListener{
    /**
     * mAdContainerView1 is returned by getAdContainerView for the native ad and is shown once that
     * ad has rendered and the banner is expanded; mAdContainerView2 receives the Ks entry view and
     * loses its top margin when result ads are switched off.
     */
    public FrameLayout mAdContainerView1, mAdContainerView2;
    private CleanResultAdPresenter adPresenter;
    public ImageView ivBgAnim;
    public LottieAnimationView mLottieFinishClean;
    public RelativeLayout mRlResult;
    private LottieAnimationView mainGuideAnim;
    private LottieAnimationView netSafeAnim;
    /**
     * Set on the first scroll event after rvNews is visible and never reset, so NewsShow is
     * tracked at most once per fragment instance and newsShowStartTime starts only then.
     */
    private boolean newsExposed;
    public RelativeLayout rlBanner;
    public RecyclerView rvNews;
    public ViewStub stubNetSafe;
    public NestedScrollView svContent;
    public TextView tvContent;
    public TextView tvTitle;
    private NativeCPUManager cpuAdManager;
    /**
     * Every news item received, in arrival order. mNewsList is always a prefix of it, so
     * mNewsList.size() is the cache index of the next item to show. Both lists are null when the
     * CPU switch was off at init or after onDestroyView, and the callbacks test for that.
     */
    private List<IBasicCPUData> mNewsCacheList;
    /**
     * Keeps at most one news request in flight; onAdLoaded and onAdError both clear it.
     */
    private boolean newsLoading;
    /**
     * Allows one immediate retry after a failed news request; each successful load resets it so
     * the next failure may retry once more.
     */
    private boolean newsPageRetried;
    private List<IBasicCPUData> mNewsList;// 已展示的资讯
    private NewsAdapter newsAdapter;
    private String cleanFunction="unknown";
    /**
     * Page number sent to cpuAdManager.loadAd; loadNewsAd post-increments it and onAdError steps
     * it back, so after a success it always names the next page to request.
     */
    private int adRequestIndex = 1;
    public TextView tvDeepClean;
    public RelativeLayout deepCleanLayout;

    private ObjectAnimator bgTranslateAnimator;
    public RelativeLayout mRlTitleTop;
    /**
     * Read from "ex_clean_count" with 18 as the default; only the speedup branch uses it to derive
     * the number of freed background apps.
     */
    private int cleanCount;


    private RewardVideoController resultInterstitial;
    private RewardVideoController inAppInterstitial;
    private RewardVideoController deepCleanAd;

    public TextView mTvFinishTitle,mTvFinishDesc;
    private String adPositionName;
    private ValueAnimator bannerHeightAnimator;

    /**
     * resultType comes from "ex_type" and selects both the ad ids and the page texts; resultPage
     * feeds the back-button event and stays null for types that never set it, as does
     * functionItem.
     */
    private String resultType, cleanText, functionEntrance,functionItem, resultPage;
    private boolean isFirstEntry;
    private boolean pendingRefresh;
    private boolean bannerShown;
    private boolean nativeAdLoaded = false;
    /**
     * Set when the banner shrink ends; lets a Ks entry that loads afterwards be shown at once
     * instead of waiting for the animation.
     */
    private boolean animEnded;
    /**
     * exitPage returns without doing anything until this is true, so back presses are swallowed
     * while the finish and shrink animations run.
     */
    private boolean exitReady;
    /**
     * videoStartTime and videoPageOpened time a visit to the Ks content page; setUserVisibleHint
     * reports the duration when this fragment is visible again and then resets both.
     */
    private long videoStartTime;
    private boolean videoPageOpened;
    private KsEntryElement entryElement;
    /**
     * showKsVideoEntry is reached both from the entry load callback and from the end of the
     * shrink; this flag makes it add the entry view only once.
     */
    private boolean entryViewAdded;
    /**
     * Zero until the news list is first exposed by scrolling; afterwards holds the start of the
     * current viewing interval, restarted each time the page becomes visible again.
     */
    private long newsShowStartTime;
    private long downloadLength;
    /**
     * Holds the previous scroll offset from the last scroll event; resetAdLayoutParams scrolls
     * back to it after the ad containers are resized.
     */
    private int scrollY;
    private boolean isCleaned;
    /**
     * Snapshot of the preference taken in initView; the preference is cleared once the shrink
     * animation ends, while this copy keeps the value for the rest of the page.
     */
    private boolean needFirstFlag;


    /**
     * Stores the same keys as newInstance plus "ex_dev_count" and "ex_dev_list". The device list
     * is cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException here. The whole bundle is later passed on to ConnectedDeviceFragment.
     */
    public static FinishCleanFragment newInstanceWithDevices(String text, String type, String functionEntrance,boolean isClean, int deviceCount, List<WifiDeviceInfo> devices, boolean isFirstEntry) {
        FinishCleanFragment fragment = new FinishCleanFragment();
        Bundle args = new Bundle();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putString("ex_function_entrance",functionEntrance);
        args.putBoolean("ex_is_clean",isClean);
        args.putInt("ex_dev_count", deviceCount);
        args.putSerializable("ex_dev_list", (Serializable) devices);
        args.putBoolean("ex_is_first",isFirstEntry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs each argument and stores them without device keys, so a net-safe page built this way
     * falls back to a device count of 2 in initView.
     */
    public static FinishCleanFragment newInstance(String text, String type,boolean isClean,String functionEntrance,boolean isFirstEntry) {
        Logger.debug("logg","text "+text);
        Logger.debug("logg","type "+type);
        Logger.debug("logg","isClean "+isClean);
        Logger.debug("logg","functionEntrance "+functionEntrance);
        Logger.debug("logg","isFirst "+isFirstEntry);
        FinishCleanFragment fragment = new FinishCleanFragment();
        Bundle args = new Bundle();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putBoolean("ex_is_clean",isClean);
        args.putString("ex_function_entrance",functionEntrance);
        args.putBoolean("ex_is_first",isFirstEntry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves oldScrollY for resetAdLayoutParams, starts the news exposure timer on the first event
     * while rvNews is visible, and appends the next page of news when the bottom is reached.
     */
    private NestedScrollView.OnScrollChangeListener changeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            FinishCleanFragment.this.scrollY = oldScrollY;
            if (!newsExposed && rvNews.getVisibility() == View.VISIBLE) {
                newsExposed = true;
                newsShowStartTime = System.currentTimeMillis();
                EventTracker.trackWithParams("NewsShow", new String[]{"functionEntrance","ResultPage"});
            }
            // The bottom is reached when the offset equals the child's measured height minus the
            // viewport height, e.g. a 3000 px child in an 1800 px view is at the bottom at scrollY
            // 1200; the null check skips this once news is disabled or the view was destroyed.
            if (mNewsCacheList != null && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) { // 滑动到底
                appendNews();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.cy;
    }

    @Override
    public void initListener(View rootView) {

    }

    /**
     * Always returns true, so the host treats back as handled; the page is popped only when
     * exitPage finds exitReady set.
     */
    @Override
    public boolean onBackPressed() {
        exitPage(true);
        return true;
    }

    @Override
    public void initView(View view) {
        needFirstFlag = AppPreferences.isNeedFirstFlag();
        // rlBanner starts at the full screen width and height; expandBanner later animates its
        // height down.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) rlBanner.getLayoutParams();
        layoutParams.width= DisplayUtils.getScreenSize(getActivity())[0];
        layoutParams.height= DisplayUtils.getScreenSize(getActivity())[1];
        rlBanner.setLayoutParams(layoutParams);
        // A missing "ex_type" falls back to garbageClean for the texts below.
        if (TextUtils.isEmpty(resultType)) {
            resultType = "garbageClean";
        }
        // "ex_download_length" defaults to 0 and is only used by the speed-test branch; cleanText
        // must be non-null for every branch that formats it while not cleaned, since its length
        // sets the span ends.
        if (getArguments() != null) {
            cleanCount = getArguments().getInt("ex_clean_count",18);
            isCleaned = getArguments().getBoolean("ex_is_clean",false);
            cleanText = getArguments().getString("ex_text");
            downloadLength = getArguments().getLong("ex_download_length");
        }
        // Analytics take the flag as the strings "true" or "false".
        String isClean = isCleaned?"true":"false";
        // Each case sets the toolbar title, cleanFunction (sent with later ResultShow and
        // ResultBtn events), usually resultPage, and the title and description texts. A type with
        // no case keeps cleanFunction as "unknown" and the layout's default texts.
        switch (resultType) {
            case "wxClean":
                tvTitle.setText("微信专清");
                cleanFunction = "wechatCleaning";
                EventTracker.trackWithParams("wechatCleaningResultPageShow", new String[]{"directshow",isClean});
                resultPage = "wechatCleaningResultPage";
                // When the action ran the description is hidden; otherwise it shows the cleaned
                // amount. The span 3 to 3 + length covers exactly the inserted cleanText after the
                // three-character prefix, e.g. "256MB" gives 3 to 8.
                if (isCleaned){
                    mTvFinishTitle.setText("微信垃圾已清理");
                    mTvFinishDesc.setVisibility(View.GONE);
                }else {
                    mTvFinishTitle.setText("微信垃圾已清理");
                    String s = String.format("清理了%s垃圾", cleanText);
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3,  3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFinishDesc.setText(spannableString);
                }
                // The stored chat junk size is reset to zero once its result is shown.
                AppPreferences.setWechatJunkSize(0f);
                break;
            case "garbageClean":
                tvTitle.setText("垃圾清理");
                AdEventReporter.getInstance().report("page", new String[]{"page","page_finish","function","clean"});
                cleanFunction = "junkCleaning";
                EventTracker.trackWithParams("cleaningResultPageShow", new String[]{
                        "directshow",isClean,
                        "ifFirst", isFirstEntry ? "Firstin" : "UnFirstin",
                        "functionEntrance", functionEntrance});
                resultPage = "cleaningResultPage";
                if (isCleaned){
                    mTvFinishTitle.setText("手机已清理干净");
                    mTvFinishDesc.setVisibility(View.GONE);
                }else {
                    mTvFinishTitle.setText("手机已清理干净");
                    String s = String.format("清理了%s垃圾", cleanText);
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3,  3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFinishDesc.setText(spannableString);
                }
                // The deep-clean button is tracked as shown with a fixed "UnFirstin" value,
                // whatever isFirstEntry holds.
                EventTracker.trackWithParams("deepCleaningBtnShow", new String[]{"ifFirst","UnFirstin"});
                String string = getResources().getString(R.string.ch);
                SpannableStringBuilder builder = new SpannableStringBuilder(string);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFFF5959"));
                // Colors everything from index 26 to the end of R.string.ch; the string must be at
                // least 26 characters long or setSpan throws IndexOutOfBoundsException.
                builder.setSpan(redSpan, 26, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(builder);
                // Only this branch starts the sliding highlight on the deep-clean button.
                startDeepCleanAnim();
                break;
            case "type_wifi_speed_up":
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(cleanText);
                AdEventReporter.getInstance().report("page", new String[]{"page","page_finish","function","cooling"});
                cleanFunction = "wifiSpeedup";
                functionItem = "netSpeedup";
                EventTracker.trackWithParams("wifiSpeedUpResultPageShow", new String[]{"directshow",isClean,
                        "ifFirst", isFirstEntry ? "Firstin" : "UnFirstin",
                        "key_function_entrance", functionEntrance});
                // When the action ran, the percentage saved earlier is reused; otherwise a new one
                // is drawn with nextInt(26) + 50. Either way it is saved again below.
                int upPercent;
                if (isCleaned){
                    upPercent= AppPreferences.getWifiSpeedUpPercent();
                }else {
                    Random upRandom = new Random();
                    upPercent = upRandom.nextInt(26) + 50;// [50~75]
                }
                 mTvFinishTitle.setText("网络已加速");
                AppPreferences.setWifiSpeedUpPercent(upPercent);
                // "%d%%" writes the number followed by a literal percent sign, e.g. 62 gives a
                // string ending in "62%".
                String s1 = String.format("网络已加速,提升%d%%", upPercent);
                SpannableString spannableString1 = new SpannableString(s1);
                // For a two-digit value, e.g. 62, the span runs from 6 to 2 + 6 + 3 = 11, from the
                // character after the comma through the percent sign.
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FDFE39")), 4 + 2, String.valueOf(upPercent).length() + 6 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFinishTitle.setText(spannableString1);
                mTvFinishDesc.setVisibility(View.GONE);
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3 + 1, 3 + String.valueOf(upPercent).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3 + 1, 3 + String.valueOf(upPercent).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFinishDesc.setText(spannableString1);
                break;
            case "type_wifi_speed_test":
                tvTitle.setText("网络测速");
                AdEventReporter.getInstance().report("page", new String[]{"page","page_finish","function","cooling"});
                cleanFunction = "myWifiSpeedTest";
                functionItem = "netSpeedTest";
                EventTracker.trackWithParams("wifiSpeedTestResultPageShow", new String[]{"directshow",isClean});
                resultPage = "wifiSpeedTestResultPage";
                // The download size is shown as a per-second speed, while downloadLength * 8
                // converts bytes to bits for the bandwidth figure, rounded to a whole number with
                // its unit; e.g. a value of 40 with unit "MB" becomes "40M".
                String formatSize = SizeFormatter.formatSize(downloadLength);
                String formatSpeed = String.format(Locale.getDefault(), "%.0f", SizeFormatter.getSizeValue(downloadLength * 8));
                String formatBandwidth = formatSpeed + SizeFormatter.getSizeUnit(downloadLength * 8);
                if (formatBandwidth.contains("MB")){
                    formatBandwidth = formatBandwidth.replace("MB","M");
                }
                String bandwidthDesc = "相当于" + formatBandwidth + "宽带";
                SpannableString ss = new SpannableString(bandwidthDesc);
                // Index 3 is just after the three-character prefix, so the white and size spans
                // cover only formatBandwidth.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + formatBandwidth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(10 * 2f)), 3, 3 + formatBandwidth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFinishTitle.setText(String.format("网速%s/S", formatSize));
                mTvFinishDesc.setText(ss);
                break;
            case "speedup":
                this.tvTitle.setText("强力清理");
                cleanFunction = "myPhoneSpeeding";
                functionItem = "myPhoneSpeeding";
                EventTracker.trackWithParams("speedingResultShow", new String[]{"directshow",isClean,
                        "ifFirst", isFirstEntry ? "Firstin" : "UnFirstin",
                        "functionEntrance", functionEntrance});
                // Speed-up records its time and resets the stored background-app count before the
                // per-day counter below.
                AppPreferences.recordSpeedupTime();
                AppPreferences.setBackgroundAppCount(0);
                resultPage = "speedingResultPage";
                // On these three device brands a daily count is kept: the same date as the last
                // speed-up increments it, a new date restarts it at 1, and today's date is then
                // stored.
                if(DeviceTypes.isXiaomi() || DeviceTypes.isOppo() || DeviceTypes.isVivo()) {
                    String speedupTimeDate = AppPreferences.getSpeedupDate();
                    String dateFormat = DateUtil.formatNow(DateUtil.getDateFormat("yyyy-MM-dd"));
                    if(dateFormat.equals(speedupTimeDate)) {
                        AppPreferences.setSpeedupDailyCount(AppPreferences.getSpeedupDailyCount() + 1);
                    } else {
                        AppPreferences.setSpeedupDailyCount(1);
                    }
                    AppPreferences.setSpeedupDate(dateFormat);
                }
                if (isCleaned){
                    mTvFinishTitle.setText("手机已加速");
                    mTvFinishDesc.setVisibility(View.GONE);
                }else {
                    mTvFinishTitle.setText("手机已加速");
                    Random random = new Random();
                    // When cleanCount is above 5 the shown count is nextInt(cleanCount - 5) + 5;
                    // with the default 18 that is nextInt(13) + 5, a value from 5 to 17. Counts of
                    // 5 or less are shown as they are.
                    int cleanCount1 = this.cleanCount;
                    if (cleanCount > 5) {
                        cleanCount1 = cleanCount - 5;
                        cleanCount1 = random.nextInt(cleanCount1) + 5;
                    }
                    String s = String.format("释放了%d个后台应用", cleanCount1);
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + String.valueOf(cleanCount1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3, 3 + String.valueOf(cleanCount1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFinishDesc.setText(spannableString);
                }
                break;
            // This branch needs non-null arguments; the connected-device count defaults to 2 when
            // "ex_dev_count" is absent.
            case "type_net_safe":
                this.tvTitle.setText("安全检测");
                AdEventReporter.getInstance().report("page", new String[]{"page","page_finish","function","cooling"});
                cleanFunction = "myWifiSafe";
                functionItem = "netSafe";
                EventTracker.trackWithParams("wifiSafeResultPageShow", new String[]{"directshow",isClean,
                        "ifFirst", isFirstEntry ? "Firstin" : "UnFirstin",
                        "functionEntrance", functionEntrance});
                AppPreferences.recordSpeedupTime();
                AppPreferences.setBackgroundAppCount(0);
                resultPage = "wifiSafeResultPage";
                int totalCount = getArguments().getInt("ex_dev_count", 2);
                WifiInfo wifiInfo = WifiSupportManager.getConnectionInfo2(AppContextHolder.getContext());
                String ssid = "";
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID().replace("\"", "");
                }
                // The title always shows the device count; the underlined "view devices"
                // description is shown only for a positive count and is handled in onBackClicked
                // under R.id.a08.
                mTvFinishTitle.setText("网络安全，当前连接设备: " + totalCount);
                if (totalCount > 0){
                    mTvFinishDesc.setText("查看连接设备");
                }else {
                    mTvFinishDesc.setVisibility(View.GONE);
                }
                mTvFinishDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
                mTvFinishDesc.getPaint().setAntiAlias(true);
                // A stored score below 85 is replaced with 85 + nextInt(15), a value from 85 to
                // 99, and saved, so later visits keep it.
                int safeScore = AppPreferences.getNetSafeScore();
                if (safeScore < 85) {
                    Random random = new Random();
                    safeScore = 85 + random.nextInt(15);// [85~100)
                    AppPreferences.setNetSafeScore(safeScore);
                }
                // This stamps the time that shouldShowNetSafe compares against, so the net-safe
                // card stays hidden on other result pages for the next 20 minutes.
                AppPreferences.recordApckTimeNow();
                break;
            case "coolDown":
                AdEventReporter.getInstance().report("page", new String[]{"page","page_finish","function","cooling"});
                this.tvTitle.setText("手机降温");
                cleanFunction = "myPhoneCoolDown";
                functionItem = "myPhoneCoolDown";
                EventTracker.trackWithParams("coolDownCoolDownResultPageShow", new String[]{"directshow",isClean});
                resultPage = "coolDownResultPage";
               mTvFinishTitle.setText("手机已降温");
                mTvFinishDesc.setVisibility(View.GONE);
                break;
            // This case leaves resultPage unset, so a back-button event from this page carries
            // null as its pageEntrance.
            case "videoClean":
                this.tvTitle.setText("抖音快手专清");
                cleanFunction = "vidCleaning";
                if (isCleaned){
                    mTvFinishTitle.setText("垃圾已清理干净");
                    mTvFinishDesc.setVisibility(View.GONE);
                }else {
                    mTvFinishTitle.setText("垃圾已清理干净");
                    String s = String.format("清理了%s垃圾", cleanText);
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3,  3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFinishDesc.setText(spannableString);
                }
                EventTracker.track("vidCleanResultPageShow");
                // The stored video junk size is reset to zero after the result is shown.
                AppPreferences.setVideoJunkSize(0f);
                break;
            case "deep_clean":
                AdEventReporter.getInstance().report("page", new String[]{"page","page_finish","function","clean"});
                this.tvTitle.setText("深度清理");
                cleanFunction = "DeepClean";
                EventTracker.trackWithParams("deepCleaningResultPageShow", new String[]{
                        "directshow", isClean,
                        "ifFirst", isFirstEntry ? "Firstin" : "UnFirstin",
                        "functionEntrance", functionEntrance});
                // Deep clean records its time and then resets the stored deep-junk size below.
                AppPreferences.recordDeepCleanTime();
                if (isCleaned){
                    mTvFinishTitle.setText("手机已清理干净");
                    mTvFinishDesc.setVisibility(View.GONE);
                }else {
                    mTvFinishTitle.setText("手机已清理干净");
                    String s = String.format("清理了%s垃圾", cleanText);
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3,  3 + cleanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFinishDesc.setText(spannableString);
                }
                AppPreferences.setDeepJunkSize(0f);
                break;
            case "safe":
               this.tvTitle.setText("病毒查杀");
                Random random2 = new Random();
                int virusCount2 = 1 + random2.nextInt(8);// [1~8]
               mTvFinishTitle.setText("应用已安全");
                // The count is a single digit, so the spans cover index 3 to 4, just after the
                // three-character prefix.
                String s3 = String.format("解决了%s个危险问题", virusCount2);
                SpannableString spannableString3 = new SpannableString(s3);
                spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 3, 3 + String.valueOf(virusCount2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(16 * 2f)), 3, 3 + String.valueOf(virusCount2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFinishDesc.setText(spannableString3);
                break;
        }
        Rect scrollBounds = new Rect();
        svContent.getHitRect(scrollBounds);
        // The listener drives news exposure tracking and paging; see changeListener.
        svContent.setOnScrollChangeListener(changeListener);
        // When AdSwitch.isResultAdDisabled() is true, the second container's top margin is cleared.
        if(AdSwitch.isResultAdDisabled()) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mAdContainerView2.getLayoutParams();
            layoutParams1.topMargin = 0;
            mAdContainerView2.setLayoutParams(layoutParams1);
        }
        Logger.info("wsLog","initView");

        // When the action ran, the result interstitial is loaded now so it is ready when the
        // shrink ends, and the banner waits for the Lottie animation; otherwise the banner expands
        // at once and no interstitial is shown.
        if (isCleaned) {
            resultInterstitial.loadAd(getActivity());
            playFinishCleanAnim();
        } else {
            expandBanner(false);
        }

    }


    @Override
    public void initData() {
       // The ad width is the screen width minus 12 px on each side, and the native height is 12 px
       // less; e.g. a 1080 px screen gives a 1056 x 1044 request.
       int width=ScreenUtils.getScreenWidth() - 2 * 12;
        adPresenter.loadAd(getActivity(), width,width-12);
        loadKsEntry(width);
        initCpuNews();
    }

    /**
     * Does nothing while the Ks switch is off. A bad position id string or any SDK failure is
     * swallowed by the catch, leaving entryElement null so showKsVideoEntry stays a no-op.
     */
    private void loadKsEntry(int widthPixel) {
        if(!AdSwitch.isKsEntryEnabled()) {
            return;
        }
        try {
            long adId = 0;
           adId = Long.parseLong(getString(R.string.ks_content_pos_id));
            KsScene scene = new KsScene.Builder(adId).build();
            scene.setWidth(widthPixel);
            KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
                @Override
                public void onEntryLoad(@Nullable KsEntryElement element) {
                    if(element != null) {
                        // Entry views of type 5 get automatic opening on slide.
                        if(element.getEntryViewType() == 5) {
                            element.setEnableSlideAutoOpen(true);
                        }
                        entryElement = element;
                        // If the banner shrink has already ended the entry is shown now; otherwise
                        // the end of the animation shows it.
                        if(animEnded) {
                            showKsVideoEntry();
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // The error callback only checks whether the activity is gone and does nothing
                    // else.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                }
            },false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns early while the CPU switch is off, leaving cpuAdManager and both news lists null,
     * which later code treats as "news disabled".
     */
    private void initCpuNews() {
        if(!AdSwitch.isCpuAdEnabled()){
            return;
        }
        cpuAdManager = new NativeCPUManager(getActivity(), getString(R.string.baidu_cpu_app_id), this);
        cpuAdManager.setLpFontSize(CpuLpFontSize.LARGE);
        // 获取用户ID，没有则生成并保存
        String uid = AppPreferences.getCpuUserId();
        if (TextUtils.isEmpty(uid)) {
            // A new id is the first 16 hex digits of a random UUID with the dashes removed (32 hex
            // digits before the cut), saved so later pages reuse it.
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppPreferences.setCpuUserId(uid);
        }
        // 设置请求参数
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(uid);
        cpuAdManager.setRequestParameter(builder.build());
        // News requests time out after 10 seconds.
        cpuAdManager.setRequestTimeoutMillis(10000);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNews.setLayoutManager(layoutManager);
        // Both lists are created here and mNewsList is handed to the adapter; appendNews adds to
        // mNewsList and then notifies the adapter of the inserted range.
        mNewsCacheList = new ArrayList<>();
        mNewsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(R.layout.eb, mNewsList);

        newsAdapter.attachToRecyclerView(rvNews);
        // 加载资讯
        loadNewsAd();
    }

    /**
     * The native ad always goes to the first container.
     */
    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainerView1;
    }

    /**
     * Uses Fragment.isVisible, which requires the fragment to be added, not hidden, and its view
     * attached and visible.
     */
    @Override
    public boolean isPageVisible() {
        return isVisible();
    }

    /**
     * Reads the arguments before initView runs its switch, which depends on resultType and
     * isFirstEntry set here. Arguments must be non-null, and a null "ex_type" makes the String
     * switch throw NullPointerException.
     */
    @Override
    public void addPresenters(List<BasePresenter> adPresenters) {
        resultType = getArguments().getString("ex_type");
        isFirstEntry = getArguments().getBoolean("ex_is_first");
        functionEntrance =  getArguments().getString("ex_function_entrance","unknown");

        // 原生广告、应用内插屏、结果页插屏的广告位
        long nativeDataId = 0, interstitialId = 0, inappInterstitialId = 0;

        // A type with no case keeps an empty position name and zero ids for all three ads.
        adPositionName = "";
        switch (resultType) {
            case "wxClean":
                adPositionName = "wechatCleaningResultPage";
                nativeDataId = 68719476736L;
                inappInterstitialId = 68719476736L;
                interstitialId = 137438953472L;
                break;
            case "garbageClean":
                adPositionName = "cleaningResultPage";
                // Only this type creates the reward controller used by the deep-clean button; it
                // is added to the list ahead of the other presenters.
                deepCleanAd = new RewardVideoController(getActivity(), 1099511627776L, "getDeepCleanad", adPositionName);
                adPresenters.add(deepCleanAd);
                nativeDataId = 274877906944L;
                inappInterstitialId = 274877906944L;
                interstitialId = 549755813888L;
                break;
            case "speedup":
                adPositionName = "speedingResultPage";
                // The three entrance branches change only the position name; the ids are the same
                // in each.
                if(TextUtils.equals("homeClickIn",functionEntrance)) {
                    adPositionName = "deepCleanFromhome";
                    nativeDataId = 2199023255552L;
                    inappInterstitialId = 2199023255552L;
                    interstitialId = 4398046511104L;
                } else if (TextUtils.equals("instaClickIn",functionEntrance)){
                    adPositionName = "cleanFromInstall";
                    nativeDataId = 2199023255552L;
                    inappInterstitialId = 2199023255552L;
                    interstitialId = 4398046511104L;
                } else {
                    adPositionName = "speedingResultPage";
                    nativeDataId = 2199023255552L;
                    inappInterstitialId = 2199023255552L;
                    interstitialId = 4398046511104L;
                }
                break;
            case "type_net_safe":
                nativeDataId = 18014398509481984L;
                inappInterstitialId = 36028797018963968L;
                interstitialId = 34359738368L;
                adPositionName = "netsafe";
                break;
            case "type_wifi_speed_test":
                nativeDataId = 2251799813685248L;
                inappInterstitialId = 4503599627370496L;
                interstitialId = 9007199254740992L;
                adPositionName = "netspeedtest";
                break;
            case "type_wifi_speed_up":
                nativeDataId = 562949953421312L;
                inappInterstitialId = 1125899906842624L;
                interstitialId = 17179869184L;
                adPositionName = "netaccelerate";
                break;
            case "deep_clean":
                nativeDataId = 140737488355328L;
                inappInterstitialId = 140737488355328L;
                interstitialId = 281474976710656L;
                adPositionName = "deepCleanResultPage";
                break;
            case "coolDown":
                nativeDataId = 17592186044416L;
                inappInterstitialId = 17592186044416L;
                interstitialId = 8796093022208L;
                adPositionName = "coolDownResultPage";
                break;
            case "videoClean":
                nativeDataId = 35184372088832L;
                inappInterstitialId = 35184372088832L;
                interstitialId = 70368744177664L;
                adPositionName = "videoCleanResultPage";
                break;
            case "safe":
                nativeDataId = 2199023255552L;
                inappInterstitialId = 2199023255552L;
                interstitialId = 4398046511104L;
                adPositionName = "antivirusFromInstall";
                break;
        }
        // The three presenters are added in a fixed order, interstitial, in-app and native;
        // adPresenter is the one initData loads and expandBanner shows.
        resultInterstitial = AdManager3.getInstance().createAd(interstitialId, "resultpageinterstitial", adPositionName,null);
        adPresenters.add(resultInterstitial);
        inAppInterstitial = new RewardVideoController(getActivity(), inappInterstitialId, "inappinterstitial", adPositionName);
        adPresenters.add(inAppInterstitial);
        adPresenter = AdManager3.getInstance().createCleanResultAd(nativeDataId, adPositionName);
        adPresenters.add(adPresenter);
    }

   
    /**
     * Moves at most ten items from the cache into the shown list, then prefetches when 20 or fewer
     * items are left. E.g. with 35 cached and 10 shown: start 10, size 10, 20 shown, 15 left, so
     * loadNewsAd runs. With nothing new in the cache, size is 0 and an empty range is notified.
     */
    private void appendNews() {
        int start = mNewsList.size();
        int size = mNewsCacheList.size() - start;
        if (mNewsCacheList.size() - start >= 10) {
            size = 10;
        }
            for (int i = start; i < start + size; i++) {
                mNewsList.add(mNewsCacheList.get(i));
            }
        Logger.debug("test", "===> append data: start: " + start + ", size: " + size);
        newsAdapter.notifyItemRangeInserted(start, size);
        Logger.debug("test", "===> append data: after size: " + mNewsList.size());
        if (mNewsCacheList.size() - mNewsList.size() <= 20) {
            loadNewsAd();
        }
    }

    /**
     * 更新CPU
     */
    private void updateNewsVisibility() {
        if (AdSwitch.isCpuAdEnabled()) {
            if (rvNews.getVisibility() != View.VISIBLE) {
                rvNews.setVisibility(View.VISIBLE);
            }
        }else {
            if (rvNews.getVisibility() == View.VISIBLE) {
                rvNews.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新快手
     */
    private void updateAdContainerVisibility() {
        if (AdSwitch.isKsEntryEnabled()) {
            if (mAdContainerView2.getVisibility() != View.VISIBLE) {
                mAdContainerView2.setVisibility(View.VISIBLE);
            }
        }else {
            if (mAdContainerView2.getVisibility() == View.VISIBLE) {
                mAdContainerView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The flag is set even when cpuAdManager is null, so with news disabled every later call
     * returns at the first check.
     */
    private void loadNewsAd() {
        if (newsLoading) {
            return;
        }
        newsLoading = true;
        if (cpuAdManager != null) {
            // Requests the current page number and advances it for the next call.
            cpuAdManager.loadAd(adRequestIndex++, 1022, true);
        }
    }

    /**
     * Called on the main thread for each strategy update so both containers follow the new switch
     * values without reloading anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppStrategyUpdateEvent(StrategyUpdateEvent event) {
    updateAdContainerVisibility();
    updateNewsVisibility();
    }

    /**
     * Clears both request flags first, then drops the page if the lists were cleared by
     * onDestroyView.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> adItems) {
        Logger.debug("test", "===> onAdLoaded: " + adItems.size());
        newsLoading = false;
        newsPageRetried = false;
        if (mNewsCacheList == null) {
            return;
        }
        // Requests go out in pairs: the first loadAd(1) leaves the index at 2, which is even, so
        // page 2 is requested at once; after it the index is 3 and the chain stops until
        // appendNews asks for page 3, whose success again triggers page 4.
        if (adRequestIndex % 2 == 0) {
            loadNewsAd();
        }
        mNewsCacheList.addAll(adItems);
        Logger.debug("test", "===> onAdLoaded: mNewsCacheList.size: " + mNewsCacheList.size());
        // Before showNews makes the list visible, pages only fill the cache; showNews then adds
        // the header and the first page.
        if (rvNews.getVisibility() != View.VISIBLE) {
            return;
        }
        // When the list is visible but still empty, the header view is added and the first page
        // appended here; after that, pages are appended only by scrolling.
        if (mNewsList.size() == 0) {
            newsAdapter.addExtraView(getLayoutInflater().inflate(R.layout.ck, null));
            appendNews();
        }
    }


    /**
     * E.g. loadAd(3) leaves the index at 4; an error steps it back to 3 and the retry asks for
     * page 3 again. A second failure in a row steps back again without retrying, so the next
     * appendNews asks for page 3 once more.
     */
    @Override
    public void onAdError(String error, int code) {
        Logger.debug("test", "===> onAdError: " + error + ", " + code);
        newsLoading = false;
        // Stepping the index back makes the retry ask for the same page again. Only the first
        // error after a successful load starts an immediate retry.
        adRequestIndex--;
        if (!newsPageRetried) {
            newsPageRetried = true;
            loadNewsAd();
        }
    }

    /**
     * Status changes are only logged.
     */
    @Override
    public void onAdStatusChanged(String s) {
        Logger.debug("test", "===> onAdStatusChanged: " + s );
    }

    /**
     * Plays the finish animation from its asset folder; when it ends the view is hidden and the
     * banner expands with the interstitial step enabled.
     */
    private void playFinishCleanAnim() {
        mLottieFinishClean.useHardwareAcceleration(true);
        mLottieFinishClean.setImageAssetsFolder("lottie_finish_clean");
        mLottieFinishClean.setAnimation("lottie_finish_clean.json");
        mLottieFinishClean.playAnimation();
        mLottieFinishClean.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieFinishClean.setVisibility(View.GONE);
                expandBanner(true);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                mLottieFinishClean.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The flag is true only on the path that played the finish animation, and it decides whether
     * the result interstitial is shown when the shrink ends.
     */
    private void expandBanner(final boolean krFlag) {
        rlBanner.setVisibility(View.VISIBLE);
        int source = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        layoutParams.height = source;
        rlBanner.setLayoutParams(layoutParams);
        rlBanner.requestLayout();
        // A native ad that renders after this point is made visible by onAdRendered through this
        // flag.
        bannerShown = true;
        // banner广告
        if (!AdSwitch.isResultAdDisabled()) {
            // If the native ad has already rendered, its container is simply made visible;
            // otherwise the presenter is asked to show it, and the same call is made when the
            // container field is null.
            if (nativeAdLoaded) {
                if (mAdContainerView1 != null) {
                    mAdContainerView1.setVisibility(View.VISIBLE);
                } else {
                    adPresenter.showAd();
                }
            } else {
                adPresenter.showAd();
            }
        }
        // 网络安全
        if (shouldShowNetSafe()) {
            // The stub is inflated in this call only when the net-safe card qualifies; both Lottie
            // views are set to loop and are started 1000 ms after the shrink ends.
            View securityView = stubNetSafe.inflate();
            netSafeAnim = securityView.findViewById(R.id.om);
            netSafeAnim.setAnimation("lottie_net_safe_result_page/data.json");
            netSafeAnim.enableMergePathsForKitKatAndAbove(true);
            netSafeAnim.useHardwareAcceleration(true);
            netSafeAnim.setRepeatMode(ValueAnimator.RESTART);
            netSafeAnim.setRepeatCount(ValueAnimator.INFINITE);

            mainGuideAnim = securityView.findViewById(R.id.oj);
            mainGuideAnim.setImageAssetsFolder("main_guide_lottie");
            mainGuideAnim.setAnimation("main_guide.json");
            mainGuideAnim.enableMergePathsForKitKatAndAbove(true);
            mainGuideAnim.useHardwareAcceleration(true);
            mainGuideAnim.setRepeatMode(ValueAnimator.RESTART);
            mainGuideAnim.setRepeatCount(ValueAnimator.INFINITE);
            TextView statusTxt = securityView.findViewById(R.id.a1j);
            String s = "当前网络有潜在风险\n建议立即查杀";
            SpannableString spannableString = new SpannableString(s);
            // Red covers the characters from index 5 up to index 9.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3232")), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            statusTxt.setText(spannableString);
            // The click clears the pending exit flag through exitPage(false) without popping this
            // page, then pushes the LAN scan page tagged "ResultPage"; hosts other than
            // MainActivity ignore it.
            securityView.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    exitPage(false);
                    ((MainActivity) activity).startFragment(null, ArpCheckFragment.newInstance("ResultPage"));
                    EventTracker.track("resultPageSafeClick");
                }
            });
            EventTracker.track("resultPageSafeShow");
        }

        int animDuration = 500;
        // After a 500 ms delay the banner shrinks in 500 ms, linearly, from the screen height to
        // dp2px(100); e.g. a 2340 px screen at density 3 ends at 300 px, about 1320 px halfway
        // through.
        bannerHeightAnimator = ValueAnimator.ofInt(source, ScreenUtils.dp2px(200f / 2));
        bannerHeightAnimator.setDuration(animDuration);
        bannerHeightAnimator.setStartDelay(animDuration);
        bannerHeightAnimator.setInterpolator(new LinearInterpolator());
        bannerHeightAnimator.addUpdateListener(value -> {
            int height = (int) value.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams1 = rlBanner.getLayoutParams();
            layoutParams1.height = height;
            rlBanner.setLayoutParams(layoutParams1);
            rlBanner.requestLayout();
        });
        bannerHeightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Back navigation is enabled and late Ks entries may show from here on; the entry
                // and news are then shown in that order.
                exitReady = true;
                animEnded = true;
                showKsVideoEntry();
                //展示资讯
                showNews();
                //延迟播放网络安全动画
                ThreadPool.runUITask(() -> {
                    if (netSafeAnim != null) {
                        netSafeAnim.playAnimation();
                    }
                    if (mainGuideAnim != null) {
                        mainGuideAnim.playAnimation();
                    }
                }, 1000);
                // The first-launch flag in preferences is cleared only after the whole result
                // animation has run.
                if(needFirstFlag) {
                    AppPreferences.clearNeedFirstFlag();
                }
                EventTracker.trackWithParams("ResultPageAnima", new String[]{"ifFirst",isFirstEntry?"Firstin":"UnFirstin",
                        "functionItem",functionItem,"key_function_entrance",functionEntrance});
                // 展示结果页插屏广告
                if(krFlag) {
                    // The interstitial is shown 300 ms after the shrink ends. It is skipped if
                    // AdSwitch.isResultAdDisabled() returns true at that moment.
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            if (AdSwitch.isResultAdDisabled()) {
                                return;
                            }
                            resultInterstitial.showAd(getActivity(), new AdCallback(1) {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    },300);
                }
            }
        });
        bannerHeightAnimator.start();
    }


    /**
     * The net-safe card invites a LAN scan: not on the scan's own result page, only while Wi-Fi
     * is connected, and not again within 20 minutes of the last scan.
     */
    private boolean shouldShowNetSafe() {
        // 20 * 60 * 1000L is 1,200,000 ms; the stored time is written by the net-safe result
        // branch of initView.
        return !TextUtils.equals("type_net_safe", resultType)
                && WifiSupportManager.isWifiConnected(AppContextHolder.getContext())
                && System.currentTimeMillis() - AppPreferences.getApckTime() >= 20 * 60 * 1000L;
    }

    /**
     * Does nothing before the shrink ends. After it, a pending exit flag in preferences is
     * cleared, and the page is popped only when popBackStack is true.
     */
    private void exitPage(boolean popBackStack) {
        if (!exitReady) {
            return;
        }
        if (AppPreferences.hasPendingExitFlag()) {
            AppPreferences.clearPendingExitFlag();
        }
        if(popBackStack) {
            goBack();
        }
    }

    /**
     * Click handler for the back button, the deep-clean button and the connected-devices link,
     * told apart by view id.
     */
    public void onBackClicked(View clickView) {
        switch (clickView.getId()) {
            case R.id.iq://返回键
                EventTracker.trackWithParams("backButtonClickPage", new String[]{"pageEntrance",resultPage});
                exitPage(true);
                break;
            case R.id.zr://深度清理
                EventTracker.trackWithParams("deepCleaningBtnClick", new String[]{"ifFirst","UnFirstin"});
                // The callback returns early if the activity is gone and takes no further action.
                AdCallback adCallback = new AdCallback(1) {
                    @Override
                    public void run() {
                        FragmentActivity activity = getActivity();
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                    }
                };
                // Only the garbageClean type creates deepCleanAd; for other types the callback is
                // executed directly.
                if (deepCleanAd != null) {
                    deepCleanAd.showAd(getActivity(), adCallback);
                } else {
                    adCallback.execute();
                }
                break;
            case R.id.a08://查看连接设备
                FragmentActivity activity = getActivity();
                // The device list opens only on the net-safe page, and receives this page's whole
                // argument bundle including "ex_dev_list".
                if (TextUtils.equals("type_net_safe",resultType) && activity instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) activity).startFragment(this, ConnectedDeviceFragment.newInstance(getArguments()));
                }
                break;
        }
    }


    /**
     * Waits for a layout pass so tvDeepClean has a width, then slides ivBgAnim from 0 to that
     * width plus dp2px(65) every 2300 ms, restarting without end; e.g. 600 px at density 3 gives
     * 795 px. The listener removes itself so only one animator is created.
     */
    private void startDeepCleanAnim() {
        tvDeepClean.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int limit = tvDeepClean.getWidth();
                bgTranslateAnimator = ObjectAnimator.ofFloat(ivBgAnim, "translationX", 0, limit + ScreenUtils.dp2px(130f / 2));
                bgTranslateAnimator.setDuration(2300);
                bgTranslateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                bgTranslateAnimator.setRepeatMode(ValueAnimator.RESTART);
                bgTranslateAnimator.start();
                tvDeepClean.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * When the click preference call returns true, the application's crash-info flag is set;
     * clicks from window 0 are tracked as native-ad result clicks.
     */
    @Override
    public void onSceneAction(int win) {
        if (AppPreferences.consumeResultAdClickFirst()) {
            MyApplication.getInstance().setCrashInfoFlag(true);
        }
        if (win == 0) {
            EventTracker.trackWithParams("ResultBtn", new String[]{"functionItem",cleanFunction,
                    "ResultCardItem","NativeAD"});
        }
    }

    @Override
    public void onAdRendered(boolean success, int win) {
        // Only a successful render in window 0 counts as the native ad being loaded.
        if (success && win == 0) {
            nativeAdLoaded = true;
            // If the banner has not expanded yet the container stays as it is, and expandBanner
            // shows it later through nativeAdLoaded.
            if (mAdContainerView1 != null && bannerShown) {
                mAdContainerView1.setVisibility(View.VISIBLE);
            }
            EventTracker.trackWithParams("ResultShow", new String[]{"functionItem",cleanFunction,
                    "ResultCardItem","NativeAD"});
        }
    }

    public void showNews(){
        // The news list exists only when the switch was on as the page opened.
        if(!AdSwitch.isCpuAdEnabled() || mNewsList == null) {
            return;
        }
        // Makes the list visible; if pages are already cached, the header view and the first ten
        // items are added now, otherwise onAdLoaded adds them when the first page arrives.
        Logger.debug("test", "===> showNews: " + mNewsList.size());
        rvNews.setVisibility(View.VISIBLE);
        if (mNewsCacheList != null && !mNewsCacheList.isEmpty()) {
            newsAdapter.addExtraView(getLayoutInflater().inflate(R.layout.ck, null));
            appendNews();
        }
        // ResultShow for the news card is tracked even when no item has arrived yet.
        EventTracker.trackWithParams("ResultShow", new String[]{"functionItem",cleanFunction,"ResultCardItem","BaiduNews"});
    }

    /**
     * Each guard returns quietly: no activity, Ks switch off, entry not loaded yet, or view
     * already added; loadKsEntry and the shrink end both call this, and whichever comes second
     * adds the view.
     */
    public void showKsVideoEntry() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if(!AdSwitch.isKsEntryEnabled()) {
            return;
        }

        if(entryElement == null) {
            return;
        }

        if(entryViewAdded) {
            return;
        }
        entryViewAdded = true;
        videoStartTime = System.currentTimeMillis();

        // A tap on the entry builds a Ks content page for the same position id and pushes its
        // fragment on top of this one; any failure in that chain is swallowed.
        View entryView = entryElement.getEntryView(getActivity(), new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int entranceType, int position, View view) {
                FragmentActivity activity = getActivity();
                if (activity instanceof BaseMvpActivity) {
                    try {
                        long adId = Long.parseLong(getString(R.string.ks_content_pos_id));
                        KsScene scene = new KsScene.Builder(adId).build();
                        final KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(scene);
                        page.setAddSubEnable(true);
                        page.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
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
                        page.setPageListener(new KsContentPage.PageListener() {
                            @Override
                            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                                // Reports one ad event each time a content item is entered, tagged
                                // with the position id.
                                AdEventReporter.getInstance().reportAdEvent("ksVideo", "ks_content", String.valueOf(adId), 0, "", "", 0.0);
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
                        page.setVideoListener(new KsContentPage.VideoListener() {
                            @Override
                            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                                EventTracker.trackWithParams("VideoPlayNum", new String[]{"functionEntrance","ResultPage"});
                            }

                            @Override
                            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

                            }

                            @Override
                            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

                            }
                        });
                        // These two fields let setUserVisibleHint measure the time spent in the
                        // content page when this fragment becomes visible again.
                        videoPageOpened = true;
                        videoStartTime = System.currentTimeMillis();
                        ((BaseMvpActivity) activity).startFragment(FinishCleanFragment.this, page.getFragment());
                        EventTracker.trackWithParams("VideoShow", new String[]{"functionEntrance","ResultPage"});
                        EventTracker.trackWithParams("ResultBtn", new String[]{"functionItem",cleanFunction,
                                "ResultCardItem","KSVideo"});
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
        // The container is forced visible here, whatever its state was after resetAdLayoutParams
        // or a strategy update.
        mAdContainerView2.setVisibility(View.VISIBLE);
        mAdContainerView2.addView(entryView);
        EventTracker.trackWithParams("ResultShow", new String[]{"functionItem",cleanFunction,
                "ResultCardItem","KSVideo"});
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Play time is reported in whole seconds, e.g. 95,400 ms becomes "95", once per visit,
        // since videoPageOpened is cleared.
        super.setUserVisibleHint(isVisibleToUser);
        // 从视频页返回时统计播放时长
        if(isVisibleToUser && videoPageOpened && videoStartTime > 0) {
            videoPageOpened = false;
            EventTracker.trackWithParams("VideoPlayTime", new String[]{"functionEntrance","ResultPage",
                    "VideoPlayTime",String.valueOf((System.currentTimeMillis() - videoStartTime) / 1000)});
            videoStartTime = 0;
        }
        // Once news has been exposed, becoming visible restarts the interval and becoming hidden
        // reports its length in seconds.
        if (newsShowStartTime > 0) {
            if (isVisibleToUser) {
                newsShowStartTime = System.currentTimeMillis();
            } else {
                long time = (System.currentTimeMillis() - newsShowStartTime) / 1000;
                EventTracker.trackWithParams("NewsShowTime", new String[]{"functionEntrance","ResultPage",
                        "NewsShowTime",String.valueOf(time)});
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the seconds since newsShowStartTime without resetting it; the interval is only
        // restarted when the page becomes visible again.
        if (newsShowStartTime > 0) {
            long time = (System.currentTimeMillis() - newsShowStartTime) / 1000;
            EventTracker.trackWithParams("NewsShowTime", new String[]{"functionEntrance","ResultPage",
                    "NewsShowTime",String.valueOf(time)});
        }
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onDisLikeAdClick(int position, String msg) {

    }

    @Override
    public void onAdLoad(String content) {

    }


    /**
     * Scrolls back to the saved offset, collapses the first container to zero height and clears
     * the second container's top margin; both must sit in a LinearLayout, as the casts require.
     */
    @Override
    public void resetAdLayoutParams() {
        svContent.scrollTo(0, scrollY);
        if (mAdContainerView1 != null) {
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
    public void onDestroyView() {
        // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
        // would otherwise run the end-of-shrink logic, including the delayed interstitial, against
        // a destroyed view.
        if (bannerHeightAnimator != null) {
            bannerHeightAnimator.removeAllListeners();
            bannerHeightAnimator.cancel();
        }
        if (bgTranslateAnimator != null) {
            bgTranslateAnimator.cancel();
        }
        if(mLottieFinishClean !=null) {
            mLottieFinishClean.removeAllUpdateListeners();
        }
        // Clearing and nulling both lists makes later news callbacks and scroll events return
        // early.
        if(mNewsList != null) {
            mNewsList.clear();
            mNewsList = null;
        }
        if(mNewsCacheList != null) {
            mNewsCacheList.clear();
            mNewsCacheList = null;
        }
        // Announces the view teardown on the default EventBus before the base class runs its own.
        EventBus.getDefault().post(new ViewDestroyEvent());
        super.onDestroyView();
        // The native-ad presenter is destroyed after the base teardown; the other presenters are
        // not destroyed here.
        if(adPresenter != null) {
            adPresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the native-ad presenter; pendingRefresh is only cleared here.
        if(adPresenter != null) {
            adPresenter.onResume();
        }
        if(pendingRefresh) {
            pendingRefresh = false;
        }
    }
}
