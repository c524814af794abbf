/*
 * Wraps a single MediaListData value for the full-screen media dialog and moves it into and out of
 * a Bundle under the key "MediaListData". toBundle stores it as a Parcelable when the type
 * implements Parcelable and as a Serializable otherwise. fromBundle reads it back and throws when
 * the key is missing or its value is null.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import java.io.Serializable

data class DialogFragmentFullScreenMediaViewArgs(
  val MediaListData: MediaListData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MediaListData::class.java)) {
      result.putParcelable("MediaListData", this.MediaListData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaListData::class.java)) {
      result.putSerializable("MediaListData", this.MediaListData as Serializable)
    } else {
      throw UnsupportedOperationException(MediaListData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DialogFragmentFullScreenMediaViewArgs {
      // The class loader is set before reading so the Bundle can rebuild the app's own
      // MediaListData class.
      bundle.setClassLoader(DialogFragmentFullScreenMediaViewArgs::class.java.classLoader)
      val __MediaListData : MediaListData?
      if (bundle.containsKey("MediaListData")) {
        if (Parcelable::class.java.isAssignableFrom(MediaListData::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaListData::class.java)) {
          // get returns the value in whichever form toBundle stored it; the cast only restores the
          // declared type.
          __MediaListData = bundle.get("MediaListData") as MediaListData?
        } else {
          throw UnsupportedOperationException(MediaListData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one.
        if (__MediaListData == null) {
          throw IllegalArgumentException("Argument \"MediaListData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"MediaListData\" is missing and does not have an android:defaultValue")
      }
      return DialogFragmentFullScreenMediaViewArgs(__MediaListData)
    }
  }
}
