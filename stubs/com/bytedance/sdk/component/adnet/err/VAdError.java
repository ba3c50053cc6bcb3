// Stand-in for the error type of the network layer inside the ByteDance ad SDK (not served):
// thrown when a request of that layer fails or runs out of retries.
package com.bytedance.sdk.component.adnet.err;

public class VAdError extends Exception {
}
