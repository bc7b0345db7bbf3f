package json;

import com.google.gson.Gson;

/**
 * Writes objects as JSON.
 */
public final class JsonUtil {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
