package androidx.fragment.app;

/** Stand-in for the to-string helper's value holder (placed here by the shrinker): b the value, c the next holder. */
public final class B_2 {

    public Object b;

    public B_2 c;

    public B_2(int kind, boolean named) {
    }
}
