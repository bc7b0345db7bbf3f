/*
 * Keeps a stream's five text fields and the caller's callback in public fields and fills an
 * InfoPanelBinding with them. The listeners receive the panel and an index, so the listener
 * classes read values back from these fields. The constructor is private: show() builds the panel,
 * displays the dialog and returns the panel.
 */
package app.dialog;

import android.app.Activity;

import compat.CompatDialog;
import databinding.InfoPanelBinding;

/**
 * A dialog over a stream: shows its fields, submits it, passes its title on and copies a field on
 * a long press.
 */
public final class InfoPanel {
    public final String title;
    public final String url;
    public final String tsUrl;
    public final String header;
    public final String duration;
    public final TextChoiceCallback callback;
    public final InfoPanelBinding binding;
    public final CompatDialog dialog;

    private InfoPanel(Activity activity, String title, String url, String tsUrl, String header, String duration, TextChoiceCallback callback) {
        this.title = title;
        this.url = url;
        this.tsUrl = tsUrl;
        this.header = header;
        this.duration = duration;
        this.callback = callback;
        binding = new InfoPanelBinding(activity);
        binding.title.setText(title);
        binding.url.setText(url);
        binding.tsUrl.setText(tsUrl);
        binding.header.setText(header);
        binding.duration.setText(duration);
        // The index tells apart the two actions that share ActionClickListener: 0 is the submit
        // button and 1 is the title.
        binding.submit.setOnClickListener(new ActionClickListener(this, 0));
        binding.title.setOnClickListener(new ActionClickListener(this, 1));
        // Copy indices follow the field order: 0 is url, 1 is tsUrl, 2 is header and 3 is
        // duration.
        binding.url.setOnLongClickListener(new CopyLongClickListener(this, 0));
        binding.tsUrl.setOnLongClickListener(new CopyLongClickListener(this, 1));
        binding.header.setOnLongClickListener(new CopyLongClickListener(this, 2));
        binding.duration.setOnLongClickListener(new CopyLongClickListener(this, 3));
        // The dialog is only created here. show() is the one path that displays it.
        dialog = new CompatDialog(activity);
        dialog.setView(binding.getRoot());
    }

    public static InfoPanel show(Activity activity, String title, String url, String tsUrl, String header, String duration, TextChoiceCallback callback) {
        InfoPanel panel = new InfoPanel(activity, title, url, tsUrl, header, duration, callback);
        panel.dialog.show();
        return panel;
    }
}
