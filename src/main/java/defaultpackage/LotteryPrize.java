package defaultpackage;

/**
 * One cell of the lottery grid: its position (0-8, 4 is the start button), its name and the prize
 * type the server pays for it.
 */
public class LotteryPrize {

    private int index;
    private String name;
    private int type;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
