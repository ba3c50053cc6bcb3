package com.dormelin.go2.wifi_clean.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormelin.go2.wifi.FunItemBean;

/**
 * One function tile of the Wi-Fi home: the item's name, a progress bar shown while it runs, and a
 * bottom line with its tip (status -1/0), the running text (1) or the finish tip (2).
 */
public class FunctionView extends LinearLayout {

    public final TextView nameView;
    public final ProgressBar progressBar;
    public final TextView bottomView;

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setTextSize(15);
        addView(nameView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomView = new TextView(context);
        bottomView.setTextColor(Color.parseColor("#999999"));
        bottomView.setTextSize(11);
        bottomView.setSingleLine(true);
        addView(bottomView);
    }

    public void setStatus(FunItemBean item) {
        if (item == null) {
            return;
        }
        nameView.setText(item.getFunName());
        switch (item.getStatus()) {
            case 1:
                progressBar.setVisibility(VISIBLE);
                bottomView.setText(item.getDoingTips());
                bottomView.setTextColor(Color.parseColor("#303F9F"));
                break;
            case 2:
                progressBar.setVisibility(GONE);
                bottomView.setText(item.getFinishTips());
                bottomView.setTextColor(Color.parseColor("#11CD6A"));
                break;
            default:
                progressBar.setVisibility(GONE);
                bottomView.setText(item.getFunTips());
                bottomView.setTextColor(Color.parseColor("#FF5A3C"));
                break;
        }
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressMax(int max) {
        progressBar.setMax(max);
    }

    public void setBottomText(String text) {
        bottomView.setText(text);
    }
}
