/*
 * Dagger factory that builds a SeriesCatViewModel from a DAO provider. Each get call creates a new
 * view model and pulls a DAO from the provider at that moment, not when the factory is created.
 */
package com.renridor.database.seriescat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesCatViewModel_Factory implements Factory<SeriesCatViewModel> {
    private final Provider<SeriesCatDao> daoProvider;

    public SeriesCatViewModel_Factory(Provider<SeriesCatDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public SeriesCatViewModel get() {
        return newInstance(daoProvider);
    }

    public static SeriesCatViewModel_Factory create(Provider<SeriesCatDao> daoProvider) {
        return new SeriesCatViewModel_Factory(daoProvider);
    }

    public static SeriesCatViewModel newInstance(Provider<SeriesCatDao> daoProvider) {
        return new SeriesCatViewModel(daoProvider.get());
    }
}
