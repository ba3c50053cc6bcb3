// Stand-in for the bytedance mediation ad SDK's (GroMore "msdk") error type: the code and message of
// a failed ad load, plus the code and message of the ad network behind it.
package com.bytedance.msdk.api;

public class AdError {
    /** No active network: the ad could not be requested. */
    public static final int ERROR_CODE_NETWORK = 40001;
    /** The ad slot has no unit id. */
    public static final int ERROR_CODE_NO_UNIT = 40002;

    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message, int thirdSdkErrorCode, String thirdSdkErrorMessage) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = thirdSdkErrorCode;
        this.thirdSdkErrorMessage = thirdSdkErrorMessage;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
