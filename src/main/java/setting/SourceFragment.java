/*
 * Builds the sources page as a Reset button above a ListBinding list. The binding is put into ref
 * before refresh runs, because refresh reads it back from ref and MainTask 5 receives that same
 * ref. refresh rebuilds the adapter from the current source items, so it shows whatever the last
 * init loaded. SettingCallback calls it again once a reload ends.
 */
package setting;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.task2.MainTask;

import bind.BindingRef;

import binding.ListBinding;

import com.github.catvod.utils.Json;
import com.google.gson.JsonObject;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.List;

import repository.Repositories;

/**
 * The sources page: the sources by name, scrolled to the current one (MainTask 5), and Reset
 * (ResetTask).
 */
public final class SourceFragment extends Fragment {

    public final BindingRef ref = new BindingRef();

    @Override
    public View onCreateView(CompatActivity activity) {
        LinearLayout root = SettingFragment.page(activity);
        // ResetTask runs off the main thread, because deleting the database is file work.
        SettingFragment.button(root, R.string.reset, view -> App.execute(new ResetTask(this)));
        ListBinding binding = new ListBinding(activity);
        ref.binding = binding;
        root.addView(binding.getRoot());
        refresh();
        return root;
    }

    public void refresh() {
        List<String> names = new ArrayList<>();
        // The names keep the order of the source list, so row 0 is the current source.
        for (JsonObject site : Repositories.source.getItems()) names.add(Json.safeString(site, "name"));
        ((ListBinding) ref.binding).recycler.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, names));
        App.post(new MainTask(5, ref));
    }
}
