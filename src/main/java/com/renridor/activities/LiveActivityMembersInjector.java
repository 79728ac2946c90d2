package com.renridor.activities;

import com.renridor.di.ViewModelFactory;

import d.b_2;

public final class LiveActivityMembersInjector implements b_2<LiveActivity> {

  public static void injectViewModelFactory(LiveActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
