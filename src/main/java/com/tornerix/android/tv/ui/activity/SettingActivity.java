/*
 * Stacks three setting fragments in a vertical LinearLayout inside a ScrollView. Each is added
 * through fragmentManager().add(root, page), so the array order is the order on screen, top to
 * bottom.
 */
package com.tornerix.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import compat.CompatActivity;

import setting.ConfigFragment;
import setting.SettingFragment;
import setting.SourceFragment;

/**
 * The settings pages, one under another.
 */
public class SettingActivity extends CompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (Fragment page : new Fragment[]{new SettingFragment(), new SourceFragment(), new ConfigFragment()}) fragmentManager().add(root, page);
        // A ScrollView takes one direct child, hence the single LinearLayout wrapping all pages.
        // It lets the stack scroll when it is taller than the screen.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
