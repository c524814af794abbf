/*
 * Callback with three outcomes: an error carrying a string, plus two signals.
 */
package com.garviro.tryon;

public interface PermissionErrorListener {
    void onError(String s);

    void BeforeMarshmallow();

    void isAlreadyGranted();
}
