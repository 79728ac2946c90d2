/*
 * Stores the given activity injector in the app's activityInjector field, with no checks and
 * nothing else set.
 */
package com.renridor;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class QuickPlayerApp_MembersInjector {

  public static void injectActivityInjector(QuickPlayerApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
