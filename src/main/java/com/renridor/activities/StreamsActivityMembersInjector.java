package com.renridor.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

public final class StreamsActivityMembersInjector implements b_2<StreamsActivity> {

  public static void injectFragmentInjector(StreamsActivity instance, c_2<h_2> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
