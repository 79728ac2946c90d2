package com.renridor.fragment;

import com.renridor.b.ViewModelFactory;

public final class SeriesFragmentInjector implements d.b_2<SeriesFragment> {
    public static void injectAdapter(SeriesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
