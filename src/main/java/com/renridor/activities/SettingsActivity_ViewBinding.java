/*
 * Connects the settings activity to its layout: the constructor finds the navigation view by id in
 * the given root and stores it on the activity, and it fails if the view is missing or of another
 * type. unbind clears the field again.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;
import com.google.android.material.navigation.NavigationView;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.settingsNavigation = Utils.findRequiredViewAsType(source, R.id.settings_navigation, "field 'settingsNavigation'", NavigationView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingsNavigation = null;
    }
}
