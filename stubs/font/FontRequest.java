package font;

import typeface.TypefaceTarget;

/** Stand-in for AndroidX's font request: callback gets the typeface once fetched. */
public class FontRequest {

    public TypefaceTarget callback;
}
