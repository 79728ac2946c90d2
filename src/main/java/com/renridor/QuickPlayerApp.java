package com.renridor;

import android.app.Activity;
import android.app.Application;

import c.c.a.a.Y;
import c.c.a.a.i.h_2;
import c.c.a.a.i.q;
import c.c.a.a.i.y;
import c.c.a.a.m.B;
import c.c.a.a.m.D;
import c.c.a.a.m.a.f_2;
import c.c.a.a.m.a.u;
import c.c.a.a.m.n;
import c.c.a.a.m.x;
import c.c.a.a.n.O;
import c.c.a.a.n.s;
import c.c.a.a.v;

import com.renridor.di.component.AppComponent;
import com.renridor.di.DaggerAppComponent;
import com.renridor.di2.DatabaseModule;
import com.renridor.utils.DownloadTracker;

import d.a.c_2;
import d.a.e_2;

import java.io.File;
import java.io.IOException;

/**
 * The Class QuickPlayerApp.
 */
public class QuickPlayerApp extends Application implements e_2 {

    /**
     * The unique application instance
     */
    private static QuickPlayerApp instance;
    /**
     * User agent.
     */
    protected String userAgent;
    /**
     * The download cache.
     */
    private c.c.a.a.m.a.b_2 downloadCache;
    /**
     * The files directory path.
     */
    private File filesDir;
    /**
     * Injector for activities.
     */
    c_2<Activity> activityInjector;
    private q actionManager;
    private DownloadTracker downloadTracker;

    /**
     * The database provider.
     */
    private c.c.a.a.c.b_2 databaseProvider;

    /**
     * Creates a cache data source factory over the given cache.
     *
     * @param upstreamFactory the upstream factory.
     * @param downloadCache   the shared download cache
     * @return the cache data source factory
     */
    protected static f_2 createCacheDataSourceFactory(n.a_2 upstreamFactory,
                                                      c.c.a.a.m.a.b_2 downloadCache) {
        return
                new f_2(
                        downloadCache,
                        upstreamFactory,
                        new B(),
                        null,
                        2,
                        null);
    }

    /**
     * Upgrades an action file with a single action handler.
     *
     * @param fileName        The name of the action file.
     * @param actionHandler   The action handler.
     * @param isTracked       Whether the downloads are tracked.
     */
    private void upgradeActionFile(String fileName, h_2 actionHandler, boolean isTracked) {
        try {
            c.c.a.a.i.f_2.a(new File(getFilesDirectory(), fileName), null,
                    actionHandler, true, isTracked);
        } catch (IOException e) {
            s.a("Application","Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * @return The instance of this Application.
     */
    public static QuickPlayerApp getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userAgent = O.a(this, "apx2");

        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.databaseModule(new DatabaseModule());
        builder.build().inject(this);

    }


    /**
     * Tells whether extension renderers are enabled.
     * <p>
     * Always returns true.
     *
     * @return whether the extension renderer is enabled.
     */
    public boolean isExtensionRendererEnabled() {
        return true;
    }

    /**
     * Creates a {@link Y} instance.
     *
     * @param preferExtensionDecoders True if decoder extensions should be preferred.
     * @return a {@link Y} instance.
     */
    public Y createRenderersFactory(
            boolean preferExtensionDecoders) {

        int extensionRendererMode =
                isExtensionRendererEnabled()
                        ? (preferExtensionDecoders
                        ? 2
                        : 1)
                        : 0;
        v renderersFactory = new v(
                this);
        renderersFactory.a(extensionRendererMode);
        return renderersFactory;
    }


    @Override
    public d.a.b_2<Activity> a() {
        return activityInjector;
    }

    /**
     * Creates a data source factory that reads through the download cache.
     *
     * @return the data source factory.
     */
    public n.a_2 createDownloadSourceFactory() {
        return createCacheDataSourceFactory(
                new c.c.a.a.m.v(this,
                        createHttpDataSourceFactory()),
                getDownloadCache());
    }

    /**
     * Creates and returns a new {@link D.b_2}.
     */
    public D.b_2 createHttpDataSourceFactory() {
        return new x(userAgent);
    }


    /**
     * Returns a {@link c.c.a.a.m.a.b_2} for use in created data source
     * factories.
     */
    protected synchronized c.c.a.a.m.a.b_2 getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getFilesDirectory(), "downloads");
            downloadCache = new u(downloadContentDirectory,
                    new c.c.a.a.m.a.s(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public q getDownloadManager() {
        initManagers();
        return actionManager;
    }

    public DownloadTracker getDownloadTracker() {
        initManagers();
        return downloadTracker;
    }


    // Offline actionManager related methods.

    /**
     * Returns the database provider.
     *
     * @return The database provider.
     */
    private c.c.a.a.c.b_2 getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new c.c.a.a.c.c_2(this);
        }
        return databaseProvider;
    }

    /**
     * Returns a directory File for the application.
     *
     * @return A directory File for the application.
     */
    private File getFilesDirectory() {
        if (filesDir == null) {
            filesDir = getExternalFilesDir(/* type= */ null);
            if (filesDir == null) {
                filesDir = getFilesDir();
            }
        }
        return filesDir;
    }

    /**
     * Initializes the actionManager and download tracker.
     */
    private synchronized void initManagers() {
        if (actionManager == null) {
            h_2 actionHandler = new h_2(getDatabaseProvider());

            upgradeActionFile("actions", actionHandler, /* isTracked= */ false);
            upgradeActionFile("tracked_actions", actionHandler, /* isTracked= */ true);

            y downloadDataSourceFactory = new y(
                    getDownloadCache(),
                    createHttpDataSourceFactory());
            actionManager = new q(/* context= */ this, actionHandler,
                    new c.c.a.a.i.i(downloadDataSourceFactory));

            downloadTracker = new DownloadTracker(/* context= */ this,
                    createDownloadSourceFactory(), actionManager);

        }
    }


}
