/*
 * Declares the Dagger Android injector for LiveActivity, and Dagger implements its abstract
 * Builder.
 */
package com.renridor.di2;

import com.renridor.activities.LiveActivity;

import dagger.android.AndroidInjector;

public interface LiveActivityInjector extends AndroidInjector<LiveActivity> {

  public static abstract class Builder extends AndroidInjector.Builder<LiveActivity> {}
}
