package com.dormelin.go2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The lucky-draw entrance on the play pages (quiz, wheel): a box holding the entrance animation
 * and its texts; a tap opens the page's reward offer.
 */
public class DrawEntranceView extends RelativeLayout {

    public DrawEntranceView(Context context) {
        super(context);
    }

    public DrawEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
