package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

/**
 * The screen of kept videos; a kept one opens in VideoActivity.
 */
public class KeepActivity extends Activity {
}
