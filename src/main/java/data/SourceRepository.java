/*
 * Holds the vod sources as JSON objects, which init fills from the json cached in the vod config.
 * init appends, so a reload must call clear first. getItems hands out the live list itself.
 */
package data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.bean.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The vod sources: the "sites" of the vod config's cached json; the first is current.
 */
public final class SourceRepository {

    private final List<JsonObject> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }

    public void init() {
        String json = Config.vod().json;
        // An empty cache, or json without a "sites" array, leaves the list as it was. Text that is
        // not a JSON object throws here instead.
        JsonArray sites = json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("sites");
        if (sites == null) return;
        for (JsonElement site : sites) items.add(site.getAsJsonObject());
    }

    public List<JsonObject> getItems() {
        return items;
    }

    public JsonObject getCurrent() {
        return items.isEmpty() ? null : items.get(0);
    }
}
