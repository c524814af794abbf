/*
 * Stand-in for the Play APK Expansion downloader library's download service. The expansion files come
 * from Google Play's servers, which cannot be reached here: the service downloads nothing and stops as
 * soon as it is started; its clients are told the download failed (see DownloaderServiceMarshaller).
 */
package com.google.android.vending.expansion.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
