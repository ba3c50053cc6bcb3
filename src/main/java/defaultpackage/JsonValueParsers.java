package defaultpackage;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

/** Value readers used by the parsers; {@code d} reads a point. */
public final class JsonValueParsers {
    public static PointF d(JsonReader reader, float scale) throws IOException {
        return JsonParseUtils.readPoint(reader, scale);
    }
}
