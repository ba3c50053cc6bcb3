package defaultpackage;

import java.util.Locale;

/**
 * Formats a count of seconds as a countdown and a count of bytes as a size with its unit.
 */
public final class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Seconds as "mm:ss", e.g. 150 -> "02:30". */
    public static String format(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Bytes as value and unit, e.g. 1536 -> "1.5KB". */
    public static String formatSize(long bytes) {
        return String.format(Locale.getDefault(), "%.1f", getSizeValue(bytes)) + getSizeUnit(bytes);
    }

    public static double getSizeValue(long bytes) {
        double value = Math.max(bytes, 0);
        for (int i = 0; i < unitIndex(bytes); i++) {
            value /= 1024;
        }
        return value;
    }

    public static String getSizeUnit(long bytes) {
        return UNITS[unitIndex(bytes)];
    }

    private static int unitIndex(long bytes) {
        int index = 0;
        double value = bytes;
        while (value >= 1024 && index < UNITS.length - 1) {
            value /= 1024;
            index++;
        }
        return index;
    }
}
