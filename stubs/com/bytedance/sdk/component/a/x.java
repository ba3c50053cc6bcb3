// Stand-in for the permission groups of the ByteDance ad SDK's JS bridge methods (not served).
package com.bytedance.sdk.component.a;

public enum x {
    PROTECTED
}
