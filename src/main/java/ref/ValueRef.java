package ref;

/**
 * A reference to a value.
 */
public final class ValueRef {

    public final Object value;

    public ValueRef(Object value) {
        this.value = value;
    }
}
