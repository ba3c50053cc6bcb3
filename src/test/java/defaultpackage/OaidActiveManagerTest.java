package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

/** The start's device activation: OaidActiveManager sends activeUser once and keeps the device activated. */
@RunWith(RobolectricTestRunner.class)
public class OaidActiveManagerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activationIsRecordedOnTheServerAndKeptOnTheDevice() throws Exception {
        OaidActiveManager manager = OaidActiveManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(manager.isFirstRun());
        manager.onRequestOaid(false);
        LoginPresenterTest.await(manager::isOaidEnabled);
        assertEquals(1, server.store().devices.size());
        Store.Device device = server.store().devices.values().iterator().next();
        assertEquals(1, device.activeCount);
    }
}
