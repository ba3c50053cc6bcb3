package defaultpackage;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtils {
    /** A copy of the collection that can be iterated while the original changes. */
    public static <T> List<T> snapshot(Collection<T> collection) {
        return Util.getSnapshot(collection);
    }
}
