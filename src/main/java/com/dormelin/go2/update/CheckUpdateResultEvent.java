package com.dormelin.go2.update;

/**
 * The result of a version check: whether there is an update, whether the user asked for the check
 * (manual) and whether the update is forced.
 */
public class CheckUpdateResultEvent {

    private final boolean hasUpdate;
    private final boolean manual;
    private final boolean force;

    public CheckUpdateResultEvent(boolean hasUpdate, boolean manual, boolean force) {
        this.hasUpdate = hasUpdate;
        this.manual = manual;
        this.force = force;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isManual() {
        return manual;
    }

    public boolean isForce() {
        return force;
    }
}
