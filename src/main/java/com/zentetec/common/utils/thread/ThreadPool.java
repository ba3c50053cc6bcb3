package com.zentetec.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread (now or after a delay) or on a shared background pool.
 */
public final class ThreadPool {

    private static Handler uiHandler;
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    private static synchronized Handler ui() {
        Looper main = Looper.getMainLooper();
        if (uiHandler == null || uiHandler.getLooper() != main) {
            uiHandler = new Handler(main);
        }
        return uiHandler;
    }

    public static void runUITask(Runnable task) {
        ui().post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        ui().postDelayed(task, delayMillis);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        if (task != null) {
            ui().removeCallbacks(task);
        }
    }

    /** Runs the task in the background after the delay (counted on the main looper's clock). */
    public static void runOnNonUIThread(final Runnable task, long delayMillis) {
        ui().postDelayed(new Runnable() {
            @Override
            public void run() {
                BACKGROUND.execute(task);
            }
        }, delayMillis);
    }
}
