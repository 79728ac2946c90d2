/*
 * A Dagger factory for LiveCatViewModel. Every get or newInstance call asks the provider for a DAO
 * and builds a new ViewModel, so this factory never hands out the same instance twice.
 */
package com.renridor.database.livecat;

import javax.inject.Provider;

public final class LiveCatViewModelFactory implements dagger.internal.Factory<LiveCatViewModel> {
    private final Provider<LiveCatDao> provider;

    public LiveCatViewModelFactory(Provider<LiveCatDao> provider) {
        this.provider = provider;
    }


    @Override
    public LiveCatViewModel get() {
        return newInstance(provider);
    }

    public static LiveCatViewModelFactory create(Provider<LiveCatDao> provider) {
        return new LiveCatViewModelFactory(provider);
    }

    public static LiveCatViewModel newInstance(Provider<LiveCatDao> provider) {
        return new LiveCatViewModel(provider.get());
    }
}
