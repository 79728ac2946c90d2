/*
 * Keeps an in-memory map from media Uri to the latest ExoPlayer Download. The map is seeded from
 * the download index at construction and then kept current by a listener on the DownloadManager;
 * each change or removal notifies every registered DownloadTrackerListener. getDownloadRequest
 * reads that map and returns the stored request for downloads that have not failed.
 */
package com.renridor.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Log;

import com.google.android.exoplayer2.scheduler.Requirements;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

    private final Context appContext;
    private final DataSource.Factory dataSourceFactory;
    private final DownloadIndex downloadIndex;
    /**
     * A copy-on-write set allows iteration while listeners are added or removed, and ignores
     * duplicates.
     */
    private final CopyOnWriteArraySet<DownloadTrackerListener> listeners;
    /**
     * One entry per request Uri; a later put for the same Uri replaces the earlier Download.
     */
    private final HashMap<Uri, Download> downloads;

    private class DownloadManagerListener implements DownloadManager.Listener {
        private DownloadManagerListener() {
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // Replacing the entry keeps only the most recent state of each download.
            downloads.put(download.request.uri, download);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            downloads.remove(download.request.uri);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int state) {
        }

        @Override
        public void onInitialized(DownloadManager downloadManager) {
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
        }
    }

    public interface DownloadTrackerListener {
        void onDownloadsChanged();
    }

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        // The application context is kept so the tracker holds no activity.
        this.appContext = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        this.listeners = new CopyOnWriteArraySet<>();
        this.downloads = new HashMap<>();
        // Must be set before loadDownloads, which reads the index.
        this.downloadIndex = downloadManager.getDownloadIndex();
        // The listener is attached before loading, so changes during or after the initial load
        // also reach the map.
        downloadManager.addListener(new DownloadManagerListener());
        loadDownloads();
    }

    private void loadDownloads() {
        // Try-with-resources closes the cursor; on IOException the failure is logged and the map
        // keeps whatever was read before it.
        try (DownloadCursor loadedDownloads = this.downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }

    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = this.downloads.get(uri);
        // Unknown Uris and failed downloads both give null; any other state, such as queued,
        // downloading or completed, gives the request.
        if (download == null || download.state == Download.STATE_FAILED) {
            return null;
        }
        return download.request;
    }
}
