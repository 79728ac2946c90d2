package com.renridor.database.livecat;

import f.a.a_2;

public final class LiveCatViewModelFactory implements d.b.c_2<LiveCatViewModel> {
    private final a_2<LiveCatDao> provider;

    public LiveCatViewModelFactory(a_2<LiveCatDao> provider) {
        this.provider = provider;
    }


    @Override
    public LiveCatViewModel get() {
        return newInstance(provider);
    }

    public static LiveCatViewModelFactory create(a_2<LiveCatDao> provider) {
        return new LiveCatViewModelFactory(provider);
    }

    public static LiveCatViewModel newInstance(a_2<LiveCatDao> provider) {
        return new LiveCatViewModel(provider.get());
    }
}
