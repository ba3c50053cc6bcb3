// Stand-in for the Kuaishou content/ad SDK's entry point (com.kwad.sdk.api.KsAdSDK): hands out the
// load manager that builds the video entry and the short-video content page.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
