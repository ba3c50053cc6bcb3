/*
 * Receives a script run's outcome as a result together with a failure value.
 */
package defaultpackage;

public interface OnResultListener {
    /**
     * 运行结果回调
     */
    void onResult(ScriptRuntime.Result result, ScriptRuntime.Failure exception);
}
