package com.dorleza.repository.model.responseModel.home

/**
 * Not a data class, so equality and toString use identity, not field values.
 */
class FirebaseConfigurationSettingsKeys (
    var Data8Key: Any? = null,
    var YotpoKeys: Any? = null,
    var YotpoUToken: Any? = null
)
