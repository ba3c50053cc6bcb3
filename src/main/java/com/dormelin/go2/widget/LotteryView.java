package com.dormelin.go2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.AppPreferences;
import defaultpackage.DebrisCollectionPresenter;
import defaultpackage.LotteryPrize;

/**
 * The fragment lottery: a 3x3 grid drawn on a surface, eight prizes around the start button
 * (cell 4). A tap on the start button asks the listener; startLottery() runs the light around
 * the ring and stops on the cell set by setLottery(), then tells the transfer listener.
 */
public class LotteryView extends SurfaceView implements SurfaceHolder.Callback {

    /** The ring's cells in running order. */
    public static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    public static final int ROUNDS = 3;
    public static final long STEP_MS = 60L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LotteryPrize> prizes = new ArrayList<>();
    private OnStartClickListener startClickListener;
    private OnTransferWinningListener transferWinningListener;
    private int lotteryTime;
    private int lottery;
    private int lightPos;
    private boolean startFlags;
    private boolean surfaceReady;
    private int runSteps = -1;
    private int runDone;

    public interface OnStartClickListener {
        void onStartClick();
    }

    public interface OnTransferWinningListener {
        void onTransferWinning(int state);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStartClickListener(OnStartClickListener listener) {
        this.startClickListener = listener;
    }

    public void setOnTransferWinningListener(OnTransferWinningListener listener) {
        this.transferWinningListener = listener;
    }

    public void setPrizes(List<LotteryPrize> list) {
        prizes.clear();
        if (list != null) {
            prizes.addAll(list);
        }
        draw();
    }

    public void setLotteryTime(int time) {
        lotteryTime = time;
        draw();
    }

    public void updateLotteryTime(int time) {
        setLotteryTime(time);
    }

    /** The cell (0-8, not 4) the next run stops on. */
    public void setLottery(int cell) {
        lottery = cell;
    }

    public void setStartFlags(boolean flags) {
        startFlags = flags;
    }

    /**
     * 1: a chance is left; 0: none, a video can still give one today; 2: none and no video left,
     * only tasks give chances.
     */
    public int getState() {
        if (lotteryTime > 0) {
            return 1;
        }
        if (AppPreferences.getDebrisWatchTimesToday() < DebrisCollectionPresenter.WATCH_TIMES_A_DAY) {
            return 0;
        }
        return 2;
    }

    /** A tap on the start button while no run is going on. */
    public void clickStart() {
        if (startFlags) {
            return;
        }
        startFlags = true;
        if (startClickListener != null) {
            startClickListener.onStartClick();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int cellW = Math.max(getWidth() / 3, 1);
            int cellH = Math.max(getHeight() / 3, 1);
            if ((int) event.getX() / cellW == 1 && (int) event.getY() / cellH == 1) {
                clickStart();
            }
        }
        return true;
    }

    public void startLottery() {
        int target = 0;
        for (int i = 0; i < RING.length; i++) {
            if (RING[i] == lottery) {
                target = i;
            }
        }
        final int steps = ROUNDS * RING.length + (target - lightPos + RING.length) % RING.length;
        step(steps, 0);
    }

    private void step(final int steps, final int done) {
        if (done == steps) {
            runSteps = -1;
            startFlags = false;
            if (transferWinningListener != null) {
                transferWinningListener.onTransferWinning(RING[lightPos]);
            }
            return;
        }
        lightPos = (lightPos + 1) % RING.length;
        draw();
        // The last round slows down.
        long delay = STEP_MS + Math.max(0, done - (steps - RING.length)) * 20L;
        runSteps = steps;
        runDone = done + 1;
        handler.postDelayed(() -> step(steps, done + 1), delay);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        draw();
        if (runSteps >= 0) {
            step(runSteps, runDone);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void draw() {
        if (!surfaceReady || getWidth() == 0) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.parseColor("#FF7043"));
            float cw = getWidth() / 3f;
            float ch = getHeight() / 3f;
            paint.setTextSize(ch / 6);
            for (int cell = 0; cell < 9; cell++) {
                float left = (cell % 3) * cw;
                float top = (cell / 3) * ch;
                boolean lit = cell == RING[lightPos];
                paint.setColor(cell == 4 ? Color.parseColor("#D32F2F") : lit ? Color.parseColor("#FFEB3B") : Color.WHITE);
                canvas.drawRect(left + 6, top + 6, left + cw - 6, top + ch - 6, paint);
                paint.setColor(cell == 4 ? Color.WHITE : Color.parseColor("#BF360C"));
                String text = cell == 4 ? "抽奖(" + lotteryTime + "次)" : nameOf(cell);
                canvas.drawText(text, left + cw / 2, top + ch / 2, paint);
            }
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    private String nameOf(int cell) {
        for (LotteryPrize prize : prizes) {
            if (prize.getIndex() == cell) {
                return prize.getName();
            }
        }
        return "";
    }
}
