package defaultpackage;

/** A short message for the user, posted on the EventBus; MainCleanActivity shows it as a toast. */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
