package defaultpackage;

/**
 * Moves the main screen's pager for the quiz tab: hideNavigation shows the quiz without the bottom
 * bar; otherwise the bar comes back and the pager leaves the quiz. source is the quiz's entrance.
 */
public class IdiomTabEvent {

    public final boolean hideNavigation;
    public final int source;

    public IdiomTabEvent(boolean hideNavigation, int source) {
        this.hideNavigation = hideNavigation;
        this.source = source;
    }
}
