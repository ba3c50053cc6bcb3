/*
 * Renders a five-tab bottom bar and keeps at most one tab highlighted. A tap on a tab, or
 * setCurrentTab with an index from 0 to 4, goes through onClick. onClick ignores a tap on the tab
 * that is already current, runs the new tab's select method, moves the old index into previousTab,
 * runs the matching deselect method and then tells the OnTabChangeListener the new index. The
 * select and deselect methods swap each tab's plain and active icons, recolor its label and scale
 * its bubble up or down over 88 ms. A separate red dot is shown or hidden on request, and an event
 * is logged when it changes.
 */
package com.dormelin.go2.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.EventTracker;

/**
 * Every constructor calls initViews, so the view fields are filled before any other method runs.
 */
public class ViewBottomNavigation extends RelativeLayout implements View.OnClickListener {
    public OnTabChangeListener tabChangeListener;
    /**
     * Index of the highlighted tab, from 0 to 4, or -1 before the first selection, so the first
     * tap on any tab is never ignored as a repeat.
     */
    public int currentTab = -1;
    public View tab0, tab1, tab2, tab4, tab3;
    public ImageView tab1Bubble;
    public ImageView tab0Bubble;
    public ImageView tab2Bubble;
    public ImageView tab4Bubble;
    public ImageView tab3Bubble;
    public ImageView tab1Icon;
    public ImageView tab2Icon;
    public ImageView tab4Icon;
    public ImageView tab0ActiveIcon;
    public ImageView tab0Icon;
    public ImageView tab3ActiveIcon;
    public ImageView tab3Icon;
    public TextView tab3Label;
    public TextView tab2Label;
    public TextView tab0Label;
    public TextView tab1Label;
    public TextView tab4Label;
    /**
     * Tab that was current before the latest switch, or -1 after the first switch, which makes
     * resetPreviousTab do nothing. Before any switch it holds the int default 0, but each tab case
     * in onClick overwrites it before resetPreviousTab reads it.
     */
    public int previousTab;
    /**
     * Shown or hidden only through setDzzRedDotVisible.
     */
    public ImageView redDot;

    public ViewBottomNavigation(Context context) {
        super(context);
        initViews(context, this);
    }


    public ViewBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, this);
    }

    public ImageView tab4ActiveIcon;
    public ImageView tab2ActiveIcon;
    public ImageView tab1ActiveIcon;

    /**
     * Inflates the bar layout into parent, which is this view itself in every constructor. It then
     * caches the five tab containers, their labels, plain icons, active icons and bubbles, plus
     * the red dot. Finally it makes this view the click listener of each container, so every tap
     * reaches onClick.
     */
    public final void initViews(Context context, ViewGroup parent) {
        View root = inflate(context, R.layout.g7, parent);
        tab0 = root.findViewById(R.id.rt);
        tab1 = root.findViewById(R.id.ru);
        tab2 = root.findViewById(R.id.r6);
        tab3 = root.findViewById(R.id.ss);
        tab4 = root.findViewById(R.id.sr);

        tab0Label = root.findViewById(R.id.a0w);
        tab1Label = root.findViewById(R.id.a0x);
        tab2Label = root.findViewById(R.id.yx);
        tab3Label = root.findViewById(R.id.a2b);
        tab4Label = root.findViewById(R.id.a2a);

        tab0Icon = root.findViewById(R.id.kg);
        tab1Icon = root.findViewById(R.id.kd);
        tab2Icon = root.findViewById(R.id.j6);
        tab3Icon = root.findViewById(R.id.lp);
        tab4Icon = root.findViewById(R.id.ls);
        tab0ActiveIcon = root.findViewById(R.id.kh);
        tab1ActiveIcon = root.findViewById(R.id.ke);
        tab2ActiveIcon = root.findViewById(R.id.j7);
        tab4ActiveIcon = root.findViewById(R.id.lt);
        tab3ActiveIcon = root.findViewById(R.id.lq);

        tab4Bubble = root.findViewById(R.id.lr);
        tab3Bubble = root.findViewById(R.id.lo);
        tab2Bubble = root.findViewById(R.id.j5);
        tab0Bubble = root.findViewById(R.id.kf);
        tab1Bubble = root.findViewById(R.id.kc);

        redDot = root.findViewById(R.id.ld);

        tab0.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);

    }

    /**
     * Undoes selectTab2: it restores the inactive label color and the plain icon, and shrinks the
     * bubble to zero scale. The bubble stays VISIBLE; only the zero scale hides it.
     */
    public final void deselectTab2() {
        tab2Label.setTextColor(Color.parseColor("#AAB2B7"));
        tab2ActiveIcon.setVisibility(View.INVISIBLE);
        tab2Icon.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab2Bubble, "ScaleX", 0f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab2Bubble, "ScaleY", 0f).setDuration(88).start();
    }

    /**
     * Shows tab 2 as active: the active label color, the active icon in place of the plain one,
     * and the bubble made visible and grown to 1.5 times its size. The X and Y animators start
     * together, so the bubble scales evenly over 88 ms.
     */
    public final void selectTab2() {
        tab2Label.setTextColor(Color.parseColor("#3D82FF"));
        tab2Icon.setVisibility(View.INVISIBLE);
        tab2ActiveIcon.setVisibility(View.VISIBLE);
        tab2Bubble.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab2Bubble, "ScaleX", 1.5f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab2Bubble, "ScaleY", 1.5f).setDuration(88).start();
    }

    /**
     * Same steps as selectTab2, applied to tab 1's views.
     */
    public final void selectTab1() {
        tab1Label.setTextColor(Color.parseColor("#3D82FF"));
        tab1Icon.setVisibility(View.INVISIBLE);
        tab1ActiveIcon.setVisibility(View.VISIBLE);
        tab1Bubble.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab1Bubble, "ScaleX", 1.5f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab1Bubble, "ScaleY", 1.5f).setDuration(88).start();
    }

    /**
     * Same steps as deselectTab2, applied to tab 1's views.
     */
    public final void deselectTab1() {
        tab1Label.setTextColor(Color.parseColor("#AAB2B7"));
        tab1ActiveIcon.setVisibility(View.INVISIBLE);
        tab1Icon.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab1Bubble, "ScaleX", 0f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab1Bubble, "ScaleY", 0f).setDuration(88).start();
    }

    /**
     * Same steps as selectTab2, applied to tab 0's views.
     */
    public final void selectTab0() {
        tab0Label.setTextColor(Color.parseColor("#3D82FF"));
        tab0Icon.setVisibility(View.INVISIBLE);
        tab0ActiveIcon.setVisibility(View.VISIBLE);
        tab0Bubble.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab0Bubble, "ScaleX", 1.5f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab0Bubble, "ScaleY", 1.5f).setDuration(88).start();
    }

    /**
     * Same steps as deselectTab2, applied to tab 0's views.
     */
    public final void deselectTab0() {
        tab0Label.setTextColor(Color.parseColor("#AAB2B7"));
        tab0ActiveIcon.setVisibility(View.INVISIBLE);
        tab0Icon.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab0Bubble, "ScaleX", 0f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab0Bubble, "ScaleY", 0f).setDuration(88).start();
    }

    /**
     * Returns -1 until a tab has been selected.
     */
    public int getCurrentTabPosition() {
        return currentTab;
    }

    /**
     * Same steps as selectTab2, applied to tab 3's views.
     */
    public final void selectTab3() {
        tab3Label.setTextColor(Color.parseColor("#3D82FF"));
        tab3Icon.setVisibility(View.INVISIBLE);
        tab3ActiveIcon.setVisibility(View.VISIBLE);
        tab3Bubble.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab3Bubble, "ScaleX", 1.5f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab3Bubble, "ScaleY", 1.5f).setDuration(88).start();
    }

    /**
     * Same steps as deselectTab2, applied to tab 3's views.
     */
    public final void deselectTab3() {
        tab3Label.setTextColor(Color.parseColor("#AAB2B7"));
        tab3ActiveIcon.setVisibility(View.INVISIBLE);
        tab3Icon.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab3Bubble, "ScaleX", 0f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab3Bubble, "ScaleY", 0f).setDuration(88).start();
    }

    /**
     * Same steps as selectTab2, applied to tab 4's views.
     */
    public final void selectTab4() {
        tab4Label.setTextColor(Color.parseColor("#3D82FF"));
        tab4Icon.setVisibility(View.INVISIBLE);
        tab4ActiveIcon.setVisibility(View.VISIBLE);
        tab4Bubble.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab4Bubble, "ScaleX", 1.5f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab4Bubble, "ScaleY", 1.5f).setDuration(88).start();

    }

    /**
     * Same steps as deselectTab2, applied to tab 4's views.
     */
    public final void deselectTab4() {
        tab4Label.setTextColor(Color.parseColor("#AAB2B7"));
        tab4ActiveIcon.setVisibility(View.INVISIBLE);
        tab4Icon.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(tab4Bubble, "ScaleX", 0f).setDuration(88).start();
        ObjectAnimator.ofFloat(tab4Bubble, "ScaleY", 0f).setDuration(88).start();
    }


    /**
     * Maps previousTab to its deselect method. Any value outside 0 to 4, such as the -1 left by
     * the first switch, deselects nothing.
     */
    public final void resetPreviousTab() {
        if (previousTab == 0) {
            deselectTab0();
        } else if (previousTab == 1) {
            deselectTab1();
        } else if (previousTab == 2) {
            deselectTab2();
        } else if (previousTab == 3) {
            deselectTab3();
        } else if (previousTab == 4) {
            deselectTab4();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before any filtering, so ignored repeat taps are still
        // reported.
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        // These guards drop a tap on the tab that is already current, so neither the animations
        // nor the listener run again. For example, tapping tab 0 twice fires onTabChanged(0) only
        // once.
        if (viewId == R.id.rt && currentTab == 0) {
            return;
        }
        if (viewId == R.id.ru && currentTab == 1) {
            return;
        }
        if (viewId == R.id.r6 && currentTab == 2) {
            return;
        }
        if (viewId == R.id.ss && currentTab == 3) {
            return;
        }
        if (viewId == R.id.sr && currentTab == 4) {
            return;
        }
        // Each case highlights the new tab first, then shifts currentTab into previousTab. For
        // example, going from tab 2 to tab 4 leaves previousTab at 2 and currentTab at 4.
        switch (viewId) {
            case R.id.r6: {
                selectTab2();
                previousTab = currentTab;
                currentTab = 2;
            }
            break;
            case R.id.rt: {
                selectTab0();
                previousTab = currentTab;
                currentTab = 0;
            }
            break;
            case R.id.ru: {
                selectTab1();
                previousTab = currentTab;
                currentTab = 1;
            }
            break;
            case R.id.sr: {
                selectTab4();
                previousTab = currentTab;
                currentTab = 4;
            }
            break;

            case R.id.ss: {
                selectTab3();
                previousTab = currentTab;
                currentTab = 3;
            }
            break;
        }
        // Runs after the state update, so it deselects the tab that was current before this tap,
        // not the new one.
        resetPreviousTab();
        // The listener is optional; with none set, the bar still moves its own highlight.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(currentTab);
        }
    }

    /**
     * Selects a tab from code by replaying a click on its container, so the same repeat check,
     * animations and listener call apply. An index outside 0 to 4 throws IllegalArgumentException
     * before anything changes.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("out of mIndex");
        }
        switch (index) {
            case 0:
                onClick(tab0);
                break;
            case 1:
                onClick(tab1);
                break;
            case 2:
                onClick(tab2);
                break;
            case 3:
                onClick(tab3);
                break;
            case 4:
                onClick(tab4);
                break;
        }
    }

    public void setDzzRedDotVisible(boolean visible) {
        // These guards skip a request that matches the dot's current state, so repeated calls log
        // no duplicate events. A dot that is INVISIBLE rather than GONE still passes a hide
        // request.
        if (redDot.getVisibility() == VISIBLE && visible) {
            return;
        }
        if (redDot.getVisibility() == GONE && !visible) {
            return;
        }

        // Showing the dot logs redPointShow and hiding it logs redPointClick, both with the same
        // parameter pair.
        if (visible) {
            EventTracker.trackEvent("redPointShow", new String[]{"redPointTypes", "redPoint"});
        } else {
            EventTracker.trackEvent("redPointClick", new String[]{"redPointTypes", "redPoint"});
        }
        // The dot is shown for true and hidden for false.
        redDot.setVisibility(visible ? VISIBLE : GONE);

    }


    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Receives the index, from 0 to 4, of the newly selected tab after the highlight has already
     * moved.
     */
    public interface OnTabChangeListener {
        void onTabChanged(int newTabIndex);
    }
}
