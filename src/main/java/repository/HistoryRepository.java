package repository;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.History;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch history read from the database, the latest first and current, and the vod config the
 * last load brought.
 */
public final class HistoryRepository {

    public static Config config;

    private final List<History> items = new ArrayList<>();

    public void reset() {
        config = null;
        items.clear();
        items.addAll(History.getAll());
    }

    public List<History> getItems() {
        return items;
    }

    public History getCurrent() {
        return items.isEmpty() ? null : items.get(0);
    }
}
