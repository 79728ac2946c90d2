/*
 * Copies views from SplashScreen's layout into its fields and wires the activate and update
 * buttons to click listeners. The constructor does all the binding at once, and unbind undoes it
 * once. Each required lookup reports the field (and method) it was for, so a missing or wrongly
 * typed view fails with a readable message.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;

public class SplashScreen_ViewBinding implements Unbinder {
    private SplashScreen target;
    /**
     * The button views are kept so that unbind can detach their click listeners after the target's
     * fields are cleared.
     */
    private View activateButtonView;
    private View updateButtonView;

    public SplashScreen_ViewBinding(SplashScreen target, View source) {
        this.target = target;
        // If the id is absent from source, findRequiredView throws, naming the field and the click
        // method in the error.
        View view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateButton' and method 'startActivate'");
        target.activateButton = Utils.castView(view, R.id.activate_btn, "field 'activateButton'", Button.class);
        this.activateButtonView = view;
        // The listener holds both this binding and the target, and it calls the screen's activate
        // handler.
        view.setOnClickListener(new StartActivateClickListener(this,target));
        View view2 = Utils.findRequiredView(source, R.id.update_btn, "field 'updateButton' and method 'checkUpdate'");
        target.updateButton = Utils.castView(view2, R.id.update_btn, "field 'updateButton'", Button.class);
        this.updateButtonView = view2;
        view2.setOnClickListener(new CheckUpdateClickListener(this,target));
        // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
        // listener.
        target.usernameEditBox = Utils.findRequiredViewAsType(source, R.id.username_editText, "field 'usernameEditBox'", EditText.class);
        target.passwordEditBox = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditBox'", EditText.class);
        target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.activation_message, "field 'messageTxtView'", TextView.class);
        target.act_layout = Utils.findRequiredViewAsType(source, R.id.activation_layout, "field 'act_layout'", LinearLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SplashScreen target = this.target;
        // A second unbind call finds target already null and throws, so bindings can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.activateButton = null;
        target.updateButton = null;
        target.usernameEditBox = null;
        target.passwordEditBox = null;
        target.messageTxtView = null;
        target.act_layout = null;
        target.mLoading = null;
        // Detaching the listeners stops the button views from keeping references to the binding
        // and the screen.
        this.activateButtonView.setOnClickListener(null);
        this.activateButtonView = null;
        this.updateButtonView.setOnClickListener(null);
        this.updateButtonView = null;
    }
}
