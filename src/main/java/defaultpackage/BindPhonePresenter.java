package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.BoundPhoneRequest;
import com.dormelin.go2.bean.request.SendMessageRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * Binds a phone to the user: the server sends a code to the phone, then binds it when the user
 * enters that code. Errors are toasted with the server's message.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    public BindPhonePresenter(Context context) {
        super(context);
    }

    public void sendCode(SendMessageRequest request) {
        call(StatsManager.getService(ProfileApi.class).sendMessage(request), true);
    }

    public void bindPhone(BoundPhoneRequest request) {
        call(StatsManager.getService(ProfileApi.class).boundPhone(request), false);
    }

    private void call(Observable<BaseResponse<String>> request, final boolean codeSent) {
        addDisposable(request
                .compose(IoScheduler2.<String>get())
                .compose(MainScheduler.getInstance().<String>get())
                .subscribe(data -> {
                    if (getView() == null) {
                        return;
                    }
                    if (codeSent) {
                        getView().startCountDown();
                    } else {
                        getView().finish();
                    }
                }, throwable -> ToastUtils.showToast(ApiCallAdapterFactory.toApiException(throwable).getDisplayMessage())));
    }
}
