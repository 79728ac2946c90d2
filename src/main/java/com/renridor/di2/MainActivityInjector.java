/*
 * Declares the Dagger Android injector for MainActivity, with an abstract Builder for Dagger to
 * implement.
 */
package com.renridor.di2;

import com.renridor.activities.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {

  public static abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
