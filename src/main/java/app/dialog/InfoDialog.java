/*
 * Returns one TextView with the app name and the versionName read from the package manager, or
 * only the name if the lookup of its own package fails.
 */
package app.dialog;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tornerix.android.tv.R;

import compat.CompatActivity;

/**
 * Tells the app's name and version.
 */
public final class InfoDialog extends DialogFragment {

    @Override
    public View onCreateView(CompatActivity activity) {
        TextView text = new TextView(activity);
        try {
            text.setText(activity.getString(R.string.app_name) + " " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            text.setText(R.string.app_name);
        }
        return text;
    }
}
