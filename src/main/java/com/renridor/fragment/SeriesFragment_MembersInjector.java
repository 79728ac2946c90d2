/*
 * Assigns the given view model factory to the fragment's viewModelFactory field and does nothing
 * else.
 */
package com.renridor.fragment;

import com.renridor.viewmodel.ViewModelFactory;

public final class SeriesFragment_MembersInjector {
    public static void injectAdapter(SeriesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
