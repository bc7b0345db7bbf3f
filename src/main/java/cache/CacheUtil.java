package cache;

import com.github.catvod.utils.Path;

import java.io.File;

/**
 * Clears the cached keep, history and home data: files or folders of those names in the cache
 * folder.
 */
public final class CacheUtil {

    public static void clearKeep() {
        delete(Path.cache("keep"));
    }

    public static void clearHistory() {
        delete(Path.cache("history"));
    }

    public static void clearHome() {
        delete(Path.cache("home"));
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File child : files) delete(child);
        file.delete();
    }
}
