// Stand-in for the Kuaishou SDK's resource ids (com.kwad.sdk.R): an AAR's R carries the app's merged
// ids, so each id here is the app's id of the same name.
package com.kwad.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int content = com.gold.wifi.R.id.content;

        private id() {
        }
    }
}
