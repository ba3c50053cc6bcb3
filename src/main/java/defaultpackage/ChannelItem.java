package defaultpackage;

/**
 * A news channel of the news tab: the content SDK's numeric channel id and its tab label.
 */
public class ChannelItem {

    private final int id;
    private final String name;

    public ChannelItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
