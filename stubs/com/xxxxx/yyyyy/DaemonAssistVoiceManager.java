// Part of the keep-alive SDK stand-in (placeholder package com.xxxxx.yyyyy): the SDK keeps the
// process alive with silent audio while the live wallpaper's engine runs; here it only keeps
// track of whether an engine is running (nothing is played).
package com.xxxxx.yyyyy;

import android.content.Context;

public final class DaemonAssistVoiceManager {
    private static final DaemonAssistVoiceManager INSTANCE = new DaemonAssistVoiceManager();
    private int engines;

    private DaemonAssistVoiceManager() {
    }

    public static DaemonAssistVoiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onEngineCreate() {
        engines++;
    }

    public synchronized void onEngineDestroy(Context context, boolean stopWhenIdle) {
        if (engines > 0) {
            engines--;
        }
    }
}
