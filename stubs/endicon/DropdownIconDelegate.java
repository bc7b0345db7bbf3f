package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's dropdown end icon: toggle turns the arrow up while the list shows.
 */
public final class DropdownIconDelegate {

    public final AutoCompleteTextView editText;
    public final View icon;
    public boolean popupShowing;

    public DropdownIconDelegate(AutoCompleteTextView editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void toggle(boolean up) {
        icon.setRotation(up ? 180 : 0);
    }
}
