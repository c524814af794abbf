/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk /
 * sfmcsdk), which no registry here serves. A plain marketing stand-in: the profile id and attributes are
 * kept in memory, the device gets a random registration id, there is no push token, and no in-app
 * message ever arrives. Only the members the app calls.
 */
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.PushModuleInterface

class SFMCSdk private constructor() {

    val identity = Identity()

    private val pushModule = PushModuleInterface(identity)

    /** Hands the push module to the listener (it is always ready here). */
    fun mp(listener: (PushModuleInterface) -> Unit) {
        listener(pushModule)
    }

    companion object {
        private val sdk by lazy { SFMCSdk() }

        /** Hands the SDK to the listener (it is always ready here). */
        @JvmStatic
        fun requestSdk(listener: (SFMCSdk) -> Unit) {
            listener(sdk)
        }
    }
}

/** The contact the device belongs to: its profile id and attributes. */
class Identity internal constructor() {
    @Volatile
    var profileId: String? = null
        private set
    private val attributes = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    fun setProfileAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun getProfileAttributes(): Map<String, String> = HashMap(attributes)
}
