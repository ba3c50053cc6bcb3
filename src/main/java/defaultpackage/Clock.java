package defaultpackage;

import java.util.TimeZone;

/**
 * The wall clock, and day numbers in the local time zone.
 */
public final class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Days since 1970-01-01 in local time; two times on the same local day give the same number. */
    public static long getDayNumber(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / (24L * 60 * 60 * 1000);
    }
}
