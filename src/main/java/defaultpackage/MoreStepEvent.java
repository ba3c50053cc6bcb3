package defaultpackage;

/**
 * Tells the main screen whether the "more steps" entrance wants its motion shown.
 */
public class MoreStepEvent {

    private final boolean show;

    public MoreStepEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
