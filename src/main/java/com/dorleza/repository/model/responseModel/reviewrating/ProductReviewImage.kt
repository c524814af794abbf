/*
 * Pairs a local image path with a type and encodes that file's contents as Base64, either bare or
 * as a data URI.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import com.dorleza.utils.FileUtils
import java.io.File

data class ProductReviewImage(val path: String? = null, val type: Int) {
    fun convertToBase64(): String {
        return FileUtils.convertImageFileToBase64(File(path))
    }

    fun convertToBase64WithDataType(): String {
        val imageFile = File(path)
        // path!! throws if the path is null, and a null MIME type falls back to image/jpeg.
        val mimeType = FileUtils.fetchMimeType(path!!)
        return "data:${mimeType ?: "image/jpeg"};base64,${FileUtils.convertImageFileToBase64(imageFile)}"
    }

}
