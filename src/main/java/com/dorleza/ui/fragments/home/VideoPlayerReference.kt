package com.dorleza.ui.fragments.home

import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Hands a screen's callback (StaticPagesCallback, VideoMutePlay) to the screen it opens through
 * the navigation arguments. The callback is held weakly and is not serialised, so an argument
 * bundle that is saved and restored gives back an empty reference rather than a dead screen.
 */
class VideoPlayerReference<T>(reference: T) : Serializable {

    @Transient
    private var weakReference: WeakReference<T>? = WeakReference(reference)

    // The callback, or null once its screen is gone or the reference was restored from saved state.
    val get: T?
        get() = weakReference?.get()

    companion object {
        private const val serialVersionUID = 1L

        // Wraps the mini player's mute callback for the full-screen video of the product page.
        fun <T> videoMiniPdpReference(reference: T): VideoPlayerReference<T> =
            VideoPlayerReference(reference)
    }
}
