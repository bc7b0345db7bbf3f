package util;

import java.util.List;

/**
 * Receives a found list.
 */
public interface ListCallback {

    void onList(List list);
}
