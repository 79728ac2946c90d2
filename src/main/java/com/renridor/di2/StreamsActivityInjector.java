/*
 * Declares the Dagger Android injector for StreamsActivity, with an abstract Builder for Dagger to
 * implement.
 */
package com.renridor.di2;

import com.renridor.activities.StreamsActivity;

import dagger.android.AndroidInjector;

public interface StreamsActivityInjector extends AndroidInjector<StreamsActivity> {

  public static abstract class Builder extends AndroidInjector.Builder<StreamsActivity> {}
}
