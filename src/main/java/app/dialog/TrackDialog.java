package app.dialog;

import android.app.Activity;

import com.tornerix.android.tv.bean.Track;

import java.util.List;

/**
 * The tracks of a stream, scrolled to the selected one once shown (MainTask 10).
 */
public final class TrackDialog extends ChoiceDialog {

    public TrackDialog(Activity activity, List<Track> tracks) {
        super(activity, tracks, 0, 10);
    }
}
