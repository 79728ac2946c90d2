package com.renridor.fragment;

import com.renridor.b.ViewModelFactory;

public final class OnDemandFragmentInjector implements d.b_2<OnDemandFragment> {
    public static void injectAdapter(OnDemandFragment fragment, ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
