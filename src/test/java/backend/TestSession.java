package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dormelin.go2.bean.request.LoginDeviceRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.gold.wifi.R;
import com.ui.Asa;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import defaultpackage.LoginApi;
import defaultpackage.UserManager;
import io.reactivex.Observable;

/**
 * Test helper: a device logged in on the backend stand-in, and the main looper run while the
 * server's and io threads work.
 */
public final class TestSession {

    private TestSession() {
    }

    /** Logs the device in through the app's LoginApi and makes it the app's user. */
    public static UserInfo loginDevice(String deviceCode) {
        LoginDeviceRequest request = new LoginDeviceRequest();
        request.setDeviceCode(deviceCode);
        UserInfo user = (UserInfo) ((Observable) new LoginApi().loginByDevice(request)).blockingFirst();
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    /** Moves the main looper's clock on by millis and runs what falls due. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Until done, at most tries times: sleeps sleepMillis for other threads, then idles stepMillis. */
    public static void waitFor(Callable<Boolean> done, long sleepMillis, long stepMillis, int tries)
            throws Exception {
        for (int i = 0; i < tries && !done.call(); i++) {
            Thread.sleep(sleepMillis);
            idle(stepMillis);
        }
        assertTrue("timed out", done.call());
    }

    /** Plays the ad activity that host started to the end of its video and closes it. */
    public static void watchStartedAd(Activity host) throws Exception {
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, 5, 50, 400);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Asa.class.getName(), intent.getComponent().getClassName());
        ActivityController<Asa> ad = Robolectric.buildActivity(Asa.class, intent).setup();
        idle(Asa.VIDEO_SECONDS * 1000L + 100);
        ad.get().findViewById(R.id.ad_close).performClick();
        ad.pause().stop().destroy();
        idle(0);
    }
}
