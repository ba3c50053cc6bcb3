package defaultpackage;

import com.gold.wifi.R;

import java.util.Random;

/**
 * The icons of the scratch cards. The first WIN_TYPES types may be a card's winning icon; any
 * type may fill the other cells.
 */
public final class CardIconUtils {

    private static final int[] ICONS = {R.drawable.card_icon_0, R.drawable.card_icon_1, R.drawable.card_icon_2,
            R.drawable.card_icon_3, R.drawable.card_icon_4, R.drawable.card_icon_5, R.drawable.card_icon_6,
            R.drawable.card_icon_7};
    private static final int WIN_TYPES = 3;
    private static final Random RANDOM = new Random();

    public static int nextWinType() {
        return RANDOM.nextInt(WIN_TYPES);
    }

    public static int nextType() {
        return RANDOM.nextInt(ICONS.length);
    }

    public static int getIconRes(int type) {
        return ICONS[type];
    }
}
