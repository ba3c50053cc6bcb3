/*
 * Runs a network security check on the connected Wi-Fi. It starts NetworkScanTask, lists each
 * device the task reports through onDeviceFound, and keeps a highlighted count. When
 * onScanProgress reports current reaching total, it saves the count and moves to the result
 * fragment, showing an interstitial ad first. If Wi-Fi is not connected, initView shows an overlay
 * with a settings button and starts nothing. The entrance string from the arguments decides
 * whether backing out posts a BackEvent on EventBus.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.wifi.WifiDeviceInfo;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.AdCallback;
import defaultpackage.AdEventReporter;
import defaultpackage.AdManager3;
import defaultpackage.AppContextHolder;
import defaultpackage.AppPreferences;
import defaultpackage.ArpCheckView;
import defaultpackage.BackEvent;
import defaultpackage.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.EventTracker;
import defaultpackage.Logger;
import defaultpackage.NetworkScanTask;
import defaultpackage.RewardVideoController;
import defaultpackage.WifiDeviceAdapter;
import defaultpackage.AdContainerCallback;

import java.util.ArrayList;
import java.util.List;

public class ArpCheckFragment extends BaseMvpFragment implements ArpCheckView, AdContainerCallback {

    /**
     * Created in addPresenters and registered as a presenter; loaded in initView and shown in
     * jumpToResult.
     */
    public RewardVideoController interstitialAd;
    /**
     * Backing list for deviceAdapter; it stays null when Wi-Fi is off at startup.
     */
    public List<WifiDeviceInfo> devices;
    public WifiDeviceAdapter deviceAdapter;
    public NetworkScanTask networkScanTask;
    /**
     * Number of devices reported so far; it feeds the counter text, the stored preference and the
     * result fragment.
     */
    public int foundCount = 0;

    /**
     * Where the page was opened from; it is compared with "HomePopup" and "ResultPage" on back
     * navigation.
     */
    public String entrance;

    public int highlightColor;
    public TextView tvDevNumber;
    public RecyclerView rvDev;
    public LottieAnimationView mLottie;
    public TextView mTvTitle;
    public View mIncludeWifiCloseView;
    public LinearLayoutManager layoutManager;

    /**
     * The entrance is stored under "functionEntrance", the key readArguments reads back.
     */
    public static ArpCheckFragment newInstance(String entrance) {
        ArpCheckFragment fragment = new ArpCheckFragment();
        Bundle args = new Bundle();
        args.putString("functionEntrance", entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {
        // R.id.iq closes the page through goBack, so the entrance-based BackEvent logic applies.
        view.findViewById(R.id.iq).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                goBack();
            }
        });
        // The overlay button opens the system Wi-Fi settings and then leaves this page, since no
        // scan was started.
        view.findViewById(R.id.y0).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                WifiSupportManager.openWifiSettings(getActivity());
                goBack();
            }
        });
    }

    @Override
    public void initView(View savedInstanceState) {
        readArguments();
        mTvTitle.setText("安全检测");
        AdEventReporter.getInstance().report("page", "page", "page_network_security");

        // Without a connection nothing below runs: there is no adapter, scan task or ad load, and
        // highlightColor stays 0.
        if(!WifiSupportManager.isWifiConnected(AppContextHolder.getContext())){
            showToast("请打开wifi,并连接后重试");
            mIncludeWifiCloseView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mIncludeWifiCloseView, View.VISIBLE);
            ((TextView) mIncludeWifiCloseView.findViewById(R.id.a17)).setText("连接免费WiFi，请先打开WLAN");
            return;
        }
        highlightColor = Color.parseColor("#F99A10");
        devices = new ArrayList<>();
        deviceAdapter = new WifiDeviceAdapter(R.layout.e6, devices);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvDev.setLayoutManager(layoutManager);

        deviceAdapter.attachToRecyclerView(rvDev);

        SpannableString spannableString = new SpannableString("网络安全检测中");
        // The span from 4 to 7 (end exclusive) colors the last three characters of the
        // seven-character status text.
        spannableString.setSpan(new ForegroundColorSpan(highlightColor),
                4, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDevNumber.setText(spannableString);

        networkScanTask = new NetworkScanTask(getContext(), this);
        // SERIAL_EXECUTOR runs the scan on the shared serial background queue. Results come back
        // through onDeviceFound and onScanProgress.
        networkScanTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        mLottie.setImageAssetsFolder("dunpai");
        mLottie.setAnimation("dunpai.json");
        mLottie.enableMergePathsForKitKatAndAbove(true);
        mLottie.loop(true);
        mLottie.useHardwareAcceleration(true);
        mLottie.playAnimation();

        showToast("安全查杀需要较长时间，请耐心等候");
        boolean isFirstin = isFirstIn();

        // The first-visit flag is sent as "Firstin" or "UnFirstin" together with the entrance.
        EventTracker.track("wifiSafePageShow", new String[]{"ifFirst", isFirstin ? "Firstin" : "UnFirstin", "functionEntrance", entrance});
        // The ad is loaded here; jumpToResult later shows it from the same controller.
        interstitialAd.loadAd(getActivity());
    }

    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to "unknown" when the key is absent; if there is no bundle at all,
            // entrance stays null.
            entrance = args.getString("functionEntrance", "unknown");
        }
    }

    /**
     * Builds a callback that replaces this fragment with FinishCleanFragment, carrying the title,
     * type, entrance, devNear flag, device count and scanned list. With devNear true the callback
     * runs at once; otherwise the interstitial is shown and handed the callback. Nothing happens
     * if the host is not a BaseMvpActivity. In this code only onScanProgress calls it, with false.
     */
    public final void jumpToResult(final boolean devNear) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            final FragmentActivity fragmentActivity = activity;
            AdCallback callback = new AdCallback(1) {
                @Override
                public void run() {
                    ((BaseMvpActivity)fragmentActivity).replaceFragment( ArpCheckFragment.this,FinishCleanFragment.newInstanceWithDevices("安全检测",
                            "type_net_safe", entrance, devNear, foundCount, deviceAdapter.getData(), isFirstIn()));
                }
            };
            if (devNear) {
                callback.execute();
            } else {
                interstitialAd.showAd(activity, callback);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is intercepted in two cases: entrance "HomePopup", or a first visit opened from
        // "ResultPage". The BackEvent flag is !bHomePopup, so it is false for HomePopup and true
        // for the ResultPage case. Returning true marks the press as handled.
        boolean bHomePopup = TextUtils.equals("HomePopup", entrance);
        if (bHomePopup || (isFirstIn() && TextUtils.equals("ResultPage", entrance))) {
            EventBus.getDefault().post(new BackEvent(!bHomePopup));
            super.goBack();
            return true;
        }

        // Every other entrance falls back to the base handling.
        return super.onBackPressed();
    }

    @Override
    public void goBack() {
        boolean bHomePopup = TextUtils.equals("HomePopup", entrance);
        // Follows the same rule as onBackPressed: both branches go back, and only the intercepted
        // cases also post the BackEvent.
        if (bHomePopup || (isFirstIn() && TextUtils.equals("ResultPage", entrance))) {
            EventBus.getDefault().post(new BackEvent(!bHomePopup));
            super.goBack();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onAdLoad(String result) {

    }

    @Override
    public void onError(int code, String message) {
        Logger.debug("test", "===> error code: " + code + ", msg: " + message);
    }

    @Override
    public void onDestroyView() {
        if (networkScanTask != null) {
            // A finished task is left alone. A pending or running one is cancelled, interrupting
            // its thread if it is running, and the reference is dropped.
            if (networkScanTask.getStatus() == AsyncTask.Status.RUNNING ||
                    networkScanTask.getStatus() == AsyncTask.Status.PENDING) {
                networkScanTask.cancel(true);
                networkScanTask = null;
            }
        }

        super.onDestroyView();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The controller must be created here because initView calls loadAd on it; adding it to
        // the list registers it with the base class.
        interstitialAd = AdManager3.getInstance().createAd(34359738368L, "resultpageinterstitial", "netsafe", null);
        presenters.add(interstitialAd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.co;
    }

    @Override
    public void onDeviceFound(WifiDeviceInfo info) {
        // getString below needs an attached context, so results that arrive after detach are
        // dropped.
        if (isDetached() || getContext() == null) {
            return;
        }

        Logger.debug("test", "===> find WifiDeviceInfo: " + info.toString());
        foundCount++;
        String content = getString(R.string.b2, foundCount);
        SpannableString ss = new SpannableString(content);
        String foundStr = String.valueOf(foundCount);
        // For example, with foundCount 12, foundStr is "12". The span runs from the first index of
        // "12" to start+3, covering both digits and the character after them.
        int start = content.indexOf(foundStr);
        ss.setSpan(new ForegroundColorSpan(highlightColor),
                start, start + foundStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDevNumber.setText(ss);

        deviceAdapter.addData(info);
        // Scrolling is posted to the view's message queue. rvDev is rechecked because unbind may
        // set it to null before the runnable runs. With five items, the target is position 4, the
        // newest row.
        rvDev.post(() -> {
            if (rvDev == null) {
                return;
            }
            int position = deviceAdapter.getItemCount() - 1;
            rvDev.smoothScrollToPosition(position);
        });
    }

    @Override
    public void onScanProgress(int current, int total) {
        Logger.debug("test", "===> progress: " + current + ", total: " + total);
        // Completion is detected by current reaching total. The count is saved first, and then the
        // result page is opened.
        if (current >= total) {
            AppPreferences.setApckCount(foundCount);
            jumpToResult(false);
        }
    }
}
