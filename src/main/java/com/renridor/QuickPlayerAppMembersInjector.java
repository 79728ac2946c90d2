package com.renridor;

import android.app.Activity;

import d.a.c_2;

public final class QuickPlayerAppMembersInjector implements d.b_2<QuickPlayerApp> {

  public static void injectActivityInjector(QuickPlayerApp instance,
      c_2<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
