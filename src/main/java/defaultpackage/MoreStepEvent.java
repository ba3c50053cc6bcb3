package defaultpackage;

/**
 * Tells the main screen whether the "more steps" entrance wants its motion shown.
 */
public class MoreStepEvent {

    private boolean show;

    public boolean isShow() {
        return show;
    }
}
