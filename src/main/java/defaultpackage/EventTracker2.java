package defaultpackage;

/**
 * A tracker a presenter creates for its page; the events themselves go through EventTracker.
 */
public class EventTracker2 {
}
