/*
 * Declares the graph's single entry point, which fills QuickPlayerApp's members, and a builder
 * that takes the Application and a DatabaseModule before build().
 */
package com.renridor.di;

import android.app.Application;

import com.renridor.QuickPlayerApp;
import com.renridor.di2.DatabaseModule;

/** The application graph (implemented by the hand-kept DaggerAppComponent). */
public interface AppComponent {

    void inject(QuickPlayerApp app);

    interface Builder {
        Builder application(Application application);

        Builder appModule(DatabaseModule module);

        AppComponent build();
    }
}
