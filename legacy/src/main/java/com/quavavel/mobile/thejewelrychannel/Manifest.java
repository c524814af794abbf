/*
 * Exposes the app's custom permission name as a string constant for code.
 */
package com.quavavel.mobile.thejewelrychannel;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quavavel.mobile.thejewelrychannel.permission.C2D_MESSAGE";
    }
}
