package defaultpackage;

import android.text.TextUtils;

import com.dormelin.go2.bean.event.UpdateUserInfoEvent;
import com.dormelin.go2.bean.response.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户管理：当前用户、登录状态、金币与步数。用户保存在 AppPreferences 的缓存里，金币数单独保存。
 * Obfuscated callers use o() for getInstance(), e() for getUserInfo(), i() for isLoggedIn(),
 * d() for getCoin(), b(int) for setCoin(int) and c() for getStepCount().
 */
public class UserManager {

    private static volatile UserManager instance;

    /** Set once a login reply was stored in this process; the next auto-login then sends nothing. */
    private boolean refreshed;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null: an empty UserInfo stands for "no user".
     */
    public UserInfo getUserInfo() {
        return AppPreferences.getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    /**
     * Stores the user (null clears it) and posts UpdateUserInfoEvent; a stored user whose role
     * changes also posts UserLevelChangeEvent.
     */
    public void setUserInfo(UserInfo userInfo) {
        UserInfo old = getUserInfo();
        AppPreferences.setUserInfo(userInfo);
        refreshed = userInfo != null;
        EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
        if (userInfo != null && !TextUtils.isEmpty(old.getUserUuid()) && old.getRoleId() != userInfo.getRoleId()) {
            EventBus.getDefault().post(new UserLevelChangeEvent(old.getRoleId(), userInfo.getRoleId()));
        }
    }

    /**
     * Writes back a user changed in place (name, bound phone).
     */
    public void saveUserInfo(UserInfo userInfo) {
        AppPreferences.setUserInfo(userInfo);
        EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
    }

    public void resetUserInfo() {
        setUserInfo(null);
    }

    /**
     * Forgets the stored user, so the next auto-login starts again with the device.
     */
    public void clearLoginState() {
        setUserInfo(null);
        setCoin(0);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserInfo().getUserUuid());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Device login sends the device code, so it waits for the user's agreement.
     */
    public boolean isAutoLoginEnabled() {
        return AppPreferences.isUserAgreed();
    }

    /**
     * A stored user is refreshed from the server once per process; one without uuid always is.
     */
    public boolean shouldRefreshUser() {
        return !refreshed || !isLoggedIn();
    }

    public int getCoin() {
        return AppPreferences.getGoldNumber();
    }

    public int getCoinCount() {
        return getCoin();
    }

    public void setCoin(int coin) {
        AppPreferences.setGoldNumber(coin);
        UserInfo userInfo = getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getUserUuid())) {
            userInfo.setGoldcoinNumber(coin);
            AppPreferences.setUserInfo(userInfo);
        }
    }

    public void setCoinCount(int coin) {
        setCoin(coin);
    }

    public void setGoldCoinNumber(int coin) {
        setCoin(coin);
    }

    public void updateCoin(int coin) {
        setCoin(coin);
    }

    public void addCoin(int coin) {
        setCoin(getCoin() + coin);
    }

    /**
     * The user's earnings in coins, the unit the red-packet limits use.
     */
    public int getTotalMoney() {
        return getCoin();
    }

    public int getStepCount() {
        return AppPreferences.getPreviousStepCount();
    }

    /**
     * The step target comes with the user (getTargetStepNumber()).
     */
    public UserInfo getStepTarget() {
        return getUserInfo();
    }
}
