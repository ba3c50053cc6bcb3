package defaultpackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.gold.wifi.R;

/**
 * The "keep playing" offer of the games (quiz, wheel): tells the player how many more rounds give
 * the next stage's coins. Shown at most once a day per game.
 */
public class PlayRewardManager {
    private static final PlayRewardManager INSTANCE = new PlayRewardManager();

    public static PlayRewardManager getInstance() {
        return INSTANCE;
    }

    /**
     * Offers the next stage: {@code rewardCount} rounds give {@code rewardCoin} coins and
     * {@code currentCount} are played. Returns whether the offer was shown.
     */
    public boolean showRetainReward(Activity activity, String scene, int rewardCount, int currentCount, int rewardCoin) {
        if (activity == null || activity.isFinishing() || rewardCount <= currentCount) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("play_reward", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(prefs.getString(scene, null))) {
            return false;
        }
        prefs.edit().putString(scene, today).apply();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.play_retain_title)
                .setMessage(activity.getString(R.string.play_retain_message, rewardCount - currentCount, rewardCoin))
                .setPositiveButton(R.string.play_retain_continue, null)
                .show();
        return true;
    }
}
