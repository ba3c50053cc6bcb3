// Stand-in for the Kuaishou SDK's video entry element: a plain strip of video tiles; a tap on a tile
// reports it to the host's click listener (which opens the content page).
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KsEntryElement {
    public static final int ENTRANCE_TYPE_TILE = 1;
    public static final int TILES = 3;

    @IntDef({ENTRANCE_TYPE_TILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
    }

    public interface OnFeedClickListener {
        void handleFeedClick(@EntranceType int entranceType, int position, View view);
    }

    private final KsScene scene;
    private boolean slideAutoOpen;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    /** The entry's look: always the tile strip here. */
    public int getEntryViewType() {
        return ENTRANCE_TYPE_TILE;
    }

    public void setEnableSlideAutoOpen(boolean enable) {
        slideAutoOpen = enable;
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < TILES; i++) {
            final TextView tile = new TextView(context);
            final int position = i;
            tile.setText("小视频 " + (i + 1));
            tile.setGravity(Gravity.CENTER);
            tile.setTextColor(Color.WHITE);
            tile.setBackgroundColor(Color.rgb(60, 60, 90));
            tile.setMinHeight(160);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.handleFeedClick(ENTRANCE_TYPE_TILE, position, tile);
                    }
                }
            });
            strip.addView(tile, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return strip;
    }
}
