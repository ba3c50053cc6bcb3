package defaultpackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.dormelin.go2.bean.event.EventPauseTurntable;
import com.gold.wifi.R;

import org.greenrobot.eventbus.EventBus;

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
     * {@code currentCount} are played. Returns whether the offer was shown. While it shows the
     * wheel pauses (EventPauseTurntable); keeping on posts RetainDismissEvent, leaving - or no
     * offer to show - posts PlayRecommendEvent, on which the play page steps aside.
     */
    public boolean showRetainReward(Activity activity, String scene, int rewardCount, int currentCount, int rewardCoin) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("play_reward", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (rewardCount <= currentCount || today.equals(prefs.getString(scene, null))) {
            EventBus.getDefault().post(new PlayRecommendEvent());
            return false;
        }
        prefs.edit().putString(scene, today).apply();
        EventBus.getDefault().post(new EventPauseTurntable());
        final boolean[] left = {false};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.play_retain_title)
                .setMessage(activity.getString(R.string.play_retain_message, rewardCount - currentCount, rewardCoin))
                .setPositiveButton(R.string.play_retain_continue, null)
                .setNegativeButton(R.string.play_retain_leave, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        left[0] = true;
                        EventBus.getDefault().post(new PlayRecommendEvent());
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!left[0]) {
                            EventBus.getDefault().post(new RetainDismissEvent());
                        }
                    }
                })
                .show();
        return true;
    }
}
