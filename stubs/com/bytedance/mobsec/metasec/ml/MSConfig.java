// Stand-in for the configuration of the ByteDance MetaSec security SDK (not served).
package com.bytedance.mobsec.metasec.ml;

public class MSConfig {
    private final String appId;

    public MSConfig(String appId) {
        this.appId = appId;
    }

    /** The app id that the SDK is initialised for. */
    public String b() {
        return appId;
    }
}
