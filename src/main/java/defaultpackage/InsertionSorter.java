/*
 * Sorts a list of Integers ascending in place: values are copied into an int array,
 * insertion-sorted, then written back after the list is cleared.
 */
package defaultpackage;

import java.util.List;

public class InsertionSorter {
    public static void sortIntList(List<Integer> list) {
        if (list == null || list.size() <= 1)
            return;
        int[] values = new int[list.size()];
        for (int i = 0; i < values.length; ++i) {
            values[i] = list.get(i);
        }
        for (int i = 1; i < values.length; ++i) {
            int toInsert = values[i];
            int j = i;
            // Shifts larger values right; inserting 2 after [3, 5] gives [2, 3, 5].
            while (j > 0 && values[j - 1] > toInsert) {
                values[j] = values[j - 1];
                j -= 1;
            }
            values[j] = toInsert;
        }
        list.clear();
        for (int i = 0; i < values.length; ++i) {
            list.add(values[i]);
        }
    }
}
