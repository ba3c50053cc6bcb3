package defaultpackage;

import com.dormelin.go2.wifi.WifiDeviceInfo;

/** Receives the LAN scan's results on the main thread. */
public interface ArpCheckView {
    /** A host answered; called once per device. */
    void onDeviceFound(WifiDeviceInfo info);

    /** progress hosts of total are done; progress reaches total exactly once, at the end. */
    void onScanProgress(int progress, int total);

    /** The scan could not run (no Wi-Fi address). */
    void onError(int code, String message);
}
