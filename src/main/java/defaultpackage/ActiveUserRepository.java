package defaultpackage;

import com.dormelin.go2.bean.request.ActiveUserRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The device's activation state, kept in the app's preferences, and the activation calls
 * (active/activeUser, active/secondDayStay).
 */
public class ActiveUserRepository {

    static final String KEY_ACTIVATED = "active_user_activated";
    static final String KEY_ACTIVE_COUNT = "active_user_count";
    static final String KEY_ACTIVE_SUCCESS = "active_user_success";
    static final String KEY_SECOND_DAY_STAYED = "active_user_second_day_stayed";

    /** True once the device is activated, or activation was given up after the failed tries. */
    public boolean isActivated() {
        return PrefsManager.getInstance().getBoolean(KEY_ACTIVATED);
    }

    public void markActivated() {
        PrefsManager.getInstance().putBoolean(KEY_ACTIVATED, true);
    }

    /** Failed activation attempts that were counted. */
    public int getActiveCount() {
        return PrefsManager.getInstance().getInt(KEY_ACTIVE_COUNT);
    }

    public void setActiveCount(int count) {
        PrefsManager.getInstance().putInt(KEY_ACTIVE_COUNT, count);
    }

    /** Records that the server accepted the activation (not just that it was given up). */
    public void recordActiveSuccess() {
        PrefsManager.getInstance().putBoolean(KEY_ACTIVE_SUCCESS, true);
    }

    /** True only after the server accepted the activation. */
    public boolean isTrackingAllowed() {
        return PrefsManager.getInstance().getBoolean(KEY_ACTIVE_SUCCESS);
    }

    public boolean isSecondDayStayed() {
        return PrefsManager.getInstance().getBoolean(KEY_SECOND_DAY_STAYED);
    }

    public void markSecondDayStayed() {
        PrefsManager.getInstance().putBoolean(KEY_SECOND_DAY_STAYED, true);
    }

    public Observable<BaseResponse<Object>> requestActiveUser(ActiveUserRequest request) {
        return StatsManager.getService().activeUser(request);
    }

    public Observable<BaseResponse<String>> requestSecondDayStay(ActiveUserRequest request) {
        return StatsManager.getService().secondDayStay(request);
    }
}
