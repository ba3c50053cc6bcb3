package defaultpackage;

/** Posted when the result page goes away, so that the Wi-Fi home refreshes its list. */
public class ViewDestroyEvent {
}
