/*
 * Callback that receives a single true-or-false outcome through onResult.
 */
package defaultpackage;

public interface BooleanResultListener {

    void onResult(boolean result);
}
