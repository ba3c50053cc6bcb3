package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a coin dialog: a rounded card whose background is either the app's transparent
 * art or plain; the dialog's content goes into its {@code R.id.nd} holder.
 */
public class Bas extends FrameLayout {
    private boolean transparent;

    public Bas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTransparent() {
        return transparent;
    }
}
