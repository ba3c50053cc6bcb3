package defaultpackage;

/**
 * One cell of the lottery grid: its position (0-8, 4 is the start button) and its name.
 */
public class LotteryPrize {

    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
