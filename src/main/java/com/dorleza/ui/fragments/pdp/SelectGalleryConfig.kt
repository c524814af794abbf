/*
 * Sets up an ImagePickerConfig for single selection with folder browsing and no camera. The
 * titles, button text and selection limit come from the given fragment, and the video options come
 * from two shared Boolean holders.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Environment
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.dorleza.R
import kotlin.jvm.internal.Ref

internal class SelectGalleryConfig(
	private val isIncludeVideo: Ref.BooleanRef,
	private val isOnlyVideo: Ref.BooleanRef,
	private val fragment: ReviewRatingListingFragment
) : Function1<ImagePickerConfig, Unit> {

	override fun invoke(input: ImagePickerConfig) {
		input.mode = ImagePickerMode.SINGLE
		input.language = "en"
		input.returnMode = ReturnMode.NONE
		input.isFolderMode = true
		// Both video flags are read from the Ref holders when invoke runs, not when this object is
		// built. Any change made to them before the picker is configured therefore takes effect.
		input.isIncludeVideo = isIncludeVideo.element
		input.isOnlyVideo = isOnlyVideo.element
		input.arrowColor = -1
		input.folderTitle = fragment.getString(R.string.gallery)
		input.imageTitle = fragment.getString(R.string.tap_to_select)
		input.doneButtonText = fragment.getString(R.string.done)
		// The selection limit is also read from the fragment at call time.
		input.limit = fragment.imageSelectionCount
		input.isShowCamera = false
		input.savePath = ImagePickerSavePath("Camera")
		input.savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, false)
	}

}
