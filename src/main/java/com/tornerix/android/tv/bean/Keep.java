package com.tornerix.android.tv.bean;

import java.util.List;

/**
 * A kept video: its site, id, name and picture.
 */
public final class Keep {

    private final String siteKey;
    private final String vodId;
    private final String vodName;
    private final String vodPic;

    public Keep(String siteKey, String vodId, String vodName, String vodPic) {
        this.siteKey = siteKey;
        this.vodId = vodId;
        this.vodName = vodName;
        this.vodPic = vodPic;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    /**
     * Adds to kept each keep of items that it does not hold yet (the same site and id).
     */
    public static void sync(List<Keep> items, List<Keep> kept) {
        for (Keep item : items) {
            boolean found = false;
            for (Keep keep : kept) found |= keep.siteKey.equals(item.siteKey) && keep.vodId.equals(item.vodId);
            if (!found) kept.add(item);
        }
    }
}
