/*
 * Stand-in for the Play APK Expansion downloader library: what the download service reports to the
 * screen that shows the download, and the download states it reports.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient {
    int STATE_FAILED_FETCHING_URL = 15;

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
