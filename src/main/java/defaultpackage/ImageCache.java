package defaultpackage;

/** A memory cache of values by key (the type of BitmapCache); no member is called yet. */
public interface ImageCache<K, V> {
}
