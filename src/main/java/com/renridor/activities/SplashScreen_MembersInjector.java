/*
 * Assigns the given view-model factory to a SplashScreen's viewModelFactory field, unchecked.
 */
package com.renridor.activities;

import com.renridor.viewmodel.ViewModelFactory;

public final class SplashScreen_MembersInjector {

  public static void injectViewModelFactory(SplashScreen instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
