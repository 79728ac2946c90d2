/*
 * Assigns the given view-model factory to an OnDemandFragment's viewModelFactory field, unchecked.
 */
package com.renridor.fragment;

import com.renridor.viewmodel.ViewModelFactory;

public final class OnDemandFragment_MembersInjector {
    public static void injectAdapter(OnDemandFragment fragment, ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
