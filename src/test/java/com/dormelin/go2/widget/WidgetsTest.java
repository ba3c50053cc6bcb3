package com.dormelin.go2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    @Test
    public void pagerMovesOnlyWhenSlideIsEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerSlideForbid pager = new ViewPagerSlideForbid(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        pager.setSlide(true);
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyLineButTheLastIsDrawnCharacterByCharacter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WordAlignTextView view = new WordAlignTextView(activity);
        view.setText("abcdefghij abcdefghij abcdefghij abcdefghij abcdefghij abcdefghij end");
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 200, view.getMeasuredHeight());
        final List<String> drawn = new ArrayList<>();
        view.onDraw(new Canvas() {
            @Override public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        int lines = view.getLayout().getLineCount();
        assertTrue(lines > 1);
        String last = drawn.get(drawn.size() - 1);
        assertTrue(last.length() > 1);
        for (int i = 0; i < drawn.size() - 1; i++) {
            assertEquals(1, drawn.get(i).length());
        }
    }
}
