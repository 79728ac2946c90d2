package com.renridor.database.series;

import d.b.c_2;

import f.a.a_2;

public final class SeriesViewModel_Factory implements c_2<SeriesViewModel> {
  private final a_2<SeriesDao> providerProvider;

  public SeriesViewModel_Factory(a_2<SeriesDao> provider) {
    this.providerProvider = provider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(this.providerProvider);
  }

  public static SeriesViewModel_Factory create(a_2<SeriesDao> provider) {
    return new SeriesViewModel_Factory(provider);
  }

  public static SeriesViewModel newInstance(a_2<SeriesDao> provider) {
    return new SeriesViewModel(provider.get());
  }
}
