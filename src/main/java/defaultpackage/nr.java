package defaultpackage;

import java.io.Closeable;

/** A source of bytes (the ad SDK's repackaged okio Source), the base of BufferedSource. */
public interface nr extends Closeable {
}
