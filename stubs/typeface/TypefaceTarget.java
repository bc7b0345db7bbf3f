package typeface;

import android.graphics.Typeface;

/** Stand-in for AndroidX's font callback: gets a fetched typeface. */
public interface TypefaceTarget {

    void applyTypeface(Typeface typeface);
}
