package com.dormelin.go2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gold.wifi.R;

/**
 * One check row of the test and speed-up pages: the item's name, a spinner while it runs and a
 * tick once it is done, with a divider under every row but the last.
 */
public class ItemProgressView extends FrameLayout {
    private final TextView tvName;
    private final ProgressBar progressBar;
    private final ImageView ivDone;
    private final View divider;

    public ItemProgressView(Context context) {
        super(context);
        int pad = dp(16);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, 0, pad, 0);
        tvName = new TextView(context);
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(tvName, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        progressBar = new ProgressBar(context);
        row.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        ivDone = new ImageView(context);
        ivDone.setImageResource(R.drawable.item_done);
        ivDone.setVisibility(GONE);
        row.addView(ivDone, new LinearLayout.LayoutParams(dp(20), dp(20)));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        divider = new View(context);
        divider.setBackgroundColor(0x33FFFFFF);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM);
        lineParams.leftMargin = pad;
        lineParams.rightMargin = pad;
        addView(divider, lineParams);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setItemName(String name) {
        tvName.setText(name);
    }

    /** The last row draws no divider. */
    public void markAsLast() {
        divider.setVisibility(GONE);
    }

    public void setCompleted(boolean done) {
        progressBar.setVisibility(done ? GONE : VISIBLE);
        ivDone.setVisibility(done ? VISIBLE : GONE);
    }
}
