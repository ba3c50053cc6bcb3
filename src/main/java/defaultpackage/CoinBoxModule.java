package defaultpackage;

import android.content.Context;

/**
 * The page's coin box: remembers whether its next reward offers doubling by video, as the last
 * coin dialog's video left it (kept across restarts).
 */
public class CoinBoxModule extends BasePresenter<Object> {
    private static final String KEY = "coin_box_double_enabled";

    public CoinBoxModule(Context context) {
        super(context);
    }

    public void setDoubleEnabled(boolean enabled) {
        getContext().getSharedPreferences("coin_box", Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
    }
}
