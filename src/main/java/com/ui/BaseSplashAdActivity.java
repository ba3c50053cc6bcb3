package com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.StandInAdLoader;

/**
 * A splash screen with an open-screen ad: shows getContentLayoutId(), runs the subclass's
 * startSplashFlow(), and on showSplashAd() loads the ad of the first slot in getAdSlotIds()
 * (through the ad SDK stand-in), shows it over the page for a few seconds with a skip button and
 * then calls proceedToNextPage(). A failed load or one slower than adTimeoutMillis goes on at once.
 */
public abstract class BaseSplashAdActivity extends AppCompatActivity {

    public static final int SPLASH_AD_TYPE = 3;
    public static final long AD_SHOW_MILLIS = 3000L;

    /** How long the ad may take to load before the page goes on without it. */
    public long adTimeoutMillis = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout adContainer;
    private boolean adRequested;
    private boolean adDone;
    private boolean adShowing;
    private Runnable timeoutTask;
    private Runnable closeTask;

    public abstract int getContentLayoutId();

    /** Slot ids with their weights: id, weight, id, weight, ... */
    public abstract String[] getAdSlotIds();

    /** Called when the ad is over (shown, skipped, failed or timed out). */
    public abstract void proceedToNextPage();

    /** Delay between the ad's load and its display. */
    public abstract long getAdDelay();

    public abstract boolean isAdBlocked();

    public abstract void onRequestStart();

    public abstract void onAdRequested();

    public abstract void onAdLoaded();

    public abstract void onRequestFailed(String message);

    public abstract void onAdVisibilityChanged(boolean visible);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        adContainer = new FrameLayout(this);
        adContainer.setVisibility(View.GONE);
        addContentView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        startSplashFlow();
    }

    /** The subclass's start; called at the end of onCreate. */
    public void startSplashFlow() {
    }

    public void setSplashBackground(int resId) {
        findViewById(android.R.id.content).setBackgroundResource(resId);
    }

    /** Readies the ad part; the ad itself is requested by showSplashAd(). */
    public void initSplashAd() {
        adRequested = false;
        adDone = false;
    }

    public void showSplashAd() {
        if (adRequested && !adDone) {
            return;
        }
        adRequested = true;
        adDone = false;
        String[] slots = getAdSlotIds();
        if (isAdBlocked() || slots == null || slots.length == 0) {
            finishAd("ad blocked");
            return;
        }
        onRequestStart();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                finishAd("timeout");
            }
        };
        handler.postDelayed(timeoutTask, adTimeoutMillis);
        onAdRequested();
        StandInAdLoader.load(this, slots[0], SPLASH_AD_TYPE, new StandInAdLoader.Callback() {
            @Override
            public void onAdLoaded(final StandInAdLoader.Ad ad) {
                if (adDone || isFinishing()) {
                    return;
                }
                handler.removeCallbacks(timeoutTask);
                BaseSplashAdActivity.this.onAdLoaded();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!adDone && !isFinishing()) {
                            displayAd(ad);
                        }
                    }
                }, getAdDelay());
            }

            @Override
            public void onAdLoadFail(AdError error) {
                finishAd(error.message);
            }
        });
    }

    private void finishAd(String failure) {
        if (adDone) {
            return;
        }
        adDone = true;
        handler.removeCallbacks(timeoutTask);
        onRequestFailed(failure);
        proceedToNextPage();
    }

    private void displayAd(StandInAdLoader.Ad ad) {
        View creative = ad.createView(this);
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClick();
            }
        });
        TextView skip = new TextView(this);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSplashAd();
                proceedToNextPage();
            }
        });
        adContainer.addView(creative, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        adContainer.setVisibility(View.VISIBLE);
        adShowing = true;
        onAdVisibilityChanged(true);
        onAdShow();
        closeTask = new Runnable() {
            @Override
            public void run() {
                closeSplashAd();
                proceedToNextPage();
            }
        };
        handler.postDelayed(closeTask, AD_SHOW_MILLIS);
    }

    /** Removes the ad from the page; the caller decides where to go next. */
    public void closeSplashAd() {
        adDone = true;
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(closeTask);
        if (adShowing) {
            adShowing = false;
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            onAdVisibilityChanged(false);
        }
    }

    public void onAdShow() {
    }

    public void onAdClick() {
    }

    /** Hands this page's launch extras (e.g. from a notification) on to the next page. */
    public void fillIntent(Intent intent) {
        Intent own = getIntent();
        if (own != null && own.getExtras() != null) {
            intent.putExtras(own.getExtras());
        }
    }

    public void runDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
