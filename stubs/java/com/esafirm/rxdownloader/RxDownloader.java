// Stand-in for the RxDownloader library (called from ClipListAdapter): it hands the download
// to Android's DownloadManager and emits the saved file's path when the download succeeded.
package com.esafirm.rxdownloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxDownloader {
    private final Context context;

    public RxDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * On subscribe, enqueues the download of url into the public folder as fileName. Emits the
     * file's path and completes when the download-complete broadcast for it says it succeeded;
     * errors when it failed. The receiver is unregistered when done or disposed.
     */
    public Observable<String> download(final String url, final String fileName, final String folder,
            final String mimeType, final boolean showCompletedNotification) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                final DownloadManager manager =
                        (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(fileName);
                request.setMimeType(mimeType);
                setDestination(request, folder, fileName);
                request.setNotificationVisibility(showCompletedNotification
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_VISIBLE);
                final long id = manager.enqueue(request);

                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                            return;
                        }
                        String path = successfulPath(manager, id);
                        if (path != null) {
                            emitter.onNext(path);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new IllegalStateException("Download " + id + " failed"));
                        }
                    }
                };
                IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                if (Build.VERSION.SDK_INT >= 33) {
                    // The broadcast comes from the system's download service, another app.
                    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
            }
        });
    }

    private static void setDestination(DownloadManager.Request request, String folder, String fileName) {
        try {
            request.setDestinationInExternalPublicDir(folder, fileName);
        } catch (IllegalStateException e) {
            // From Android 10 only the standard public folders are taken; the folder then goes
            // inside Downloads.
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, folder + "/" + fileName);
        }
    }

    /** The local path of the download when its status is successful, otherwise null. */
    private static String successfulPath(DownloadManager manager, long id) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            != DownloadManager.STATUS_SUCCESSFUL) {
                return null;
            }
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            return localUri == null ? null : Uri.parse(localUri).getPath();
        } finally {
            cursor.close();
        }
    }
}
