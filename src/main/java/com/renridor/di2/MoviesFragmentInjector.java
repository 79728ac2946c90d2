/*
 * Declares the Dagger Android injector for MoviesFragment, with an abstract Builder for Dagger to
 * implement.
 */
package com.renridor.di2;

import com.renridor.fragment.MoviesFragment;

import dagger.android.AndroidInjector;

public interface MoviesFragmentInjector extends AndroidInjector<MoviesFragment> {

  public static abstract class Builder extends AndroidInjector.Builder<MoviesFragment> {}
}
