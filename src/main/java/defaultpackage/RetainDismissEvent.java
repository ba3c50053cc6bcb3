package defaultpackage;

/**
 * Posted when the player closes the retain offer to keep playing: the wheel resumes.
 */
public class RetainDismissEvent {
}
