package androidx.emoji2.text;

/**
 * Stand-in for AndroidX EmojiCompat: k is the configured instance, a() returns it and c() loads
 * its emoji data (here it only marks it loaded).
 */
public final class i {

    public static volatile i k;
    public boolean loaded;

    public static i a() {
        return k;
    }

    public void c() {
        loaded = true;
    }
}
