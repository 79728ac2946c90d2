/*
 * Stores the given view-model factory in a MainActivity's viewModelFactory field, unchecked.
 */
package com.renridor.activities;

import com.renridor.viewmodel.ViewModelFactory;

public final class MainActivity_MembersInjector {
    public static void injectComponent(MainActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
