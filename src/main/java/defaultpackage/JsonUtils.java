package defaultpackage;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson to and from JSON text; a malformed or empty text reads as null. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static Object fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
