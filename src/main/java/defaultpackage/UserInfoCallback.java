package defaultpackage;

import com.dormelin.go2.bean.response.UserInfo;

/**
 * The main screen's side of the login: it is told the logged-in user (same call as LoginView's).
 */
public interface UserInfoCallback {

    void onUserInfoLoaded(UserInfo userInfo);
}
