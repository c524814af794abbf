/*
 * Callbacks for the webview client to report a finished page load and certificate data.
 */
package com.dorleza.ui.webview

interface MyWebViewClientInterface {
    fun pageLoadedSuccessfully()
    fun setCertificateBase64Data(data:String?)
}
