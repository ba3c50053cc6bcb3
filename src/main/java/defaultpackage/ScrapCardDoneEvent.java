package defaultpackage;

/**
 * Posted when a scratch card was played to the end (its reward shown): the list drops it.
 */
public class ScrapCardDoneEvent {
    public final int id;

    public ScrapCardDoneEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
