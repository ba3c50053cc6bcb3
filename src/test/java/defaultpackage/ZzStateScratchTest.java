package defaultpackage;

import com.dormelin.go2.bean.request.QueryConfigRequestV2;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ZzStateScratchTest {
    @Test
    public void t() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        QueryConfigRequestV2 r = new QueryConfigRequestV2();
        r.setAppname("com.gold.wifi");
        Object o = ConfigManager.getInstance().queryConfigV2(r).blockingFirst();
        System.out.println("GOT " + o);
        server.stop();
    }
}
