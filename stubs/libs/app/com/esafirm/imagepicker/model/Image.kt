/*
 * Stand-in for the esafirm image picker's picked item (see features.ImagePickerConfig): its id, name and
 * file path.
 */
package com.esafirm.imagepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Image(val id: Long, val name: String, val path: String) : Parcelable
