package defaultpackage;

/**
 * Posted when the device activation (server activeUser) has ended; success tells how.
 */
public class ActiveEvent {

    private final boolean success;

    public ActiveEvent(boolean success) {
        this.success = success;
    }
}
