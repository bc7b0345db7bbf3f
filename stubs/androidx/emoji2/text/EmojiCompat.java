package androidx.emoji2.text;

/**
 * Stand-in for AndroidX EmojiCompat: instance is the configured one, get() returns it and load()
 * loads its emoji data (here it only marks it loaded).
 */
public final class EmojiCompat {

    public static volatile EmojiCompat instance;
    public boolean loaded;

    public static EmojiCompat get() {
        return instance;
    }

    public void load() {
        loaded = true;
    }
}
