package callback;

import android.view.View;

import app.dialog.DismissTaskRunnable;

import com.tornerix.android.tv.App;

import compat.CompatDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Keeps an object in value. Made from a view, it keeps a compat.CompatDialog holding that view.
 * As kind 14 it is the callback of the info panel's submission and closes the panel (in value)
 * when the answer or a failure comes.
 */
public final class HolderCallback implements Callback {
    public final int kind;
    public final Object value;

    public HolderCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public HolderCallback(View view) {
        this.kind = 0;
        CompatDialog dialog = new CompatDialog(view.getContext());
        dialog.setView(view);
        this.value = dialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (kind == 14) App.post(new DismissTaskRunnable(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (kind != 14) return;
        response.close();
        App.post(new DismissTaskRunnable(this, 0));
    }
}
