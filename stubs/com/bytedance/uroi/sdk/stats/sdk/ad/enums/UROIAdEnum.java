// Stand-in for the bytedance UROI ad-statistics SDK's enums: what happened to an ad (Operate) and
// how the ad was bought (UnionType). Only the values the app reports.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum Operate {
        ad_show, ad_click
    }

    public enum UnionType {
        waterfall_floor
    }
}
