package com.dormelin.go2.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.mvp.view.activity.PermissionGuideActivity;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.SpeedUpGuideFragment;
import com.gold.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The small dialogs, shown through the real base classes (inflate, ButterKnife, hooks). */
@RunWith(RobolectricTestRunner.class)
public class SmallDialogsTest {

    private FragmentActivity activity;
    private FragmentManager fm;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speedUpGuideShowsItsAnimationAndClosesOnConfirm() throws Exception {
        SpeedUpGuideFragment guide = SpeedUpGuideFragment.show(activity, "温馨提示", "一键加速", "去加速");
        // Lottie parses the asset on its own thread and hands the result to the main looper.
        for (int i = 0; i < 100 && (guide.lottieFingerGuide == null || guide.lottieFingerGuide.getComposition() == null); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, guide.lottieFingerGuide.getComposition().getLayers().size());
        List<String> calls = new ArrayList<>();
        guide.setListener(new SpeedUpGuideFragment.SpeedUpGuideListener() {
            public void onCancel() {
                calls.add("cancel");
            }

            public void onConfirm() {
                calls.add("confirm");
            }
        });
        guide.getView().findViewById(R.id.a1o).performClick();
        idle();
        assertEquals("[confirm]", calls.toString());
        assertNull(fm.findFragmentByTag("温馨提示"));
    }

    @Test
    public void redEnvelopeTipShowsTipSwallowsBackAndClosesAfterItsDelay() {
        ReceiveRedEnvelopeTipDialog.TipBuilder builder = new ReceiveRedEnvelopeTipDialog.TipBuilder();
        builder.tip = "红包已到账";
        builder.delayMillis = 1500;
        ReceiveRedEnvelopeTipDialog dialog = builder.build();
        List<String> calls = new ArrayList<>();
        dialog.setFinishListener(() -> calls.add("finish"));
        dialog.show(fm, "tip");
        idle();
        assertEquals("红包已到账", ((TextView) dialog.getView().findViewById(R.id.a3l)).getText().toString());

        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        clock.advanceTimeBy(1499, TimeUnit.MILLISECONDS);
        idle();
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(calls.isEmpty());

        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(1, calls.size());
        assertNull(fm.findFragmentByTag("tip"));
    }

    @Test
    public void wifiConnectRefusesShortPasswordAndPassesValidOne() {
        WifiBean bean = new WifiBean();
        bean.setWifiName("Home-5G");
        WifiConnectDialog dialog = WifiConnectDialog.newInstance(bean);
        List<String> got = new ArrayList<>();
        dialog.setListener((name, pwd) -> got.add(name + "/" + pwd));
        dialog.show(fm, "conn");
        idle();
        assertEquals("Home-5G", dialog.mTvWifiName.getText().toString());

        EditText pwd = dialog.getView().findViewById(R.id.ff);
        pwd.setText(" 1234567 ");
        dialog.getView().findViewById(R.id.z9).performClick();
        idle();
        assertEquals("请输入大于8位的密码", ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());
        assertTrue(dialog.getDialog().isShowing());

        pwd.setText("12345678");
        dialog.getView().findViewById(R.id.z9).performClick();
        idle();
        assertEquals("Home-5G/12345678", got.get(0));
        assertNull(fm.findFragmentByTag("conn"));
    }

    @Test
    public void treasureVideoShowsRewardAndGetButtonReachesListener() {
        TreasureVideoDialogFragment dialog = TreasureVideoDialogFragment.newInstance(50);
        List<String> calls = new ArrayList<>();
        dialog.setRewardListener(new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void onGetReward() {
                calls.add("get");
            }

            @Override
            public void close() {
                calls.add("close");
            }
        });
        dialog.show(fm, "treasure");
        idle();
        assertEquals("+50", dialog.tvRewardCount.getText().toString());

        dialog.getView().findViewById(R.id.a0g).performClick();
        idle();
        assertEquals("[get]", calls.toString());
        assertNull(fm.findFragmentByTag("treasure"));
    }

    @Test
    public void permissionGuideShowsEachTasksLinesAndATapCloses() {
        String[] shown = {"1001", "a10 yd", "1002", "a0_", "1003", "yd"};
        for (int i = 0; i < shown.length; i += 2) {
            PermissionGuideActivity.start(activity, Integer.parseInt(shown[i]));
            PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            String lines = "";
            for (TextView line : new TextView[]{guide.tvLock, guide.tvBack, guide.tvFloatWindow}) {
                if (line.getVisibility() == View.VISIBLE && line.getText().length() > 0) {
                    lines += " " + guide.getResources().getResourceEntryName(line.getId());
                }
            }
            assertEquals(shown[i + 1], lines.trim());
            assertTrue(guide.tvTop.getText().length() > 0);
            // The closing view covers the page.
            assertEquals(guide.findViewById(android.R.id.content).getHeight(), guide.llDissmiss.getHeight());
            guide.llDissmiss.performClick();
            idle();
            assertTrue(guide.isFinishing());
        }
    }
}
