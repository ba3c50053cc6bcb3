package defaultpackage;

/**
 * Posted when the wheel page is destroyed.
 */
public class TurntableStopEvent {
}
