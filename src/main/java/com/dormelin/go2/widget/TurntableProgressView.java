package com.dormelin.go2.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormelin.go2.bean.response.TurntableGameCfgResponse;
import com.dormelin.go2.mvp.view.fragment.TurntableFragment;
import com.gold.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel's spin progress: a bar up to the last chest tier with a marker per tier (grey not
 * reached, orange waiting to be opened, green opened) and its spin count under it. When a reached
 * tier waits, the page's floating chest (ivRewardType) shows it and taps on it open that tier.
 */
public class TurntableProgressView extends View {

    private static final int[] CHEST_ICONS = {R.drawable.th, R.drawable.ti, R.drawable.tj};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TurntableGameCfgResponse.RewardsBean> tiers = new ArrayList<>();
    private TurntableFragment fragment;
    private int progress;

    public TurntableProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(TurntableGameCfgResponse config, TurntableFragment fragment) {
        this.fragment = fragment;
        tiers.clear();
        if (config.getRewards() != null) {
            tiers.addAll(config.getRewards());
        }
        invalidate();
    }

    /** Shows {@code count} spins; the first reached tier not opened yet becomes the page's chest. */
    public void setProgress(int count) {
        progress = count;
        invalidate();
        if (fragment == null || fragment.ivRewardType == null) {
            return;
        }
        int waiting = -1;
        for (int i = 0; i < tiers.size(); i++) {
            if (count >= tiers.get(i).getCount() && tiers.get(i).getStatus() != 2) {
                waiting = i;
                break;
            }
        }
        fragment.setSelectedIndex(waiting);
        ObjectAnimator bounce = fragment.rewardBounceAnimator;
        if (waiting >= 0 && waiting < CHEST_ICONS.length) {
            fragment.ivRewardType.setImageResource(CHEST_ICONS[waiting]);
            fragment.ivRewardType.setVisibility(VISIBLE);
            fragment.ivRewardType.setEnabled(true);
            if (bounce != null && !bounce.isStarted()) {
                bounce.start();
            }
        } else {
            fragment.ivRewardType.setVisibility(INVISIBLE);
            if (bounce != null) {
                bounce.cancel();
            }
        }
    }

    public void release() {
        fragment = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tiers.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        float left = radius;
        float width = getWidth() - 2 * radius;
        float y = radius + 2 * density;
        int max = Math.max(1, tiers.get(tiers.size() - 1).getCount());
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.parseColor("#FFE0B2"));
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(Color.parseColor("#FF9800"));
        canvas.drawLine(left, y, left + width * Math.min(progress, max) / max, y, paint);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (TurntableGameCfgResponse.RewardsBean tier : tiers) {
            float x = left + width * tier.getCount() / max;
            paint.setColor(tier.getStatus() == 2 ? Color.parseColor("#43A047")
                    : progress >= tier.getCount() ? Color.parseColor("#FF6D00") : Color.parseColor("#BDBDBD"));
            canvas.drawCircle(x, y, radius, paint);
            paint.setColor(Color.parseColor("#5D4037"));
            canvas.drawText(tier.getCount() + "次", Math.min(Math.max(x, 12 * density), getWidth() - 12 * density),
                    y + radius + 14 * density, paint);
        }
    }
}
