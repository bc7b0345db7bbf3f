package text;

/** Stand-in for the to-string helper's value holder: value, and next the holder after it. */
public final class ValueHolder {

    public Object value;

    public ValueHolder next;
}
