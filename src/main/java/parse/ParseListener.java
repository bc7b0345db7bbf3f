package parse;

/**
 * Gets a time-machine parse result.
 */
public interface ParseListener {

    void onParsed(String result);
}
