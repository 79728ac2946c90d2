package com.renridor.activities;

import com.renridor.di.ViewModelFactory;

import d.b_2;

public final class SplashScreenMembersInjector implements b_2<SplashScreen> {

  public static void injectViewModelFactory(SplashScreen instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
