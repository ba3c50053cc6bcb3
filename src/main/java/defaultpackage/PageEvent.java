package defaultpackage;

/**
 * Asks the main screen to check the login again (it logs the device in when no user is).
 */
public class PageEvent {
}
