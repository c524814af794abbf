/*
 * Converts a file's bytes to a Base64 string and looks up a MIME type from a URL's file extension.
 */
package com.dorleza.utils

import android.util.Base64
import android.util.Base64OutputStream
import android.webkit.MimeTypeMap
import java.io.ByteArrayOutputStream
import java.io.File

 object FileUtils {

    fun convertImageFileToBase64(imageFile: File): String {
        // The nested use blocks close the Base64 stream, which flushes its final padded block,
        // before the buffer is read. DEFAULT flags also wrap the output with line breaks.
        return ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.DEFAULT).use { base64FilterStream ->
                imageFile.inputStream().use { inputStream ->
                    inputStream.copyTo(base64FilterStream)
                }
            }
            return@use outputStream.toString()
        }
    }

    /**
     * Returns null when the extension maps to no known MIME type.
     */
    fun fetchMimeType(url: String): String? {
        return MimeTypeMap.getFileExtensionFromUrl(url)?.let { extension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
    }
}
