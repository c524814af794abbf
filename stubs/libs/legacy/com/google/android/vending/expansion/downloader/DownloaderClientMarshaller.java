/*
 * Stand-in for the Play APK Expansion downloader library: starts the download service when the main
 * expansion file is not on the device yet, and connects a client to it. The service end lives in this
 * process; it answers every client with the state STATE_FAILED_FETCHING_URL, because the expansion files
 * come from Google Play's servers, which cannot be reached here.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;

public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;

    static final int MSG_DOWNLOAD_STATE_CHANGED = 10;

    /**
     * Unlike the library, which consults its download records and may ask for a licence check,
     * this stub only looks for the main OBB file of this version code.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
                                                     Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        File mainFile = new File(context.getObbDir(), "main." + versionCode + "." + context.getPackageName() + ".obb");
        if (mainFile.exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass));
        return DOWNLOAD_REQUIRED;
    }

    public static IStub CreateStub(final IDownloaderClient client, Class<?> downloaderService) {
        final Messenger clientMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DOWNLOAD_STATE_CHANGED) {
                    client.onDownloadStateChanged(msg.arg1);
                }
            }
        });
        final Messenger serviceMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE && msg.replyTo != null) {
                    try {
                        msg.replyTo.send(Message.obtain(null, MSG_DOWNLOAD_STATE_CHANGED,
                                IDownloaderClient.STATE_FAILED_FETCHING_URL, 0));
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
        return new IStub() {
            private boolean connected;

            @Override
            public Messenger getMessenger() {
                return clientMessenger;
            }

            // Unlike the library, this binds no service and ignores the Context: the client gets
            // the in-process messenger at once.
            @Override
            public void connect(Context c) {
                if (!connected) {
                    connected = true;
                    client.onServiceConnected(serviceMessenger);
                }
            }

            @Override
            public void disconnect(Context c) {
                connected = false;
            }
        };
    }
}
