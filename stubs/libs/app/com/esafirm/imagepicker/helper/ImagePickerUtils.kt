/*
 * Stand-in for the esafirm image picker's helper (see features.ImagePickerConfig): tells a video from an
 * image by the file's extension.
 */
package com.esafirm.imagepicker.helper

import com.esafirm.imagepicker.model.Image

object ImagePickerUtils {
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "3gpp", "mkv", "webm", "mov", "avi", "m4v", "ts")

    @JvmStatic
    fun isVideoFormat(image: Image): Boolean =
        image.path.substringAfterLast('.', "").lowercase() in VIDEO_EXTENSIONS
}
