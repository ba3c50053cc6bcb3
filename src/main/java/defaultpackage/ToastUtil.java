package defaultpackage;

/**
 * Short toasts, shown through {@link ToastUtils}.
 */
public final class ToastUtil {

    public static void show(String msg) {
        ToastUtils.showToast(msg);
    }
}
