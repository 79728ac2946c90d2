package com.renridor.activities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public class InjectableActivity extends AppCompatActivity implements dagger.android.HasAndroidInjector {
    DispatchingAndroidInjector<Fragment> dispatchingInjector;

    @Override
    @SuppressWarnings("unchecked") // the activity-level injections are fragments (AndroidSupportInjection.inject)
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return (dagger.android.AndroidInjector) this.dispatchingInjector;
    }
}
