// Stand-in for the Baidu content SDK's native news feed: loadAd(page, channel, withAds) answers on
// the main looper with that page of the channel; without a network it reports an error after a
// second (the app's result pages retry at once on error, so an immediate answer would spin).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class NativeCPUManager {
    public static final int ERROR_NETWORK = 40001;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onAdStatusChanged(String status);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);
    }

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) {
        this.lpFontSize = size;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void loadAd(final int pageIndex, final int channelId, final boolean withAds) {
        if (!CpuNetwork.isConnected(context)) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError("network unavailable", ERROR_NETWORK);
                }
            }, 1000L);
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(CpuNetwork.page(channelId, pageIndex, withAds));
            }
        });
    }
}
