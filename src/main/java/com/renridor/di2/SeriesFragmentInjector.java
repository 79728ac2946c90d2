/*
 * Declares the Dagger Android injector for SeriesFragment, with an abstract Builder for Dagger to
 * implement.
 */
package com.renridor.di2;

import com.renridor.fragment.SeriesFragment;

import dagger.android.AndroidInjector;

public interface SeriesFragmentInjector extends AndroidInjector<SeriesFragment> {

  public static abstract class Builder extends AndroidInjector.Builder<SeriesFragment> {}
}
