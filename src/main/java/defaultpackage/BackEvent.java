package defaultpackage;

/** Posted when the LAN scan page closes back to the Wi-Fi home; success is false for the home popup entrance. */
public class BackEvent {
    public final boolean success;

    public BackEvent(boolean success) {
        this.success = success;
    }
}
