/*
 * Foreground service that runs ExoPlayer downloads, taking its DownloadManager from the
 * application object. While downloads run it shows a progress notification, and it posts a
 * separate notification whenever a download completes or fails. From Lollipop on, a
 * PlatformScheduler with the same job id lets downloads resume when their requirements are met.
 * The notification helper is built in onCreate, so the notification methods rely on onCreate
 * having run.
 */
package com.renridor.utils;

import android.app.Notification;
import android.os.Build;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.NotificationUtil;

import com.renridor.QuickPlayerApp;
import com.renridor.R;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;

import java.util.List;

public class AppDownloadService extends DownloadService {

    private static final String CHANNEL_ID = "download_channel";
    /**
     * Passed to super as the foreground notification id and also used as the scheduler job id.
     */
    private static final int JOB_ID = 1;

    /**
     * Ids for completed or failed notifications start at 2 so they never replace the foreground
     * notification (id 1), and grow by one per notification so each stays visible.
     */
    private static int notificationId = 2;

    private DownloadNotificationHelper notificationHelper;

    public AppDownloadService() {
        // 1000L is the interval in milliseconds between foreground notification updates; the
        // string resource names the notification channel.
        super(JOB_ID, 1000L, CHANNEL_ID, R.string.exo_download_notification_channel_name);
        // The static counter is reset each time a service instance is constructed.
        notificationId = 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return ((QuickPlayerApp) getApplication()).getDownloadManager();
    }

    @Override
    protected PlatformScheduler getScheduler() {
        // Below Lollipop no scheduler is returned.
        return Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download_done, null, null, downloads);
    }

    @Override
    protected void onDownloadChanged(Download download) {
        android.app.Notification notification;
        switch (download.state) {
            case Download.STATE_COMPLETED:
                // The notification text is the request's custom data decoded as UTF-8.
                notification = notificationHelper.buildDownloadCompletedNotification(this, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
                break;
            case Download.STATE_FAILED:
                notification = notificationHelper.buildDownloadFailedNotification(this, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
                break;
            default:
                // Any other state posts nothing.
                return;
        }

        // Post-increment: the first notification uses id 2, the next 3, and so on.
        NotificationUtil.setNotification(this, notificationId++, notification);
    }
}
