/*
 * Mutable holder for a nullable keys object; the no-argument constructor leaves keys null, while
 * the other constructor sets it.
 */
package com.dorleza.repository.model.responseModel.home

class FirebaseConfigurationSettings  {
        constructor() {}
        constructor(keys: FirebaseConfigurationSettingsKeys?) {
            this.keys = keys
        }

        var keys: FirebaseConfigurationSettingsKeys? = null
    }
