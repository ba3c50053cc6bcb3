package defaultpackage;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one animation value from JSON, scaled to pixels. */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
