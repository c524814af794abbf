/*
 * Stand-in for the esafirm image picker (see ImagePickerConfig): the Intent that opens the picker and the
 * items in its result.
 */
package com.esafirm.imagepicker.features

import android.content.Context
import android.content.Intent
import com.esafirm.imagepicker.model.Image

fun createImagePickerIntent(context: Context, config: ImagePickerConfig): Intent =
    Intent(context, ImagePickerActivity::class.java)
        .putExtra(ImagePickerActivity.EXTRA_MULTIPLE, config.multiple)
        .putExtra(ImagePickerActivity.EXTRA_LIMIT, if (config.multiple) config.limit else 1)
        .putExtra(ImagePickerActivity.EXTRA_IMAGES, config.listsImages)
        .putExtra(ImagePickerActivity.EXTRA_VIDEOS, config.listsVideos)
        .putExtra(ImagePickerActivity.EXTRA_TITLE, config.imageTitle)
        .putExtra(ImagePickerActivity.EXTRA_DONE, config.doneButtonText ?: config.toolbarDoneButtonText)
        .putExtra(ImagePickerActivity.EXTRA_THEME, config.theme)

object ImagePicker {
    /** The items picked, from the picker's result Intent; null when it holds none. */
    @JvmStatic
    fun getImages(intent: Intent?): List<Image>? =
        intent?.getParcelableArrayListExtra<Image>(ImagePickerActivity.EXTRA_RESULT)
}
