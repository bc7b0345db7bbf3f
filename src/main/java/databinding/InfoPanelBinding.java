/*
 * Builds the info panel in code: a vertical LinearLayout inside a NestedScrollView, with six views
 * appended from top to bottom as title, url, tsUrl, header, duration and submit. Every view is
 * made focusable, so key navigation can also stop on the text fields, which are not focusable by
 * default. getRoot hands the host the scroll view.
 */
package databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tornerix.android.tv.R;

/**
 * The info panel's views, built in code: the title button, the four other fields and the submit
 * button, in a scroll view.
 */
public final class InfoPanelBinding implements viewbinding.Binding {
    public final NestedScrollView scrollView;
    public final Button title;
    public final TextView url;
    public final TextView tsUrl;
    public final TextView header;
    public final TextView duration;
    public final Button submit;
    private final LinearLayout list;

    public InfoPanelBinding(Context context) {
        scrollView = new NestedScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // list has to be created and assigned before the first add, which appends to it. The order
        // of these calls sets the order on screen.
        title = add(new Button(context));
        url = add(new TextView(context));
        tsUrl = add(new TextView(context));
        header = add(new TextView(context));
        duration = add(new TextView(context));
        submit = add(new Button(context));
        submit.setText(R.string.info_submit);
    }

    private <T extends View> T add(T view) {
        view.setFocusable(true);
        list.addView(view);
        return view;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
