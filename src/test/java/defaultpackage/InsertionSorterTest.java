package defaultpackage;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InsertionSorterTest {
    @Test
    public void sortsAscendingInPlace() {
        List<Integer> list = new ArrayList<>(Arrays.asList(5, -1, 3, 3, 0));
        InsertionSorter.sortIntList(list);
        assertEquals(Arrays.asList(-1, 0, 3, 3, 5), list);
    }
}
