/*
 * Builds SeriesViewModel instances for Dagger. create wraps a SeriesDao provider in a factory, and
 * each get asks that provider for a dao and builds a new view model.
 */
package com.renridor.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<SeriesDao> providerProvider;

  public SeriesViewModel_Factory(Provider<SeriesDao> provider) {
    this.providerProvider = provider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(this.providerProvider);
  }

  public static SeriesViewModel_Factory create(Provider<SeriesDao> provider) {
    return new SeriesViewModel_Factory(provider);
  }

  /**
   * provider.get() is called on every invocation, so whether the dao is shared depends on that
   * provider.
   */
  public static SeriesViewModel newInstance(Provider<SeriesDao> provider) {
    return new SeriesViewModel(provider.get());
  }
}
