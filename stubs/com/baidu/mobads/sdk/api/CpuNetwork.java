// Part of the Baidu content SDK stand-in: whether the device has a connected network, and the
// items it makes up for a channel's page.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class CpuNetwork {
    static final int PAGE_SIZE = 10;
    /** Every fifth item is an ad. */
    static final int AD_EVERY = 5;

    private CpuNetwork() {
    }

    static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static List<IBasicCPUData> page(final int channelId, final int pageIndex, boolean withAds) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) {
            final boolean ad = withAds && (i + 1) % AD_EVERY == 0;
            final int n = (pageIndex - 1) * PAGE_SIZE + i + 1;
            items.add(new IBasicCPUData() {
                private int impressions;

                @Override
                public String getType() {
                    return ad ? "ad" : "news";
                }

                @Override
                public String getTitle() {
                    return (ad ? "推广 " : "频道 " + channelId + " 资讯 ") + n;
                }

                @Override
                public String getDesc() {
                    return "第 " + pageIndex + " 页";
                }

                @Override
                public void onImpression(View view) {
                    impressions++;
                }

                @Override
                public void handleClick(View view) {
                }
            });
        }
        return items;
    }
}
