package bind;

/**
 * A reference to a screen's binding, set once its views are made.
 */
public final class BindingRef {

    public Object binding;
}
