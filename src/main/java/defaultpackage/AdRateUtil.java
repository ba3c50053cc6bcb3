package defaultpackage;

import java.util.Random;

/** Draws whether a request goes out at a configured rate (percent, 0-100). */
public class AdRateUtil {
    private static final Random RANDOM = new Random();

    public static boolean isHit(int ratePercent) {
        return RANDOM.nextInt(100) < ratePercent;
    }
}
