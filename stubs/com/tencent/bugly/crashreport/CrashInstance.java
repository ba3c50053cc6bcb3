// Stand-in for the Tencent Bugly crash reporter (com.tencent.bugly.crashreport), which is not served.
// it(...) installs an uncaught-exception handler that appends each crash with the app name and
// channel to <filesDir>/crash.log instead of uploading it, then hands on to the previous handler.
package com.tencent.bugly.crashreport;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class CrashInstance {

    private static boolean installed;

    public static synchronized void it(Application application, final String appName, Class<?> launcher, final String channel) {
        if (installed) {
            return;
        }
        installed = true;
        final File log = new File(application.getFilesDir(), "crash.log");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
                    out.println(new Date() + " " + appName + " channel=" + channel + " thread=" + thread.getName());
                    throwable.printStackTrace(out);
                } catch (IOException ignored) {
                    // Nothing more can be done while the process dies.
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
