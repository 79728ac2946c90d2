package com.renridor.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

public final class BaseActivityInjector implements b_2<InjectableActivity> {
    public static void injectDispatchingInjector(InjectableActivity activity, c_2<h_2> dispatchingInjector) {
        activity.dispatchingInjector = dispatchingInjector;
    }
}
