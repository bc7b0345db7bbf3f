/*
 * Mirrors a player on a seek bar. setPlayer stores the player and posts task at once. update
 * copies the duration into max and the position into progress, then posts task again one second
 * later. Detaching the view removes the pending task, so the cycle ends with the view.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.MediaController.MediaPlayerControl;
import android.widget.SeekBar;

import app.task2.MainTask;

import com.tornerix.android.tv.App;

/**
 * A seek bar following a player: update() shows its position and repeats every second.
 */
public class CustomSeekView extends SeekBar {

    private final Runnable task = new MainTask(2, this);
    private MediaPlayerControl player;

    public CustomSeekView(Context context) {
        super(context);
    }

    public void setPlayer(MediaPlayerControl player) {
        this.player = player;
        App.post(task);
    }

    public void update() {
        // player is null until setPlayer runs, so setPlayer has to come first.
        setMax(player.getDuration());
        setProgress(player.getCurrentPosition());
        App.post(task, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        App.removeCallbacks(task);
    }
}
