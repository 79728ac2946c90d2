package com.renridor.activities;

import com.renridor.viewmodel.ViewModelFactory;

import d.b_2;

public final class MainActivityInjector implements b_2<MainActivity> {
    public static void injectComponent(MainActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
