package defaultpackage;

/**
 * Posted by the agreement dialog when the user agrees to (or declines) the user agreement and
 * privacy terms.
 */
public class UserAgreeEvent {

    private final boolean agreed;

    public UserAgreeEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
