// Stand-in for the byte string of the okio copy inside the ByteDance ad SDK (not served); the
// tree's BufferedSource names it and no member is called.
package com.bytedance.sdk.component.b.a;

public class f {
}
