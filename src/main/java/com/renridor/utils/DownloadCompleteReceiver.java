/*
 * Unregisters itself on the first broadcast it gets and hands the finished download's id to the
 * downloader, so one registration handles a single completion.
 */
package com.renridor.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Opens the update once the system DownloadManager reports it complete. */
class DownloadCompleteReceiver extends BroadcastReceiver {
    final UpdateDownloader downloader;

    DownloadCompleteReceiver(UpdateDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.unregisterReceiver(this);
        // getLongExtra gives -1 when the intent carries no download id, and that -1 is passed on
        // unchanged.
        downloader.openCompletedDownload(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
    }
}
