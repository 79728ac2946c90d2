package com.renridor.utils;

import android.content.Context;
import android.net.Uri;

import c.c.a.a.i.o;
import c.c.a.a.i.q;
import c.c.a.a.i.r;
import c.c.a.a.i.u;
import c.c.a.a.n.s;

import com.google.android.exoplayer2.scheduler.c_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

    private final Context appContext;
    private final c.c.a.a.m.n.a_2 databaseProvider;
    private final o downloadIndex;
    private final CopyOnWriteArraySet<DownloadTrackerListener> listeners;
    private final HashMap<Uri, c.c.a.a.i.j> downloads;

    private class DownloadManagerListener implements q.c_2 {
        private DownloadManagerListener() {
        }

        @Override
        public void a( q downloadManager, c.c.a.a.i.j download) {
            downloads.put(download.a.c_4, download);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void b( q downloadManager, c.c.a.a.i.j download) {
            downloads.remove(download.a.c_4);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void a( q downloadManager, c_2 requirements, int state) {
            r.a(this, downloadManager, requirements, state);
        }

        @Override
        public void a( q downloadManager) {
            r.a(this, downloadManager);
        }

        @Override
        public void b( q downloadManager) {
            r.b(this, downloadManager);
        }
    }

    public interface DownloadTrackerListener {
        void onDownloadsChanged();
    }

    public DownloadTracker( Context context, c.c.a.a.m.n.a_2 databaseProvider,  q downloadManager) {
        this.appContext = context.getApplicationContext();
        this.databaseProvider = databaseProvider;
        this.listeners = new CopyOnWriteArraySet<>();
        this.downloads = new HashMap<>();
        this.downloadIndex = downloadManager.b();
        downloadManager.a(new DownloadManagerListener());
        loadDownloads();
    }

    private void loadDownloads() {
        try (c.c.a.a.i.l loadedDownloads = this.downloadIndex.a()) {
            while (loadedDownloads.moveToNext()) {
                c.c.a.a.i.j download = loadedDownloads.s();
                downloads.put(download.a.c_4, download);
            }
        } catch (IOException e) {
            s.b("DownloadTracker", "Failed to query downloads", e);
        }
    }

    public u getDownloadRequest( Uri uri) {
        c.c.a.a.i.j download = this.downloads.get(uri);
        if (download == null || download.b == 4) {
            return null;
        }
        return download.a;
    }
}
