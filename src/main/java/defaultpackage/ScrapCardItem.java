package defaultpackage;

/**
 * One icon cell of a scratch card; its type picks the icon (see {@link CardIconUtils}).
 */
public class ScrapCardItem {
    public final int type;

    public ScrapCardItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
