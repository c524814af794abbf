/*
 * Stand-in for the esafirm Android-Image-Picker 3.x (com.github.esafirm:android-image-picker), which no
 * registry here serves: the picker's settings, built with the ImagePickerConfig { } DSL. The stand-in's
 * picker (ImagePickerActivity) reads the selection settings; look-and-feel settings are kept as given.
 * Only the members the app sets.
 */
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.model.Image

enum class ImagePickerMode { SINGLE, MULTIPLE }

enum class ReturnMode { NONE, ALL }

/** Where captured media is saved: a folder name under the pictures folder, or a full path. */
class ImagePickerSavePath(val path: String, val isRelative: Boolean = true)

class ImagePickerConfig {
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var returnMode: ReturnMode = ReturnMode.NONE
    var savePath: ImagePickerSavePath = ImagePickerSavePath("Camera")
    var isFolderMode: Boolean = false
    var isShowCamera: Boolean = true
    var limit: Int = 99
    var folderTitle: String? = null
    var imageTitle: String? = null
    var arrowColor: Int = 0
    var doneButtonText: String? = null
    var theme: Int = 0
    var language: String? = null
    var isIncludeVideo: Boolean = false
    var isOnlyVideo: Boolean = false
    var isRequestThumbnail: Boolean = false
    var maxVideoLength: Long = 0L
    var selectedImages: List<Image> = emptyList()
    var imageFullDirectory: String? = null
    var showDoneButtonAlways: Boolean = false
    var statusBarColor: String? = null
    var toolbarColor: String? = null
    var toolbarTextColor: String? = null
    var toolbarIconColor: Int = 0
    var toolbarDoneButtonText: String? = null
    var isMultipleMode: Boolean = false
    var isVideoSelectionAllowed: Boolean = false
    var isExcludeVideos: Boolean = false

    /** More than one item may be picked. */
    internal val multiple: Boolean
        get() = mode == ImagePickerMode.MULTIPLE || isMultipleMode

    /** Which media the picker lists. */
    internal val listsImages: Boolean
        get() = !isOnlyVideo
    internal val listsVideos: Boolean
        get() = (isIncludeVideo || isOnlyVideo || isVideoSelectionAllowed) && !isExcludeVideos
}

fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit): ImagePickerConfig =
    ImagePickerConfig().apply(builder)
