package defaultpackage;

/**
 * Posted by the main screen each second the device is online (the online-time counter).
 */
public class TimerEvent {
}
