package com.components;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

/**
 * Tells its listener when a lifecycle owner (activity, fragment) is destroyed. A null owner is
 * never observed.
 */
public class ALifecycleObserver implements GenericLifecycleObserver {

    /** What the owner's end is reported to. */
    public static class Listener {
        public void onDestroyed() {
        }
    }

    private final Listener listener;

    public ALifecycleObserver(LifecycleOwner owner, Listener listener) {
        this.listener = listener;
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            listener.onDestroyed();
        }
    }
}
