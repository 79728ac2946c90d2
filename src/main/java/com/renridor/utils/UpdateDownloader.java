/*
 * Downloads an update through the platform DownloadManager into the public Downloads folder as
 * update.apk, registering a DOWNLOAD_COMPLETE receiver on the activity before enqueuing.
 * openCompletedDownload, given a download id, reads the finished download's local Uri and media
 * type and opens it with an ACTION_VIEW intent, turning file Uris into content Uris through
 * FileProvider first. After a successful launch the activity is finished.
 */
package com.renridor.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renridor.R;

import java.io.File;

public class UpdateDownloader {
    private Activity activity;
    /**
     * Built with this instance and registered in downloadUpdate.
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    public UpdateDownloader(Activity context) {
        this.activity = context;
    }

    private void openDownloadedFile(Context context,  Uri uri, String mimeType) {
        Uri contentUri;
        if (uri != null) {
            // A file Uri is wrapped through FileProvider with authority packageName + ".provider",
            // since handing raw file Uris to other apps fails on newer Android versions; other
            // Uris are used as they are.
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                Context activityContext = activity;
                contentUri = FileProvider.getUriForFile(activityContext, context.getApplicationContext().getPackageName() + ".provider", file);
            } else {
                contentUri = uri;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The context may not be an activity, so the intent starts a new task and grants read
            // access to the content Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
                // The activity is finished only once the viewer has started.
                activity.finish();
            } catch (ActivityNotFoundException e) {
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(R.string.unable_to_open_file), 1).show();
            }
        }
    }

    /**
     * The type comes from the URL's extension; for example ".../app.apk" gives "apk" and then the
     * Android package MIME type.
     */
    private String getMimeType(String str) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(str);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    public void downloadUpdate(String downloadUrl) {
        try {
            // A null or empty URL does nothing, not even registering the receiver.
            if (downloadUrl != null && !downloadUrl.isEmpty()) {
                Uri uri = Uri.parse(downloadUrl);
                Context activityContext = activity;
                // Registered before enqueue, so the completion broadcast cannot be missed; each
                // call registers it again.
                activityContext.registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType(getMimeType(uri.toString()));
                request.setTitle("update.apk");
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, keeping the notification after
                // completion.
                request.setNotificationVisibility(1);
                // The file name is fixed to update.apk.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
                Object systemService = activity.getSystemService("download");
                ((DownloadManager) systemService).enqueue(request);
            }
        } catch (IllegalStateException e) {
            // setDestinationInExternalPublicDir throws IllegalStateException when external storage
            // can't be used; 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "Please insert an SD card to download file", 0).show();
        }
    }

    /**
     * Opens the file only when a row exists for the id, its status is successful and its local Uri
     * is non-null; the cursor is closed either way.
     */
    final void openCompletedDownload(Context context, long downloadId) {
        Object systemService = context.getSystemService("download");
        DownloadManager downloadManager = (DownloadManager) systemService;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            // These column names match DownloadManager's COLUMN_STATUS, COLUMN_LOCAL_URI and
            // COLUMN_MEDIA_TYPE.
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            String localUri = cursor.getString(cursor.getColumnIndex("local_uri"));
            String mediaType = cursor.getString(cursor.getColumnIndex("media_type"));
            // 8 is DownloadManager.STATUS_SUCCESSFUL
            if (status == 8 && localUri != null) {
                openDownloadedFile(context, Uri.parse(localUri), mediaType);
            }
        }
        cursor.close();
    }
}
