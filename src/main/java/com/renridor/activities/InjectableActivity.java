package com.renridor.activities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public class InjectableActivity extends AppCompatActivity implements dagger.android.support.HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> dispatchingInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return this.dispatchingInjector;
    }
}
