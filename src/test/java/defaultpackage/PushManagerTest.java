package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A pushed custom message with a "dialog" extra reaches PushManager's handler and shows the push dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void customMessageWithDialogExtraShowsAForcedPushDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        MMKV.initialize(app);
        PushManager.init(app, false);
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        UMessage plain = new UMessage(new JSONObject("{\"display_type\":\"custom\",\"body\":{\"custom\":\"x\"}}"));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, plain);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        UMessage msg = new UMessage(new JSONObject("{\"display_type\":\"custom\",\"body\":{\"custom\":\"今日奖励已到账\"},"
                + "\"extra\":{\"dialog\":\"1\",\"force\":\"true\"}}"));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("今日奖励已到账", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("", PrefsManager.getInstance().getString("PUSH_DIALOG_MASSAGE", ""));
    }
}
