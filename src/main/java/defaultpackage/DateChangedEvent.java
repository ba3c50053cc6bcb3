package defaultpackage;

/**
 * Posted by the main screen two seconds after the system's day-change broadcast.
 */
public class DateChangedEvent {
}
