/*
 * Holds one Apk per platform build; only apk may be null.
 */
package com.dorleza.repository.model.responseModel.version

data class VersionResponseModel(

    val apk: Apk?,

    val ipa: Apk,

    val ipadipa: Apk,

    val tabletapk: Apk
)
