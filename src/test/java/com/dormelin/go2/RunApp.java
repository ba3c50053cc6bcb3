package com.dormelin.go2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.go2.mvp.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import defaultpackage.StatsManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android starts it, with Robolectric as the host (README, "Running the
 * app"): the backend stand-in on 127.0.0.1, the application from the manifest (Robolectric creates
 * MyApplication before run()), the launcher activity, then every activity the app starts, while
 * the main looper and clock run, each activity given its window focus once shown. It prints each
 * screen shown and its visible texts. As the user, it taps "同意" on the first-run agreement. Not a test of the normal test run (no "Test" name).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /** The activity in front. */
    public static Activity current;

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        // The device's Wi-Fi address is on loopback, so a LAN scan probes this machine only.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        try {
            start();
            runUntil(() -> tapAgree() && current.getClass().getSimpleName().equals("MainActivity"), 60);
            runFor(2);
            // The main screen as it is then, with the new-user dialog it shows on focus.
            print(current);
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher activity as the host does. */
    public static Activity start() {
        current = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup()
                .windowFocusChanged(true).get();
        print(current);
        return current;
    }

    /** Lets the looper and clock run (and real time, for the app's Rx timers) until done is true. */
    public static void runUntil(Callable<Boolean> done, int maxSeconds) throws Exception {
        long end = System.currentTimeMillis() + maxSeconds * 1000L;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still on " + current.getClass().getSimpleName() + " " + texts(current));
            }
            step();
        }
    }

    public static void runFor(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        runUntil(() -> System.currentTimeMillis() > end, seconds + 5);
    }

    /** 50 ms of the app's time; then the host launches what the activity in front started. */
    public static void step() throws Exception {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Class<?> type = Class.forName(next.getComponent().getClassName());
            if (Activity.class.isAssignableFrom(type)) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> activity = (Class<? extends Activity>) type;
                // Shown, then given its window focus, as Android does.
                current = Robolectric.buildActivity(activity, next).setup().windowFocusChanged(true).get();
                print(current);
            }
        }
    }

    /** Taps "同意" when the agreement dialog is shown; always true (for runUntil). */
    public static boolean tapAgree() {
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) {
                    View agree = find(f.getView(), "同意");
                    if (agree != null) {
                        System.out.println("[RunApp] tap 同意");
                        agree.performClick();
                    }
                }
            }
        }
        return true;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of the activity and of its dialogs. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
                }
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void print(Activity activity) {
        System.out.println("[RunApp] shown: " + activity.getClass().getName() + " " + texts(activity));
    }
}
