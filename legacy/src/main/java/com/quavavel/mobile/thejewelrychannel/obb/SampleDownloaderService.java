package com.quavavel.mobile.thejewelrychannel.obb;

import com.google.android.vending.expansion.downloader.DownloaderService;

/**
 * The service that downloads the APK expansion files. SALT is this app's salt for the licence policy's
 * obfuscator (MainActivity.checkLicence).
 */
public class SampleDownloaderService extends DownloaderService {

    public static final byte[] SALT = new byte[]{
            17, -64, 23, 8, -102, 45, 61, -3, 92, 110, -28, -47, 5, 33, -90, 71, -11, 84, 2, -120
    };
}
