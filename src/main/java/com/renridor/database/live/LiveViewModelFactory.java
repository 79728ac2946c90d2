/*
 * A Dagger factory whose get() builds a new LiveViewModel each time, handing it a LiveDaoBase
 * taken from the provider. create wraps a provider, and newInstance does the build.
 */
package com.renridor.database.live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveViewModelFactory implements Factory<LiveViewModel> {
  private final Provider<LiveDaoBase> daoProvider;

  public LiveViewModelFactory(Provider<LiveDaoBase> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveViewModelFactory create(Provider<LiveDaoBase> daoProvider) {
    return new LiveViewModelFactory(daoProvider);
  }

  public static LiveViewModel newInstance(Provider<LiveDaoBase> daoProvider) {
    // The provider is asked for a DAO on every build, so whether builds share one DAO depends on
    // the provider's scope.
    return new LiveViewModel(daoProvider.get());
  }
}
