package defaultpackage;

/**
 * One packet of the red-packet rain: RainManager drops it as a view, a tap catches it.
 */
public class RainItem {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
