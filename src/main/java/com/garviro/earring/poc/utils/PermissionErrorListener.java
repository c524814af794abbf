/*
 * Callback with two no-argument outcomes and an error that carries a message.
 */
package com.garviro.earring.poc.utils;

public interface PermissionErrorListener {
    public void BeforeMarshmallow();
    public void isAlreadyGranted();
    public void onError(String msg);
}
