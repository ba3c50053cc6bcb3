package com.ui.window;

/**
 * Switch for the app's extra windows. The result pages turn it on after the first click on a
 * result ad; it stays on for the life of the process.
 */
public class WindowHelper {
    private static volatile boolean enableAll;

    public static void setEnableAll(boolean enable) {
        enableAll = enable;
    }
}
