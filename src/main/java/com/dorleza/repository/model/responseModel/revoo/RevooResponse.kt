/*
 * Pairs a Summary with a list of Reviewable entries, which Gson reads from the "summary" and
 * "reviewables" JSON keys.
 */
package com.dorleza.repository.model.responseModel.revoo

import com.google.gson.annotations.SerializedName

data class RevooResponse (
        @SerializedName("summary") val summary : Summary,
        @SerializedName("reviewables") val reviewables : List<Reviewable>
)
