/*
 * Assigns the given view-model factory to a MoviesFragment's viewModelFactory field, unchecked.
 */
package com.renridor.fragment;

import com.renridor.viewmodel.ViewModelFactory;

public final class MoviesFragment_MembersInjector {
    public static void injectAdapter(MoviesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
