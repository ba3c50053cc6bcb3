package defaultpackage;

/**
 * Posted when the user follows a play recommendation; the play pages then step aside.
 */
public class PlayRecommendEvent {
}
