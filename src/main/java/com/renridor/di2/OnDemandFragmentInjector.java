/*
 * Declares the Dagger Android injector for OnDemandFragment, with an abstract Builder for Dagger
 * to implement.
 */
package com.renridor.di2;

import com.renridor.fragment.OnDemandFragment;

import dagger.android.AndroidInjector;

public interface OnDemandFragmentInjector extends AndroidInjector<OnDemandFragment> {

  public static abstract class Builder extends AndroidInjector.Builder<OnDemandFragment> {}
}
