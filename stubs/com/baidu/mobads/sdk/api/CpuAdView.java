// Stand-in for the Baidu content SDK's content page view: requestData() loads the first page of the
// channel it was made for on the main looper and lists it; "更多" at the end loads the next page.
// Without a network it shows a retry line.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class CpuAdView extends ScrollView {
    private final String appId;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final LinearLayout list;
    private final TextView more;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pages;
    private boolean loading;
    private boolean paused;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
        this.appId = appId;
        this.channelId = channelId;
        this.param = param;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        more = new TextView(context);
        more.setText("更多");
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /** Loads the channel's next page. */
    public void requestData() {
        if (loading) {
            return;
        }
        loading = true;
        final boolean online = CpuNetwork.isConnected(getContext());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                list.removeView(more);
                if (!online) {
                    more.setText("网络不可用，点击重试");
                } else {
                    pages++;
                    float sp = param == null || param.lpFontSize == null ? 16 : param.lpFontSize.sp;
                    for (IBasicCPUData item : CpuNetwork.page(channelId, pages, false)) {
                        TextView row = new TextView(getContext());
                        row.setText(item.getTitle());
                        row.setTextSize(sp);
                        row.setTextColor(param != null && param.lpDarkMode ? Color.WHITE : Color.BLACK);
                        row.setPadding(24, 24, 24, 24);
                        list.addView(row);
                    }
                    more.setText("更多");
                }
                list.addView(more);
            }
        }, online ? 0L : 1000L);
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        list.removeAllViews();
    }
}
