// Stand-in for the bytedance mediation ad SDK's loading of reward-video, interstitial and native ads,
// which the app's own ad layer (AdManager2) hands its ad slots to. Not the SDK: a load answers on
// the main looper (never synchronously), fails when the device has no active network or the slot no
// unit id, and otherwise gives an ad whose view is a plain labelled panel.
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandInAdLoader {
    public static final String SDK_NAME = "standin";

    public interface Callback {
        void onAdLoaded(Ad ad);

        void onAdLoadFail(AdError error);
    }

    /** A loaded ad. */
    public static final class Ad {
        public final String unitId;
        public final int adType;
        /** {@link SystemClock#elapsedRealtime()} when the ad loaded. */
        public final long loadTime = SystemClock.elapsedRealtime();

        Ad(String unitId, int adType) {
            this.unitId = unitId;
            this.adType = adType;
        }

        public String getSdkName() {
            return SDK_NAME;
        }

        /** The ad's creative: a plain panel that says it is an ad. */
        public View createView(Context context) {
            TextView view = new TextView(context);
            view.setText("广告 · " + unitId);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setMinHeight(120);
            return view;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAdLoader() {
    }

    public static void load(Context context, final String unitId, final int adType, final Callback callback) {
        final Context app = context.getApplicationContext();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!isConnected(app)) {
                    callback.onAdLoadFail(new AdError(AdError.ERROR_CODE_NETWORK, "network unavailable", 0, null));
                } else if (TextUtils.isEmpty(unitId)) {
                    callback.onAdLoadFail(new AdError(AdError.ERROR_CODE_NO_UNIT, "no unit id", 0, null));
                } else {
                    callback.onAdLoaded(new Ad(unitId, adType));
                }
            }
        });
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
