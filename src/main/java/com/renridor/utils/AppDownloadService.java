package com.renridor.utils;

import android.app.Notification;

import c.c.a.a.i.q;
import c.c.a.a.i.w;
import c.c.a.a.n.O;
import c.c.a.a.n.x;

import com.renridor.QuickPlayerApp;
import com.renridor.R;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;

import java.util.List;

public class AppDownloadService extends w {

    private static final String CHANNEL_ID = "download_channel";
    private static final int JOB_ID = 1;

    private static int notificationId = 2;

    private com.google.android.exoplayer2.ui.f_2 notificationBuilder;

    public AppDownloadService() {
        super(JOB_ID, 1000L, CHANNEL_ID, R.string.exo_download_notification_channel_name);
        notificationId = 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationBuilder = new com.google.android.exoplayer2.ui.f_2(this, CHANNEL_ID);
    }

    @Override
    protected q a() {
        return ((QuickPlayerApp) getApplication()).getDownloadManager();
    }

    @Override
    protected PlatformScheduler b() {
        return O.a >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected android.app.Notification a(List<c.c.a.a.i.j> downloads) {
        return notificationBuilder.a(R.drawable.ic_download_done, null, null, downloads);
    }

    @Override
    protected void a(c.c.a.a.i.j download) {
        android.app.Notification notification;
        switch (download.b) {
            case 3:
                notification = notificationBuilder.a(R.drawable.ic_download_done, null, O.a( download.a.f));
                break;
            case 4:
                notification = notificationBuilder.b(R.drawable.ic_download_done, null, O.a( download.a.f));
                break;
            default:
                return;
        }

        x.a(this, notificationId++, notification);
    }
}
