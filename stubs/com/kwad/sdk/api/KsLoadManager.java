// Stand-in for the Kuaishou SDK's load manager: loads the video entry element (answered on the main
// looper; without a network the error arrives after a second, so callers that retry don't spin) and
// builds content pages.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

public class KsLoadManager {
    public static final int ERROR_NETWORK = 40001;

    public interface EntryElementListener<T> {
        void onEntryLoad(@Nullable T entryElement);

        void onError(int code, String msg);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadEntryElement(final KsScene scene, final EntryElementListener<KsEntryElement> listener, boolean preload) {
        if (!KsNetwork.isConnected()) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NETWORK, "network unavailable");
                }
            }, 1000L);
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onEntryLoad(new KsEntryElement(scene));
            }
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }
}
