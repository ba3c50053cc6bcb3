/*
 * Turns the next JSON value into a PointF scaled by scale: arrays and objects go to
 * JsonParseUtils.readPoint, while a bare number starts an inline pair.
 */
package defaultpackage;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointValueParser implements ValueParser<PointF> {
  public static final PointValueParser INSTANCE = new PointValueParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.BEGIN_ARRAY) {
      return JsonParseUtils.readPoint(reader, scale);
    } else if (token == JsonToken.BEGIN_OBJECT) {
      return JsonParseUtils.readPoint(reader, scale);
    } else if (token == JsonToken.NUMBER) {
      // Reads x then y from an array already entered, e.g. [1, 2, 0] with scale 2 gives (2, 4),
      // and then skips leftover values.
      PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
