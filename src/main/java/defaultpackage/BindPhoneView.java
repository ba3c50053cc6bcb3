package defaultpackage;

/**
 * What BindPhonePresenter tells the bind-phone screen.
 */
public interface BindPhoneView {

    /** The code was sent: the send button counts down before it can be used again. */
    void startCountDown();

    /** The phone is bound. */
    void finish();
}
