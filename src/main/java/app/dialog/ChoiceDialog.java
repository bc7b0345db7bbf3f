/*
 * Shows the items in a recycler inside a dialog, with position marked on the adapter. It then
 * posts a MainTask of the given scroll kind. The public constructor uses kind 6, and subclasses
 * pass their own kind.
 */
package app.dialog;

import android.app.Activity;

import app.task2.MainTask;

import binding.ListBinding;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.ChoiceAdapter;

import compat.CompatDialog;

import java.util.List;

/**
 * A list to choose from, scrolled to the chosen item once shown (MainTask 6).
 */
public class ChoiceDialog {

    public final ListBinding binding;
    public final ChoiceAdapter adapter;

    public ChoiceDialog(Activity activity, List<?> items, int position) {
        this(activity, items, position, 6);
    }

    ChoiceDialog(Activity activity, List<?> items, int position, int scroll) {
        binding = new ListBinding(activity);
        adapter = new ChoiceAdapter(activity, items);
        adapter.position = position;
        binding.recycler.setAdapter(adapter);
        CompatDialog dialog = new CompatDialog(activity);
        dialog.setView(binding.getRoot());
        dialog.show();
        // Posting defers the task until after show() has returned, so it runs on a later pass of
        // the main thread.
        App.post(new MainTask(scroll, this));
    }
}
