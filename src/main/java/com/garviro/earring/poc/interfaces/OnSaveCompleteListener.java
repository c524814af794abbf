package com.garviro.earring.poc.interfaces;

/**
 * Callback interface invoked when saving is complete
 */
public interface OnSaveCompleteListener {
    /**
     * SaveImageTask calls this from onPostExecute once four saves have finished.
     */
    void onComplete();
}
