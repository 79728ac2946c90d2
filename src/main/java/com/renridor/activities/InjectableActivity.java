/*
 * Base activity that offers a Dagger dispatching injector, so fragments hosted by subclasses can
 * be injected through HasAndroidInjector.
 */
package com.renridor.activities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class InjectableActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Assigned from outside this class; until then it is null and androidInjector returns null.
     */
    DispatchingAndroidInjector<Fragment> dispatchingInjector;

    @Override
    @SuppressWarnings("unchecked") // the activity-level injections are fragments (AndroidSupportInjection.inject)
    public AndroidInjector<Object> androidInjector() {
        // The raw cast widens the fragment-typed injector to the Object type the interface
        // requires.
        return (AndroidInjector) this.dispatchingInjector;
    }
}
