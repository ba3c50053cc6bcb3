package defaultpackage;

import com.bumptech.glide.util.Preconditions;

/** Glide's Preconditions under its short name. */
public final class bj {
    public static <T> T a(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
