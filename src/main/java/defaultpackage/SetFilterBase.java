package defaultpackage;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A filter of strings built on a set of items and on per-name sets; subclasses say what the
 * items mean (kept or left out).
 */
public abstract class SetFilterBase {
    public final HashSet<String> items;
    public final HashMap<String, HashSet<String>> itemsIn;

    public SetFilterBase(HashSet<String> items, HashMap<String, HashSet<String>> itemsIn) {
        this.items = items;
        this.itemsIn = itemsIn;
    }

    public abstract boolean isAllowed(String str);

    public abstract boolean isAllowedIn(HashSet<String> list, String str);
}
