/*
 * Builds a settings screen from the activity_setting_tm layout, shows its stored values, and hands
 * clicks on its rows to SettingTmClickListener. inflateBinding looks up each required child view,
 * stops with an exception naming the first one it cannot find, and otherwise collects them into a
 * LayoutBinding kept in mBinding. setClickListeners puts a listener on each of five rows, and
 * updateTexts copies preference values into the text views. Both of those methods read mBinding,
 * so inflateBinding must have finished first or they throw NullPointerException.
 */
package com.tornerix.android.tv.ui.activity;

import binding.LayoutBinding;

import callback.MessageCallback;
import callback.ParseCallback;
import callback.PasswordCallback;
import callback.TokenCallback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.R;

import viewutil.ViewFinder;

import listener.SettingTmClickListener;

import base.BaseActivity;

import util.Utils;

public class SettingTmActivity extends BaseActivity implements ParseCallback, TokenCallback, PasswordCallback, MessageCallback {
    /**
     * Stays null until inflateBinding passes every view check, because it is set only on that
     * successful path.
     */
    public LayoutBinding mBinding;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final viewbinding.Binding inflateBinding() {
        // Inflated with no parent and without attaching, so the root view is returned on its own
        // inside the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting_tm, null, false);
        // i holds the id currently being looked up, for the error message
        int i = R.id.config;
        // Each step stores the next id in i before looking it up, so when a lookup returns null, i
        // names the first missing view. For example, if config is found but config_text is not, i
        // holds R.id.config_text when the throw is reached.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.config);
        if (linearLayout != null) {
            i = R.id.config_text;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.config_text);
            if (textView != null) {
                i = R.id.custom_parse;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.custom_parse);
                if (linearLayout2 != null) {
                    i = R.id.custom_parse_text;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.custom_parse_text);
                    if (textView2 != null) {
                        i = R.id.message;
                        // The message and message_title views are only checked for presence;
                        // neither is stored in the binding.
                        if (ViewFinder.findChildViewById(inflate, R.id.message) != null) {
                            i = R.id.message_title;
                            if (ViewFinder.findChildViewById(inflate, R.id.message_title) != null) {
                                i = R.id.message_text;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.message_text);
                                if (textView3 != null) {
                                    i = R.id.token;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.token);
                                    if (linearLayout3 != null) {
                                        i = R.id.token_text;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.token_text);
                                        if (textView4 != null) {
                                            i = R.id.password_text;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.password_text);
                                            if (textView5 != null) {
                                                i = R.id.remove_ad;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.remove_ad);
                                                if (linearLayout4 != null) {
                                                    i = R.id.remove_ad_text;
                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.remove_ad_text);
                                                    if (textView6 != null) {
                                                        i = R.id.update;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.update);
                                                        if (linearLayout5 != null) {
                                                            // The cast requires the layout's root to be a
                                                            // NestedScrollView; any other root type throws
                                                            // ClassCastException here.
                                                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                            LayoutBinding layoutBinding = new LayoutBinding(0);
                                                            layoutBinding.root = nestedScrollView;
                                                            layoutBinding.configLayout = linearLayout;
                                                            layoutBinding.configText = textView;
                                                            layoutBinding.customParseLayout = linearLayout2;
                                                            layoutBinding.customParseText = textView2;
                                                            layoutBinding.messageText = textView3;
                                                            layoutBinding.tokenLayout = linearLayout3;
                                                            layoutBinding.tokenText = textView4;
                                                            layoutBinding.passwordText = textView5;
                                                            layoutBinding.removeAdLayout = linearLayout4;
                                                            layoutBinding.removeAdText = textView6;
                                                            layoutBinding.updateLayout = linearLayout5;
                                                            // Assigned only here, after all eleven stored views
                                                            // and both presence-only views have been found.
                                                            this.mBinding = layoutBinding;
                                                            return layoutBinding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns i into the resource's
        // full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setClickListeners() {
        // The second argument tells the shared listener class which row was clicked: update is 0,
        // token 1, remove-ad 2, custom-parse 3 and config 4.
        this.mBinding.updateLayout.setOnClickListener(new SettingTmClickListener(this, 0));
        this.mBinding.tokenLayout.setOnClickListener(new SettingTmClickListener(this, 1));
        this.mBinding.removeAdLayout.setOnClickListener(new SettingTmClickListener(this, 2));
        this.mBinding.customParseLayout.setOnClickListener(new SettingTmClickListener(this, 3));
        this.mBinding.configLayout.setOnClickListener(new SettingTmClickListener(this, 4));
    }

    @Override
    public final void updateTexts() {
        ((TextView) this.mBinding.messageText).setText(Prefs.getString("app_message", ""));
        ((TextView) this.mBinding.passwordText).setText(Utils.mask(Prefs.getString("storedPWD", "")));
        ((TextView) this.mBinding.removeAdText).setText(getString(Prefs.getBoolean("remove_ad", true) ? R.string.remove_ad_on : R.string.remove_ad_off));
        ((TextView) this.mBinding.tokenText).setText(Prefs.getString("jx_token", ""));
        ((TextView) this.mBinding.customParseText).setText(Utils.mask(Prefs.getString("custom_parse", "")));
        ((TextView) this.mBinding.configText).setText(Utils.mask(config.Config.getUrl()));
    }
}
