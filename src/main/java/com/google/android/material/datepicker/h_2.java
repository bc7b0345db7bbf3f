package com.google.android.material.datepicker;

import android.view.View;

import compat.CompatDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's own holder, placed in this package by the shrinker: it keeps an object in b. Made
 * from a view, it keeps a compat.CompatDialog holding that view.
 */
public final class h_2 implements Callback {
    public final int kind;
    public final Object b;

    public h_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    public h_2(View view) {
        this.kind = 0;
        CompatDialog dialog = new CompatDialog(view.getContext());
        dialog.setView(view);
        this.b = dialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }
}
