/*
 * Stores the given fragment injector in an InjectableActivity's dispatchingInjector field, as a
 * plain reference assignment with no check.
 */
package com.renridor.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivity_MembersInjector {
    public static void injectDispatchingInjector(InjectableActivity activity, DispatchingAndroidInjector<Fragment> dispatchingInjector) {
        activity.dispatchingInjector = dispatchingInjector;
    }
}
