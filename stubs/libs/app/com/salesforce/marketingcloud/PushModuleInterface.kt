/*
 * Stand-in for the Salesforce Marketing Cloud push module (see sfmcsdk.SFMCSdk): registration, identity,
 * push and in-app message managers, with no server behind them.
 */
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.Identity
import java.util.UUID

class PushModuleInterface internal constructor(identity: Identity) {
    val registrationManager = RegistrationManager()
    val moduleIdentity = ModuleIdentity(identity)
    val pushMessageManager = PushMessageManager()
    val inAppMessageManager = InAppMessageManager()
}

/** The device's registration: a random id for this install. */
class RegistrationManager internal constructor() {
    val deviceId: String = UUID.randomUUID().toString()
}

/** The push module's view of the contact: the profile id set through the SDK's identity. */
class ModuleIdentity internal constructor(private val identity: Identity) {
    val profileId: String?
        get() = identity.profileId
}

/** No messaging service here, so there is no push token. */
class PushMessageManager internal constructor() {
    val pushToken: String? = null
}
