package com.dorleza.utils

/**
 * Names and values for the custom Analytics events (event names, parameter keys and the
 * category, action and label values they carry).
 */
object AnalyticsConstants {

    object Param {
        const val EVENT_CATEGORY = "event_category"
        const val EVENT_ACTION = "event_action"
        const val EVENT_LABEL = "event_label"
        const val MEDIATION = "mediation"
        const val PROD_NAME = "prod_name"
    }

    object GA4Events {
        fun getPDPString(): String = "pdp_interaction"
    }

    object UserExperience {
        fun getPDPString(): String = "PDP User Experience"
    }

    object EventAction {
        fun getDefaultLoadAction(): String = "Default Load"
    }

    object EventLabel {
        fun getUserOnContentWorth(): String = "User On Content Worth"
        fun getExpressIn(): String = "Express In: "
    }
}
