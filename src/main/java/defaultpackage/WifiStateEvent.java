package defaultpackage;

/** Posted by the Wi-Fi status rows: 0 asks for the location permission, 1 opens location settings. */
public class WifiStateEvent {
    private final int state;

    public WifiStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
