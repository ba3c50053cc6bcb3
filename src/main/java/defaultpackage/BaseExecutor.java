package defaultpackage;

import android.support.annotation.NonNull;

/**
 * Executor基类
 */
public abstract class BaseExecutor extends ProtectedValue {

    /**
     * Each subclass runs ProtectedValue's init on construction, before any execute call.
     */
    public BaseExecutor() {
        super.init();
    }

    /**
     * 具体执行方法
     */
    public abstract void execute(@NonNull JsonRequest jsonRequest, @NonNull ResponseCallback onResponseCallback) throws Exception;

}
