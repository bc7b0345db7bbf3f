package cache;

import com.github.catvod.utils.c_2;

import java.io.File;

/**
 * Clears the cached keep, history and home data: files or folders of those names in the cache
 * folder.
 */
public final class CacheUtil {

    public static void clearKeep() {
        delete(c_2.b("keep"));
    }

    public static void clearHistory() {
        delete(c_2.b("history"));
    }

    public static void clearHome() {
        delete(c_2.b("home"));
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File child : files) delete(child);
        file.delete();
    }
}
