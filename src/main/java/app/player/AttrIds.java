/*
 * Holds a one-element array containing only the appPlayerLayout attribute resource id.
 */
package app.player;

import com.tornerix.android.tv.R;

public abstract class AttrIds {

    public static final int[] attrs = new int[]{
            R.attr.appPlayerLayout
    };

}
