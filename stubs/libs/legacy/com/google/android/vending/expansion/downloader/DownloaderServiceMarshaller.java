/*
 * Stand-in for the Play APK Expansion downloader library: talks to the download service through a
 * Messenger. The service end (see DownloaderClientMarshaller) answers a client update with the download
 * state; here that is always STATE_FAILED_FETCHING_URL, as no download server can be reached.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DownloaderServiceMarshaller {
    static final int MSG_REQUEST_CLIENT_UPDATE = 1;

    public static IDownloaderService CreateProxy(final Messenger serviceMessenger) {
        return new IDownloaderService() {
            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                Message message = Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE);
                message.replyTo = clientMessenger;
                try {
                    serviceMessenger.send(message);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
