/*
 * Holds the settings screen's views as public fields assigned from outside. The constructor sets
 * nothing, so every field, including root, is null until filled, and getRoot() returns null before
 * then.
 */
package binding;

import android.view.View;

/**
 * The settings screen's views, filled by SettingTmActivity.inflateBinding().
 */
public final class LayoutBinding implements viewbinding.Binding {
    public View root;
    public View configLayout;
    public View configText;
    public View customParseLayout;
    public View customParseText;
    public View messageText;
    public View tokenLayout;
    public View tokenText;
    public View passwordText;
    public View removeAdLayout;
    public View removeAdText;
    public View updateLayout;

    /**
     * The int argument is not used.
     */
    public LayoutBinding(int unused) {
    }

    @Override
    public View getRoot() {
        return root;
    }
}
