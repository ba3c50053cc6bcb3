/*
 * Stateless point parser shared through INSTANCE. parse hands the reader and scale straight to
 * JsonValueParsers.d.
 */
package defaultpackage;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonValueParsers.d(reader, scale);
  }
}
