/*
 * Filters strings by exclusion: isAllowed passes a string only if it is absent from the inherited
 * items set, and isAllowedIn applies the same rule to the set it is given.
 */
package defaultpackage;

import java.util.HashMap;
import java.util.HashSet;

public class ExcludeSetFilter extends SetFilterBase {

    public ExcludeSetFilter(HashSet<String> excludes,
            HashMap<String, HashSet<String>> excludeIn) {
        super(excludes, excludeIn);
    }

    @Override
    public boolean isAllowed(String str) {
        return !items.contains(str);
    }

    @Override
    public boolean isAllowedIn(HashSet<String> list, String str) {
        return !list.contains(str);
    }
}
