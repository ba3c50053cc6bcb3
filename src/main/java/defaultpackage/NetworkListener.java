package defaultpackage;

/** What NetworkStateReceiver reports: connectivity, Wi-Fi switch and Wi-Fi connection changes. */
public interface NetworkListener {

    void onWifiConnected();

    void onMobileConnected();

    void onNoNetwork();

    void onWifiDisabled();

    void onWifiDisabling();

    void onWifiEnabled();

    void onWifiEnabling();

    void onWifiStateUnknown();

    void onNetworkChanged();

    void onWifiDisconnected();

    void onWifiConnecting();
}
