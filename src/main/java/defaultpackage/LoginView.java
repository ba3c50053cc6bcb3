package defaultpackage;

import com.dormelin.go2.bean.response.UserInfo;

/**
 * What LoginPresenter tells its screen. Screens that only start a login (splash, main) keep the
 * defaults of the calls they don't need.
 */
public interface LoginView {

    /** The logged-in user, after a device or user login. */
    void onUserInfoLoaded(UserInfo userInfo);

    /** A user login (of the stored user) failed. */
    default void onLoginFailed() {
    }

    /** The WeChat login succeeded or failed. */
    default void onWxLoginResult(boolean success) {
    }

    default void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
