/*
 * Connects the settings screen's views to its fragment. The constructor looks up four input fields
 * and three buttons in the source view, stores the fields on the target and sets a click listener
 * on each button. unbind undoes all of it: it nulls the target's fields and detaches the
 * listeners. The button views are kept as fields only so that unbind can reach them later. A
 * binding can be released once; a second unbind throws.
 */
package com.renridor.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UserSettingsFragment target;

    /**
     * The three button views are held only so unbind can clear their listeners.
     */
    private View view_check_update;
    private View view_reset_app;
    private View view_save_password;

    public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.mRunOnStartCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_run_on_start, "field 'mRunOnStartCheckBox'", CheckBox.class);
        target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPassword'", EditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPassword'", EditText.class);
        target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_check_update, "method 'checkUpdate'");
        view_check_update = view;
        view.setOnClickListener(new CheckUpdateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_reset_app, "method 'onResetAppClicked'");
        view_reset_app = view;
        view.setOnClickListener(new ResetAppClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_save_password, "method 'savePassword'");
        view_save_password = view;
        view.setOnClickListener(new SavePasswordClickListener(this, target));
    }

    @Override
    public void unbind() {
        UserSettingsFragment mTarget = target;
        // Guards against a second unbind, since the first one nulled target.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.mRunOnStartCheckBox = null;
        mTarget.mOldPassword = null;
        mTarget.mNewPassword = null;
        mTarget.mConfirmPassword = null;
        // Removing each listener drops the buttons' hold on the listener objects, which were built
        // with the target.
        view_check_update.setOnClickListener(null);
        view_check_update = null;
        view_reset_app.setOnClickListener(null);
        view_reset_app = null;
        view_save_password.setOnClickListener(null);
        view_save_password = null;
    }
}
