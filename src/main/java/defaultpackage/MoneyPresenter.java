package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import com.dormelin.go2.bean.response.UserInfo;

/**
 * The user's login state for the wallet and mine pages.
 */
public class MoneyPresenter extends BasePresenter<Object> {

    public MoneyPresenter(Context context) {
        super(context);
    }

    public UserInfo getUserInfo() {
        return UserManager.getInstance().getUserInfo();
    }

    /** Logged in with a user of the server (by device or WeChat). */
    public boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** Not logged in, or only as the device's tourist (no WeChat bound). */
    public boolean isGuest() {
        return !isLoggedIn() || TextUtils.isEmpty(getUserInfo().getWeixinOpenid());
    }
}
