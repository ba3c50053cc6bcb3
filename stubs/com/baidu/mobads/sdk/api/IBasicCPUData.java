// Stand-in for the Baidu content SDK's item of a native news feed: a news article (or an ad) of a
// channel and page.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    /** "news" or "ad". */
    String getType();

    String getTitle();

    String getDesc();

    /** The host shows the item's view: counts an impression. */
    void onImpression(View view);

    /** The user tapped the item's view. */
    void handleClick(View view);
}
