/*
 * Declares the Dagger Android injector for SeriesDetailsActivity, and Dagger supplies the
 * implementation of its abstract Builder.
 */
package com.renridor.di2;

import com.renridor.activities.SeriesDetailsActivity;

import dagger.android.AndroidInjector;

public interface SeriesDetailsActivityInjector extends AndroidInjector<SeriesDetailsActivity> {

  public static abstract class Builder extends AndroidInjector.Builder<SeriesDetailsActivity> {}
}
