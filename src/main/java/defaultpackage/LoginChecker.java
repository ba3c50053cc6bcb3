package defaultpackage;

import android.content.Context;

/**
 * The main screen's login check (登录检查): the screen stays only while a user is logged in.
 */
public class LoginChecker extends BasePresenter<Object> {

    public LoginChecker(Context context) {
        super(context);
    }

    public boolean checkLogin(Context context) {
        return UserManager.getInstance().isLoggedIn();
    }
}
