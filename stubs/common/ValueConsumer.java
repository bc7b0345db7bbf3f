package common;

/** Stand-in for AndroidX's Consumer: takes a value. */
public interface ValueConsumer {

    void accept(Object value);
}
