/*
 * ViewPager whose swiping is off by default and is switched by setSlide. While it is disabled,
 * both touch overrides return false without calling the pager's own handlers. The pager then
 * neither intercepts nor consumes touches, and child views still receive them.
 */
package com.dormelin.go2.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbid extends ViewPager {
    public boolean slideEnabled = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slideEnabled) {
            return slideEnabled;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideEnabled) {
            return slideEnabled;
        }
        return super.onTouchEvent(event);
    }

    public void setSlide(boolean enableSlide) {
        slideEnabled = enableSlide;
    }
}
