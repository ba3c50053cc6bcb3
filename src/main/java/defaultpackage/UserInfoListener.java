package defaultpackage;

import com.dormelin.go2.bean.response.UserInfo;

/**
 * A screen that is told the logged-in user (same call as LoginView's).
 */
public interface UserInfoListener {

    void onUserInfoLoaded(UserInfo userInfo);
}
