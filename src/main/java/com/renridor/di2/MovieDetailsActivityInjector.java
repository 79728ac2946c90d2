/*
 * Declares the Dagger Android injector for MovieDetailsActivity, and Dagger supplies the
 * implementation of its abstract Builder.
 */
package com.renridor.di2;

import com.renridor.activities.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsActivityInjector extends AndroidInjector<MovieDetailsActivity> {

  public static abstract class Builder extends AndroidInjector.Builder<MovieDetailsActivity> {}
}
