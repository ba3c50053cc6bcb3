package defaultpackage;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide's cache key ({@link Key}) under its short name: {@code a(MessageDigest)} is
 * updateDiskCacheKey, {@code a} the key charset.
 */
public interface xa extends Key {
    Charset a = Key.CHARSET;

    void a(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }
}
