package com.dormelin.go2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The silver layer over a scratch card. The finger scratches it away; once SCRATCHED_PERCENT of
 * its cells were touched, the rest goes too and the listener hears it once.
 */
public class MaskCardView extends View {

    public interface OnCompleteListener {
        void onComplete();
    }

    private static final int GRID = 10;
    private static final int SCRATCHED_PERCENT = 60;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scratchPath = new Path();
    private final boolean[] scratched = new boolean[GRID * GRID];
    private float brushRadius;
    private boolean complete;
    private OnCompleteListener listener;

    public MaskCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#B0BEC5"));
        brushRadius = 18 * getResources().getDisplayMetrics().density;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (complete) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scratchPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratchPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                checkComplete();
                return true;
            default:
                return true;
        }
        scratchPath.addCircle(x, y, brushRadius, Path.Direction.CW);
        markScratched(x, y);
        invalidate();
        return true;
    }

    private void markScratched(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5F) * cellW;
                float cy = (row + 0.5F) * cellH;
                if (Math.abs(cx - x) <= brushRadius + cellW / 2 && Math.abs(cy - y) <= brushRadius + cellH / 2) {
                    scratched[row * GRID + col] = true;
                }
            }
        }
    }

    private void checkComplete() {
        int count = 0;
        for (boolean cell : scratched) {
            if (cell) {
                count++;
            }
        }
        if (count * 100 >= SCRATCHED_PERCENT * scratched.length) {
            complete = true;
            invalidate();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (complete) {
            return;
        }
        canvas.save();
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(scratchPath);
        } else {
            canvas.clipPath(scratchPath, Region.Op.DIFFERENCE);
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        canvas.restore();
    }
}
