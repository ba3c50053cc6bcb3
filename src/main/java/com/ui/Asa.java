package com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.StandInAdLoader;
import com.gold.wifi.R;

import defaultpackage.AdManager2;
import defaultpackage.AdShowBuilder;

/**
 * The full-screen ad activity: plays the ad handed over by {@link AdShowBuilder} for
 * {@link #VIDEO_SECONDS} seconds (the reward is earned when it has played), then offers to close.
 * Its loader in {@link AdManager2} hears the close and whether the reward was earned.
 */
public class Asa extends Activity implements View.OnClickListener {
    public static final int VIDEO_SECONDS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String unitId;
    private int secondsLeft = VIDEO_SECONDS;
    private boolean rewarded;
    private TextView countdown;
    private View closeButton;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                rewarded = true;
                countdown.setText(R.string.ad_reward_earned);
                closeButton.setVisibility(View.VISIBLE);
            } else {
                countdown.setText(getString(R.string.ad_countdown, secondsLeft));
                handler.postDelayed(this, 1000L);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra(AdShowBuilder.EXTRA_UNIT_ID);
        Object ad = AdManager2.getInstance().getShowingAd(unitId);
        if (!(ad instanceof StandInAdLoader.Ad)) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(AdShowBuilder.EXTRA_FULL_SCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int layoutId = getIntent().getIntExtra(AdShowBuilder.EXTRA_LAYOUT_ID, 0);
        setContentView(layoutId != 0 ? layoutId : R.layout.commercialize_ad_full_screen);
        FrameLayout container = findViewById(R.id.ad_container);
        int height = getIntent().getIntExtra(AdShowBuilder.EXTRA_HEIGHT, 0);
        container.addView(((StandInAdLoader.Ad) ad).createView(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        countdown = findViewById(R.id.ad_countdown);
        closeButton = findViewById(R.id.ad_close);
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(View.GONE);
        countdown.setText(getString(R.string.ad_countdown, secondsLeft));
        handler.postDelayed(tick, 1000L);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /** Back does nothing while the video plays. */
    @Override
    public void onBackPressed() {
        if (rewarded) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
        if (unitId != null) {
            AdManager2.getInstance().onAdClosed(unitId, rewarded);
        }
    }
}
