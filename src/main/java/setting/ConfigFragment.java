/*
 * Builds the config page as a single TextView. onCreateView enqueues a fetch of the hot words file
 * from the Server address, handing NetCallback 7 a ValueRef to this fragment, and posts hotTask at
 * once. applyConfig stores the config's url under "source", then loads in the background and
 * reports to a SyncCallback of kind 2 that carries the given text.
 */
package setting;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.task2.MainTask;
import app.task2.NetCallback;
import app.task2.SyncCallback;

import com.github.catvod.utils.Prefs;
import com.github.catvod.utils.Server;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.List;

import loader.LoadTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import ref.ValueRef;

import repository.Repositories;

/**
 * The config page: a hot search word, changed every 10 s (MainTask 15) among the words fetched
 * (NetCallback 7). applyConfig loads a config, then tells the text (SyncCallback 2).
 */
public final class ConfigFragment extends Fragment {

    public static final class Binding {
        public final TextView hotText;

        Binding(TextView hotText) {
            this.hotText = hotText;
        }
    }

    public final Runnable hotTask = new MainTask(15, this);
    public volatile List<String> hotWords = new ArrayList<>();
    public Binding binding;

    @Override
    public View onCreateView(CompatActivity activity) {
        binding = new Binding(new TextView(activity));
        new OkHttpClient().newCall(new Request.Builder().url(Server.url("hot", "words.json")).build()).enqueue(new NetCallback(7, new ValueRef(this)));
        App.post(hotTask);
        return binding.hotText;
    }

    public void applyConfig(Config config, String text) {
        Prefs.put(config.url, "source");
        // force 0 means a cached json is used as is, and the network is asked only when nothing is
        // cached.
        App.execute(new LoadTask(Repositories.history, new SyncCallback(this, text, 2), 0, 2));
    }
}
