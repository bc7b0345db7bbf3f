package ref;

/**
 * A reference to an object.
 */
public final class ObjectRef {

    public final Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }
}
