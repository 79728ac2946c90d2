package com.renridor;

import android.app.Activity;
import android.app.Application;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;

import com.renridor.di.AppComponent;
import com.renridor.di.DaggerAppComponent;
import com.renridor.di2.DatabaseModule;
import com.renridor.utils.DownloadTracker;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * The Class QuickPlayerApp.
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {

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
    private Cache downloadCache;
    /**
     * The files directory path.
     */
    private File filesDir;
    /**
     * Injector for activities.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    private DownloadManager actionManager;
    private DownloadTracker downloadTracker;

    /**
     * The database provider.
     */
    private DatabaseProvider databaseProvider;

    /**
     * Creates a cache data source factory over the given cache.
     *
     * @param upstreamFactory the upstream factory.
     * @param downloadCache   the shared download cache
     * @return the cache data source factory
     */
    protected static CacheDataSourceFactory createCacheDataSourceFactory(DataSource.Factory upstreamFactory,
                                                      Cache downloadCache) {
        // A null sink factory makes this cache read-only: data fetched from upstream is not
        // written back. FLAG_IGNORE_CACHE_ON_ERROR reads from upstream when a cache read fails.
        return
                new CacheDataSourceFactory(
                        downloadCache,
                        upstreamFactory,
                        new FileDataSourceFactory(),
                        null,
                        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                        null);
    }

    /**
     * Upgrades an action file with a single action handler.
     *
     * @param fileName        The name of the action file.
     * @param actionHandler   The action handler.
     * @param isTracked       Whether the downloads are tracked.
     */
    private void upgradeActionFile(String fileName, DefaultDownloadIndex actionHandler, boolean isTracked) {
        try {
            // The legacy file is merged into the index and deleted, even when the upgrade fails.
            // isTracked decides whether new entries are added as completed downloads.
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getFilesDirectory(), fileName), null,
                    actionHandler, true, isTracked);
        } catch (IOException e) {
            // A failed upgrade is only logged, so manager setup still goes ahead.
            Log.e("Application","Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * @return The instance of this Application.
     */
    public static QuickPlayerApp getInstance() {
        // Null until onCreate has run.
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before injection so that injected objects can already reach getInstance.
        instance = this;
        userAgent = Util.getUserAgent(this, "apx2");

        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.appModule(new DatabaseModule());
        // Fills activityInjector; androidInjector returns null before this line runs.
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
     * Creates a {@link RenderersFactory} instance.
     *
     * @param preferExtensionDecoders True if decoder extensions should be preferred.
     * @return a {@link RenderersFactory} instance.
     */
    public RenderersFactory createRenderersFactory(
            boolean preferExtensionDecoders) {

        // The values match DefaultRenderersFactory's OFF (0), ON (1) and PREFER (2) modes. Since
        // isExtensionRendererEnabled always returns true, the result is 1 or 2.
        int extensionRendererMode =
                isExtensionRendererEnabled()
                        ? (preferExtensionDecoders
                        ? 2
                        : 1)
                        : 0;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(
                this);
        renderersFactory.setExtensionRendererMode(extensionRendererMode);
        return renderersFactory;
    }


    @Override
    @SuppressWarnings("unchecked") // the app-level injections are activities (AndroidInjection.inject)
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) activityInjector;
    }

    /**
     * Creates a data source factory that reads through the download cache.
     *
     * @return the data source factory.
     */
    public DataSource.Factory createDownloadSourceFactory() {
        // The DefaultDataSourceFactory wrapper lets file, asset and content URIs load as well as
        // HTTP ones.
        return createCacheDataSourceFactory(
                new DefaultDataSourceFactory(this,
                        createHttpDataSourceFactory()),
                getDownloadCache());
    }

    /**
     * Creates and returns a new {@link HttpDataSource.Factory}.
     */
    public HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }


    /**
     * Returns a {@link Cache} for use in created data source
     * factories.
     */
    protected synchronized Cache getDownloadCache() {
        // Lazy and synchronized so only one SimpleCache ever uses this folder, because SimpleCache
        // rejects a second instance on the same directory.
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getFilesDirectory(), "downloads");
            // NoOpCacheEvictor never removes content, so downloads stay until they are removed on
            // purpose.
            downloadCache = new SimpleCache(downloadContentDirectory,
                    new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public DownloadManager getDownloadManager() {
        // Managers are created on first access, not in onCreate.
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
    private DatabaseProvider getDatabaseProvider() {
        // Not synchronized itself. The callers shown here are synchronized on this instance.
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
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
            // This is null when external storage is unavailable. The chosen directory is cached,
            // so it stays fixed for the process even if storage appears later.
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
            DefaultDownloadIndex actionHandler = new DefaultDownloadIndex(getDatabaseProvider());

            // Legacy files are upgraded before the DownloadManager is built, so the manager sees
            // their entries when it reads the index.
            upgradeActionFile("actions", actionHandler, /* isTracked= */ false);
            upgradeActionFile("tracked_actions", actionHandler, /* isTracked= */ true);

            // Uses the same database and cache as createDownloadSourceFactory, so downloaded data
            // can be played from the cache.
            actionManager = new DownloadManager(/* context= */ this, getDatabaseProvider(),
                    getDownloadCache(),
                    createHttpDataSourceFactory(), Executors.newFixedThreadPool(/* nThreads= */ 6));

            // Built after actionManager because it takes the manager.
            downloadTracker = new DownloadTracker(/* context= */ this,
                    createDownloadSourceFactory(), actionManager);

        }
    }


}
