package defaultpackage;

import android.content.Context;

/**
 * Holds the application context for helpers that have none of their own (toasts, prefs,
 * package queries). MyApplication sets it first thing in onCreate.
 */
public final class AppContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            // Not set yet (a part started before the application): the process's application.
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    context = (Context) app;
                }
            } catch (Exception ignored) {
                // stays null
            }
        }
        return context;
    }

    /** The app's package name, which the requests send as their app name. */
    public static String getAppName() {
        return getContext().getPackageName();
    }
}
