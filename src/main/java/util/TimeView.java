package util;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

import listener.TimeListener;

/**
 * Shows the date, renewed at each tick of a clock.
 */
public class TimeView extends TextView implements TimeListener {

    public TimeView(Context context) {
        super(context);
    }

    @Override
    public void onTick() {
        setText(DateFormat.getDateFormat(getContext()).format(new Date()));
    }
}
