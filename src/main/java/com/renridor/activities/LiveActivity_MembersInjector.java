/*
 * Assigns the given view-model factory to a LiveActivity's viewModelFactory field, unchecked.
 */
package com.renridor.activities;

import com.renridor.viewmodel.ViewModelFactory;

public final class LiveActivity_MembersInjector {

  public static void injectViewModelFactory(LiveActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
