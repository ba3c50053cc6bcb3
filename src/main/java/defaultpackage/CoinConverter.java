package defaultpackage;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金币与现金换算：10000 金币 = 1 元。
 */
public class CoinConverter {

    public static final int COINS_PER_YUAN = 10000;

    /** Yuan for the coins, rounded down to the fen: 12345 coins give 1.23. */
    public static double toMoney(int coins) {
        return BigDecimal.valueOf(coins)
                .divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN)
                .doubleValue();
    }
}
