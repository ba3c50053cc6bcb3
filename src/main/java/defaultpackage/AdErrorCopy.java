/*
 * Builds an AdError from another error's code, message and third-party code and message;
 * setMessage ignores its argument.
 */
package defaultpackage;

import com.bytedance.msdk.api.AdError;

public class AdErrorCopy extends AdError {
    public AdErrorCopy(AdError error) {
        super(error.code,error.message,error.thirdSdkErrorCode,error.thirdSdkErrorMessage);
    }

    public void setMessage(String message) {
    }
}
