/*
 * Declares the Dagger Android injector for SplashScreen, with an abstract Builder for Dagger to
 * implement.
 */
package com.renridor.di2;

import com.renridor.activities.SplashScreen;

import dagger.android.AndroidInjector;

public interface SplashScreenInjector extends AndroidInjector<SplashScreen> {

  public static abstract class Builder extends AndroidInjector.Builder<SplashScreen> {}
}
