/*
 * Callback for pausing or playing video, each call taking a Boolean flag.
 */
package com.dorleza.ui.fragments.home

interface StaticPagesCallback {
    fun setVideoPause(pause: Boolean)
    fun setVideoPlay(pause: Boolean)
}
