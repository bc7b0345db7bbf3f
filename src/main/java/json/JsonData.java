/*
 * The constructor parses the text once and throws unless the text is a JSON object. getString then
 * reads a member through Json.safeString.
 */
package json;

import com.github.catvod.utils.Json;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A JSON object's text members.
 */
public final class JsonData {

    private final JsonObject object;

    public JsonData(String json) {
        object = JsonParser.parseString(json).getAsJsonObject();
    }

    public String getString(String key) {
        return Json.safeString(object, key);
    }
}
