package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.dormelin.go2.mvp.view.fragment.ConnectedDeviceFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The activity base: EventBus registration, and pages opened with startFragment, left with Back or goBack. */
@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    public static class Host extends BaseMvpActivity {
        String received;

        @Subscribe
        public void onMessage(String message) {
            received = message;
        }
    }

    @Test
    public void screenWithSubscriberIsOnTheBusUntilDestroyed() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        EventBus.getDefault().post("hello");
        assertEquals("hello", controller.get().received);

        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }

    @Test
    public void startFragmentStacksPagesAndBackOrGoBackLeavesThem() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConnectedDeviceFragment first = ConnectedDeviceFragment.newInstance(new Bundle());
        ConnectedDeviceFragment second = ConnectedDeviceFragment.newInstance(new Bundle());
        host.startFragment(null, first);
        shadowOf(Looper.getMainLooper()).idle();
        host.startFragment(first, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        assertNotNull(second.mTvTitle);

        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        assertNull(second.mTvTitle);
        assertTrue(first.isVisible());

        first.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isAdded());
        assertFalse(host.isFinishing());
    }
}
