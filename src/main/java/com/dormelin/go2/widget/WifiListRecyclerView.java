/*
 * RecyclerView for a Wi-Fi list that can cap its own height and decides who owns touch gestures by
 * item count. The two-argument constructor reads maxHeight and maxWidth from the MyRv attributes,
 * and onMeasure then clamps the measured height. dispatchTouchEvent keeps scrolling inside the
 * list only when it holds more than five items.
 */
package com.dormelin.go2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gold.wifi.R;

import defaultpackage.WifiListAdapter;

/**
 * 只用于wifi列表的recyclerView 其中有适配
 */
public class WifiListRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels; -1 means no cap. The one-argument constructor never reads attributes,
     * so it leaves this at -1.
     */
    public int maxHeight = -1;
    public int maxWidth;


    public WifiListRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WifiListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Returns early without a context or attributes. Otherwise it reads index 0 as maxHeight and
     * index 1 as maxWidth, both in pixels, and the TypedArray is recycled in finally even when
     * reading throws.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (getContext() == null) {
            return;
        }
        if (attrs == null) {
            return;
        }
        TypedArray ta = null;
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyRv);
            if (ta.hasValue(0)) {
                maxHeight = ta.getDimensionPixelOffset(0, -1);
            }
            if (ta.hasValue(1)) {
                maxWidth = ta.getDimensionPixelOffset(1, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The adapter must be a WifiListAdapter or null; any other adapter makes this cast throw
        // ClassCastException.
        WifiListAdapter adapter = (WifiListAdapter) getAdapter();
        if (adapter != null) {
            // With six or more items the parent is asked not to intercept, so the list scrolls
            // itself. With five or fewer, the parent may take the gesture.
            if (adapter.getItemCount() > 5) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Caps the measured height at maxHeight; the width is left as measured.
        boolean needKeepSizeLimited = maxHeight >= 0;
        if (needKeepSizeLimited) {
            int heightSize = this.getMeasuredHeight();
            int widthSize = this.getMeasuredWidth();
            heightSize = this.getMeasuredHeight() > maxHeight ? maxHeight : this.getMeasuredHeight();
            widthSize = this.getMeasuredWidth() > maxWidth ? maxWidth : this.getMeasuredWidth();
            // Example: a measured height of 900 px with maxHeight 600 becomes 600, while a
            // measured 400 stays 400.
            setMeasuredDimension(this.getMeasuredWidth(), heightSize);
        }
    }
}
