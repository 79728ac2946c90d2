/*
 * Assigns the given fragment injector to a StreamsActivity's fragmentInjector field, as a plain
 * reference with no checks.
 */
package com.renridor.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivity_MembersInjector {

  public static void injectFragmentInjector(StreamsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
