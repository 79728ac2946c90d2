/*
 * Declares the Dagger Android injector for SettingsActivity, with an abstract Builder for Dagger
 * to implement.
 */
package com.renridor.di2;

import com.renridor.activities.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivityInjector extends AndroidInjector<SettingsActivity> {

  public static abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
}
