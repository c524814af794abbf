/*
 * Single-method contract for asking an implementer to mute its video.
 */
package com.dorleza.ui.fragments.pdp

interface VideoMutePlay {
    fun setVideoMute()
}
