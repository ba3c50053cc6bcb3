package defaultpackage;

/**
 * Asks the main screen to open a game: 1 the wheel, 2 and 6 the quiz tab, 3 the scratch cards.
 */
public class PlayGuideEvent {

    private int type;

    public int getType() {
        return type;
    }
}
