package defaultpackage;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Login and logout (LoginPresenter).
 */
public interface LoginContract {

    void autoLogin();

    void loginDevice();

    void loginUser(String userUuid);

    void loginWx(String code);

    void logout();

    boolean isWxAvailable(IWXAPI wxApi);
}
