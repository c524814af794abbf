/*
 * Configures the image picker for single selection in folder mode with no camera, taking titles
 * from the fragment's string resources and the selection limit from imageSelectionCount.
 */
package com.dorleza.ui.fragments.pdp

import android.graphics.Color
import android.os.Environment
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.dorleza.R
import kotlin.jvm.internal.Ref

internal class GalleryConfigAction(
    private val isIncludeVideo: Ref.BooleanRef,
    private val isOnlyVideo: Ref.BooleanRef,
    private val fragment: ProductDetailsNewFragment
) : (ImagePickerConfig) -> Unit {
    override fun invoke(cfg: ImagePickerConfig) {
        cfg.mode = ImagePickerMode.SINGLE
        cfg.language = "en" // Set image picker language
        cfg.returnMode = ReturnMode.NONE
        cfg.isFolderMode = true
        // The flags are read from the shared Ref holders when the picker invokes this, so values
        // set after construction still apply.
        cfg.isIncludeVideo = isIncludeVideo.element
        cfg.isOnlyVideo = isOnlyVideo.element
        cfg.arrowColor = Color.WHITE
        cfg.folderTitle = fragment.getString(R.string.gallery)
        cfg.imageTitle = fragment.getString(R.string.tap_to_select)
        cfg.doneButtonText = fragment.getString(R.string.done)
        cfg.limit = fragment.imageSelectionCount
        cfg.isShowCamera = false
        cfg.savePath = ImagePickerSavePath("Camera")
        // This overwrites the previous savePath, so only the external storage directory takes
        // effect.
        cfg.savePath = ImagePickerSavePath(
            Environment.getExternalStorageDirectory().path,
            false
        )
    }
}
