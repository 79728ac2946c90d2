/*
 * Dagger factory that builds a VodViewModel from the VodDao its provider supplies; every get()
 * asks the provider again and constructs a new view model.
 */
package com.renridor.database.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodViewModelFactory implements Factory<VodViewModel> {
  private final Provider<VodDao> daoProvider;

  public VodViewModelFactory(Provider<VodDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VodViewModel get() {
    return newInstance(daoProvider);
  }

  public static VodViewModelFactory create(Provider<VodDao> daoProvider) {
    return new VodViewModelFactory(daoProvider);
  }

  public static VodViewModel newInstance(Provider<VodDao> daoProvider) {
    return new VodViewModel(daoProvider.get());
  }
}
