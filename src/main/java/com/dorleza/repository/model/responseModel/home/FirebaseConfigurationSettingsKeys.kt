/*
 * Holds three untyped, nullable configuration values, each defaulting to null.
 */
package com.dorleza.repository.model.responseModel.home

class FirebaseConfigurationSettingsKeys (
    var data8Key: Any? = null,
    var yotpoKeys: Any? = null,
    var yotpoUToken: Any? = null
)
