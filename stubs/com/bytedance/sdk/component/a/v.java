// Stand-in for a component type of the ByteDance ad SDK's JS bridge (not served); ComponentHolder
// names it and no member is called.
package com.bytedance.sdk.component.a;

public class v {
}
