package defaultpackage;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Formats an ad price (yuan) for reports: at most four decimals, no trailing zeros. */
public class PriceFormatter {
    public static String format(double price) {
        return BigDecimal.valueOf(price).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
