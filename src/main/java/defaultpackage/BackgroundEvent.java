package defaultpackage;

/**
 * Posted by the application when its last visible activity stops (the app went to the
 * background, e.g. on the home key).
 */
public class BackgroundEvent {
}
