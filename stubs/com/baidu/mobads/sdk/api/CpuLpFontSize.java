// Stand-in for the Baidu content SDK's font size of its landing pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR(16), LARGE(18);

    /** Text size in sp. */
    public final int sp;

    CpuLpFontSize(int sp) {
        this.sp = sp;
    }
}
