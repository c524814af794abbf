/*
 * Runs one card payment through 3-D Secure authentication and turns the provider's answer into a
 * transaction status, optional authentication data and optional log entries on the view model. It
 * first gets a device fingerprinting id from start3ds, then asks authenticationRepository for a
 * challenge payload, sending the card, price, checkout, site, order and billing values the view
 * model holds at that moment. A non-empty SDK challenge payload is handed to challenge3ds.
 * Otherwise the threeDResult value, or failing that the threeDEnrollment value, is matched
 * together with the card type, the eci and the cavv. Accepted cases post an AuthenticationData to
 * _authData and then a status, the N and R results and failed eci or cavv checks post a status and
 * then a JSON entry to _logData, and a failed repository call posts a log entry and then FAILED.
 */
package com.dorleza.viewmodel.paysafe

import com.google.gson.JsonObject
import com.dorleza.viewmodel.paysafe.data.authentications.AuthenticationData
import com.dorleza.viewmodel.paysafe.data.authentications.Result
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

/**
 * userName is sent as the billing first name and email as the email. Every other request field is
 * read from the view model's current values when this runs, so card, price, checkout, site and
 * order must already be set before it is called.
 */
internal suspend fun PreviewViewModel.process3DSPayment(userName: String, email: String) {
    // start3ds runs first because the id it returns is one of the request fields below. A card
    // that is not set yet gives an empty number here rather than a null.
    val deviceFingerPrintingId = start3ds(card.value?.number ?: "")
    // Nulls in the view model become defaults instead of stopping the call: a null total becomes
    // 0.0, and a null card number, payment token, site or order id becomes an empty string.
    // checkoutInfo.value is passed as it is. For example, with no card selected the request still
    // goes out with cardNumber "" and paymentHandleToken "". The expiry values come from
    // formatExpMonth and formatExpYear.
    val challengeResponseResult = authenticationRepository.getChallengePayload(
        totalPrice = totalPrice.value ?: 0.0,
        cardNumber = card.value?.number ?: "",
        cardExpMonth = formatExpMonth(),
        cardExpYear = formatExpYear(),
        deviceFingerPrintingId = deviceFingerPrintingId,
        paymentHandleToken = card.value?.paymentToken ?: "",
        checkoutUuid = checkoutInfo.value,
        siteId = paymentRadio.value ?: "",
        orderId = genOrderId.value ?: "",
        billingFirstName = userName,
        email = email
    )

    // Success and Error are the two cases handled. Success carries the parsed response in data,
    // and Error carries the exception whose message is logged.
    when (challengeResponseResult) {
        is Result.Success -> {
            // Log entries carry only the outcome fields of the response.
            val responseDetails by lazy {
                // Because of lazy, this JSON is only built the first time a rejection branch reads
                // it. Accepted cases, the challenge case and the cases that only pass a status on
                // do not build it. Each path reads it at most once, inside its own try.
                JsonObject().apply {
                    // Gson's addProperty stores a null string as JSON null, so a missing status or
                    // eci shows up as "eci":null rather than being left out of the details.
                    addProperty("status", challengeResponseResult.data.status?.toString())
                    addProperty("threeDResult", challengeResponseResult.data.threeDResult?.toString())
                    addProperty("threeDEnrollment", challengeResponseResult.data.threeDEnrollment?.toString())
                    addProperty("eci", challengeResponseResult.data.eci?.toString())
                    // The card type recorded here is the same value the branches below switch on,
                    // so a log line shows whether the MC, VI or AM rule was the one applied.
                    addProperty("cardType", challengeResponseResult.data.cardData.type?.toString())
                }.toString()
            }
            // The order of checks decides the path. A non-empty SDK challenge payload wins even
            // when threeDResult or threeDEnrollment is also set, and threeDResult wins over
            // threeDEnrollment. For example, a payload with threeDResult Y only calls
            // challenge3ds, and this function then posts no status, data or log entry for the
            // payment.
            if (challengeResponseResult.data.sdkChallengePayload.isNullOrEmpty().not()) {
                challenge3ds(challengeResponseResult.data.sdkChallengePayload)
            } else if (challengeResponseResult.data.threeDResult.isNullOrEmpty().not()) {
                // threeDResult is matched as an exact, case-sensitive string. Y, N, U, A and R
                // each have a branch. Any other non-empty value, such as a lower-case y, falls to
                // the else branch, which posts the response status unchanged.
                when (challengeResponseResult.data.threeDResult) {
                    "Y" -> {
                        // Under Y the card type picks the eci value that is accepted: MC needs 2,
                        // and VI and AM need 5. All three also need a non-empty cavv. Any other
                        // card type posts null data and the response status, with no log entry.
                        when (challengeResponseResult.data.cardData.type) {
                            "MC" -> {
                                // eci is compared as text, so "02" or "2 " does not equal "2".
                                // Example: MC with eci "2" and a cavv present passes. MC with eci
                                // "2" and an empty cavv goes to the else branch and is reported as
                                // N.
                                if (challengeResponseResult.data.eci == "2" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    // The data copies eci, cavv, the 3DS version and the directory
                                    // server transaction id straight from the response. On this
                                    // path its result field is threeDResult itself, so it holds Y
                                    // here.
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDResult,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    // On every accepted case _authData is posted first and the
                                    // status second, so the data is already set when the status
                                    // that reports it is posted.
                                    _authData.postValue(authenticationData)
                                    // The status is the literal Y, not data.status, so an observer
                                    // sees Y whatever status text the response carried.
                                    _transactionStatus.postValue(Event("Y"))

                                } else {
                                    // A failed check is reported as N even though threeDResult was
                                    // Y. _authData is not posted on this branch.
                                    _transactionStatus.postValue(Event("N"))

                                    // A log entry carries "step", "error" and, when building it
                                    // succeeds, "response_details" holding the response's status,
                                    // results, eci and card type as JSON. The error key names the
                                    // result and the card type.
                                    val logOrderJson = JsonObject()
                                    // The step name ERROR_3DS_PROCESS_AUTH marks entries from the
                                    // threeDResult path. The threeDEnrollment path uses
                                    // ERROR_3DS_PROCESS_AUTH_WITH_ENROLL, and that is what tells
                                    // the two apart where the error key is the same, as for N and
                                    // R.
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                    )
                                    // Error keys on this path have the form
                                    // GETTING_STATUS_<result>_ERROR_WITH_<card>. For example, a VI
                                    // card failing under U gives GETTING_STATUS_U_ERROR_WITH_VI.
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_Y_ERROR_WITH_MC"
                                    )
                                    // If building the details throws, the exception is dropped.
                                    // The entry is still posted, just without response_details.
                                    try {
                                        // The details go in as one string that holds JSON text,
                                        // not as a nested object, so anyone reading the entry has
                                        // to parse response_details a second time.
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    // The status N is posted before this entry. Every rejection on
                                    // the Success side keeps that order, while the Error branch at
                                    // the end posts its log entry first.
                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "VI" -> {
                                // VI under Y accepts only eci 5 with a non-empty cavv. Example:
                                // eci "5" with a cavv present gives status Y. eci "6" with a cavv
                                // present gives N here, although 6 is the value VI accepts under
                                // A.
                                if (challengeResponseResult.data.eci == "5" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    // Built from the same fields as in the MC case; only the eci
                                    // that let it through differs.
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDResult,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("Y"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                    )
                                    // The key ends in _VI, so the card type can be read from the
                                    // key alone without parsing response_details.
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_Y_ERROR_WITH_VI"
                                    )
                                    // For this branch this is the first read of responseDetails,
                                    // so this is where the lazy JSON is actually built.
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "AM" -> {
                                // AM follows the VI rule under Y: eci 5 and a non-empty cavv. An
                                // AM response with eci "2", which MC would accept, is rejected
                                // here and logged as GETTING_STATUS_Y_ERROR_WITH_AM.
                                if (challengeResponseResult.data.eci == "5" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDResult,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("Y"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_Y_ERROR_WITH_AM"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            else -> {
                                // For a card type other than MC, VI or AM, null is posted as the
                                // authentication data, which replaces any value posted earlier,
                                // and no log entry is written.
                                _authData.postValue(null)
                                // Unlike the fixed Y or N of the matched card types, the status
                                // passed on is the response's own status.
                                _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                            }
                        }
                    }

                    "N" -> {
                        // A result of N goes straight to status N. Card type, eci and cavv are not
                        // checked, and _authData is not posted.
                        _transactionStatus.postValue(Event("N"))

                        val logOrderJson = JsonObject()
                        logOrderJson.addProperty(
                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                        )
                        // GETTING_STATUS_N has no card suffix and the same key is used under
                        // threeDEnrollment, so only the step name separates the two in the logs.
                        logOrderJson.addProperty(
                            "error", "GETTING_STATUS_N"
                        )
                        try {
                            logOrderJson.addProperty(
                                "response_details", responseDetails
                            )
                        } catch (ex: Exception) {
                        }

                        _logData.postValue(logOrderJson)
                    }

                    "U" -> {
                        // U is only evaluated when paysafeU holds true. False or null posts the
                        // status U by itself, with no log entry and no authentication data.
                        // Example: paysafeU null and threeDResult U give Event("U").
                        if (paysafeU.value == true) {
                            // When U is allowed, a matching eci turns the payment into status Y,
                            // not U.
                            when (challengeResponseResult.data.cardData.type) {
                                "MC" -> {
                                    // Under U no cavv is needed: MC passes on eci "0" alone, and
                                    // whatever cavv came back, empty or null, is copied into the
                                    // data as it is.
                                    if (challengeResponseResult.data.eci == "0") {
                                        // threeDResult here is U, so the data posted alongside
                                        // status Y still records U as the result.
                                        val authenticationData = AuthenticationData(
                                            eci = challengeResponseResult.data.eci,
                                            cavv = challengeResponseResult.data.cavv,
                                            threeDResult = challengeResponseResult.data.threeDResult,
                                            threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                            directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                        )

                                        _authData.postValue(authenticationData)
                                        _transactionStatus.postValue(Event("Y"))

                                    } else {
                                        // A different eci, for example MC with eci "7", gives N
                                        // and a log entry keyed GETTING_STATUS_U_ERROR_WITH_MC.
                                        _transactionStatus.postValue(Event("N"))

                                        val logOrderJson = JsonObject()
                                        logOrderJson.addProperty(
                                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                        )
                                        logOrderJson.addProperty(
                                            "error", "GETTING_STATUS_U_ERROR_WITH_MC"
                                        )
                                        try {
                                            logOrderJson.addProperty(
                                                "response_details", responseDetails
                                            )
                                        } catch (ex: Exception) {
                                        }

                                        _logData.postValue(logOrderJson)
                                    }
                                }

                                "VI" -> {
                                    // VI under U passes only on eci "7". Example: eci "7" with an
                                    // empty cavv still posts the data and status Y, while eci "5"
                                    // posts N and a log entry.
                                    if (challengeResponseResult.data.eci == "7") {
                                        val authenticationData = AuthenticationData(
                                            eci = challengeResponseResult.data.eci,
                                            cavv = challengeResponseResult.data.cavv,
                                            threeDResult = challengeResponseResult.data.threeDResult,
                                            threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                            directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                        )

                                        _authData.postValue(authenticationData)
                                        _transactionStatus.postValue(Event("Y"))

                                    } else {
                                        _transactionStatus.postValue(Event("N"))

                                        val logOrderJson = JsonObject()
                                        logOrderJson.addProperty(
                                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                        )
                                        logOrderJson.addProperty(
                                            "error", "GETTING_STATUS_U_ERROR_WITH_VI"
                                        )
                                        try {
                                            logOrderJson.addProperty(
                                                "response_details", responseDetails
                                            )
                                        } catch (ex: Exception) {
                                        }

                                        _logData.postValue(logOrderJson)
                                    }
                                }

                                "AM" -> {
                                    // AM follows the VI rule under U: eci "7" only, with no cavv
                                    // check.
                                    if (challengeResponseResult.data.eci == "7") {
                                        val authenticationData = AuthenticationData(
                                            eci = challengeResponseResult.data.eci,
                                            cavv = challengeResponseResult.data.cavv,
                                            threeDResult = challengeResponseResult.data.threeDResult,
                                            threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                            directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                        )

                                        _authData.postValue(authenticationData)
                                        _transactionStatus.postValue(Event("Y"))

                                    } else {
                                        _transactionStatus.postValue(Event("N"))

                                        val logOrderJson = JsonObject()
                                        logOrderJson.addProperty(
                                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                        )
                                        logOrderJson.addProperty(
                                            "error", "GETTING_STATUS_U_ERROR_WITH_AM"
                                        )
                                        try {
                                            logOrderJson.addProperty(
                                                "response_details", responseDetails
                                            )
                                        } catch (ex: Exception) {
                                        }

                                        _logData.postValue(logOrderJson)
                                    }
                                }

                                else -> {
                                    // An unknown card type under an allowed U is handled as under
                                    // Y: null data and the response's own status, with no log
                                    // entry.
                                    _authData.postValue(null)
                                    _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                                }
                            }

                        } else {
                            // This branch posts the literal U rather than data.status and leaves
                            // _authData and _logData untouched.
                            _transactionStatus.postValue(Event("U"))
                        }
                    }

                    "A" -> {
                        // Under A each card type keeps an eci check, and success posts status A
                        // instead of Y. MC needs eci 1, and VI and AM need eci 6, each with a
                        // non-empty cavv.
                        when (challengeResponseResult.data.cardData.type) {
                            "MC" -> {
                                // Example: MC with eci "1" and a cavv present gives status A. MC
                                // with eci "2", which passes under Y, gives N here.
                                if (challengeResponseResult.data.eci == "1" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    // The result stored in the data is A, the same as the status
                                    // posted right after it.
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDResult,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("A"))

                                } else {
                                    // A failed A check is reported as N, not A, and is logged as
                                    // GETTING_STATUS_A_ERROR_WITH_MC.
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_A_ERROR_WITH_MC"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "VI" -> {
                                // VI under A needs eci "6" and a cavv. eci "6" with a null cavv
                                // fails, because isNullOrEmpty treats null and empty alike.
                                if (challengeResponseResult.data.eci == "6" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDResult,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("A"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_A_ERROR_WITH_VI"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "AM" -> {
                                // AM under A uses the VI rule. Example: AM with eci "6" and a cavv
                                // gives A; with eci "5" it gives N here, though 5 passes for AM
                                // under Y.
                                if (challengeResponseResult.data.eci == "6" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDResult,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("A"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_A_ERROR_WITH_AM"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            else -> {
                                // As in the other groups, an unknown card type clears the data and
                                // passes the response status on without logging.
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                            }
                        }
                    }

                    "R" -> {
                        // R is passed on as R, not folded into N, and is still logged as an error
                        // with the key GETTING_STATUS_R.
                        _transactionStatus.postValue(Event("R"))

                        val logOrderJson = JsonObject()
                        logOrderJson.addProperty(
                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.stepName
                        )
                        logOrderJson.addProperty(
                            "error", "GETTING_STATUS_R"
                        )
                        try {
                            logOrderJson.addProperty(
                                "response_details", responseDetails
                            )
                        } catch (ex: Exception) {
                        }

                        _logData.postValue(logOrderJson)
                    }

                    else -> {
                        // Any other non-empty threeDResult posts the response's own status, with
                        // no log entry and no authentication data.
                        _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                    }
                }

            } else if (challengeResponseResult.data.threeDEnrollment.isNullOrEmpty()
                    .not()
            ) {
                // Reached only when both the challenge payload and threeDResult are null or empty.
                // The same eci and cavv rules per card type apply, matched on threeDEnrollment,
                // and entries are logged under ERROR_3DS_PROCESS_AUTH_WITH_ENROLL with keys that
                // drop _ERROR, such as GETTING_STATUS_Y_WITH_MC.
                when (challengeResponseResult.data.threeDEnrollment) {
                    "Y" -> {
                        when (challengeResponseResult.data.cardData.type) {
                            "MC" -> {
                                if (challengeResponseResult.data.eci == "2" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    // On this path the data's threeDResult field is filled from
                                    // threeDEnrollment, since threeDResult is empty. For an MC
                                    // card with enrollment Y, eci "2" and a cavv, it holds Y.
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDEnrollment,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("Y"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    // This step name marks the entry as coming from the enrollment
                                    // path, which the key alone would not always show.
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_Y_WITH_MC"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "VI" -> {
                                // VI with enrollment Y needs eci "5" and a cavv, as under
                                // threeDResult Y. eci "7" gives N and the key
                                // GETTING_STATUS_Y_WITH_VI.
                                if (challengeResponseResult.data.eci == "5" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDEnrollment,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("Y"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_Y_WITH_VI"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "AM" -> {
                                // AM with enrollment Y also needs eci "5" and a cavv. On success
                                // the data records Y from threeDEnrollment.
                                if (challengeResponseResult.data.eci == "5" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDEnrollment,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("Y"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_Y_WITH_AM"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            else -> {
                                // Card types other than MC, VI and AM post null data and the
                                // response status, with no log entry.
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                            }
                        }
                    }

                    "N" -> {
                        // Enrollment N goes straight to status N and a log entry, without looking
                        // at the card.
                        _transactionStatus.postValue(Event("N"))

                        val logOrderJson = JsonObject()
                        logOrderJson.addProperty(
                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                        )
                        logOrderJson.addProperty(
                            "error", "GETTING_STATUS_N"
                        )
                        try {
                            logOrderJson.addProperty(
                                "response_details", responseDetails
                            )
                        } catch (ex: Exception) {
                        }

                        _logData.postValue(logOrderJson)
                    }

                    "U" -> {
                        // As in the threeDResult group, U is only evaluated when paysafeU is true.
                        // Otherwise the status U is posted alone.
                        if (paysafeU.value == true) {
                            when (challengeResponseResult.data.cardData.type) {
                                "MC" -> {
                                    // MC needs eci "0" and no cavv. The data then records U as its
                                    // result while status Y is posted.
                                    if (challengeResponseResult.data.eci == "0") {
                                        val authenticationData = AuthenticationData(
                                            eci = challengeResponseResult.data.eci,
                                            cavv = challengeResponseResult.data.cavv,
                                            threeDResult = challengeResponseResult.data.threeDEnrollment,
                                            threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                            directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                        )

                                        _authData.postValue(authenticationData)
                                        _transactionStatus.postValue(Event("Y"))

                                    } else {
                                        _transactionStatus.postValue(Event("N"))

                                        val logOrderJson = JsonObject()
                                        logOrderJson.addProperty(
                                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                        )
                                        logOrderJson.addProperty(
                                            "error", "GETTING_STATUS_U_WITH_MC"
                                        )
                                        try {
                                            logOrderJson.addProperty(
                                                "response_details", responseDetails
                                            )
                                        } catch (ex: Exception) {
                                        }

                                        _logData.postValue(logOrderJson)
                                    }
                                }

                                "VI" -> {
                                    // VI under enrollment U passes only on eci "7". Any other eci,
                                    // such as "5", gives N and GETTING_STATUS_U_WITH_VI.
                                    if (challengeResponseResult.data.eci == "7") {
                                        val authenticationData = AuthenticationData(
                                            eci = challengeResponseResult.data.eci,
                                            cavv = challengeResponseResult.data.cavv,
                                            threeDResult = challengeResponseResult.data.threeDEnrollment,
                                            threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                            directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId

                                        )

                                        _authData.postValue(authenticationData)
                                        _transactionStatus.postValue(Event("Y"))

                                    } else {
                                        _transactionStatus.postValue(Event("N"))

                                        val logOrderJson = JsonObject()
                                        logOrderJson.addProperty(
                                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                        )
                                        logOrderJson.addProperty(
                                            "error", "GETTING_STATUS_U_WITH_VI"
                                        )
                                        try {
                                            logOrderJson.addProperty(
                                                "response_details", responseDetails
                                            )
                                        } catch (ex: Exception) {
                                        }

                                        _logData.postValue(logOrderJson)
                                    }
                                }

                                "AM" -> {
                                    // AM follows the VI rule: eci "7" only, with no cavv check.
                                    if (challengeResponseResult.data.eci == "7") {
                                        val authenticationData = AuthenticationData(
                                            eci = challengeResponseResult.data.eci,
                                            cavv = challengeResponseResult.data.cavv,
                                            threeDResult = challengeResponseResult.data.threeDEnrollment,
                                            threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                            directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId
                                        )

                                        _authData.postValue(authenticationData)
                                        _transactionStatus.postValue(Event("Y"))

                                    } else {
                                        _transactionStatus.postValue(Event("N"))

                                        val logOrderJson = JsonObject()
                                        logOrderJson.addProperty(
                                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                        )
                                        logOrderJson.addProperty(
                                            "error", "GETTING_STATUS_U_WITH_AM"
                                        )
                                        try {
                                            logOrderJson.addProperty(
                                                "response_details", responseDetails
                                            )
                                        } catch (ex: Exception) {
                                        }

                                        _logData.postValue(logOrderJson)
                                    }
                                }

                                else -> {
                                    _authData.postValue(null)
                                    _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                                }
                            }

                        } else {
                            // With paysafeU false or null, the literal U is posted with no log
                            // entry and no data.
                            _transactionStatus.postValue(Event("U"))
                        }
                    }

                    "A" -> {
                        // Enrollment A gives status A on success with MC eci "1", or VI or AM eci
                        // "6", each with a cavv. Otherwise it gives N and a log entry.
                        when (challengeResponseResult.data.cardData.type) {
                            "MC" -> {
                                if (challengeResponseResult.data.eci == "1" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    // Here threeDResult in the data is A, taken from
                                    // threeDEnrollment.
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDEnrollment,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId

                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("A"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_A_WITH_MC"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "VI" -> {
                                // VI needs eci "6" and a cavv. Example: eci "6" with a cavv gives
                                // A, and eci "5" gives N with the key GETTING_STATUS_A_WITH_VI.
                                if (challengeResponseResult.data.eci == "6" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDEnrollment,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId

                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("A"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_A_WITH_VI"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            "AM" -> {
                                // AM with enrollment A follows the VI rule: eci "6" plus a cavv.
                                if (challengeResponseResult.data.eci == "6" && challengeResponseResult.data.cavv.isNullOrEmpty()
                                        .not()
                                ) {
                                    val authenticationData = AuthenticationData(
                                        eci = challengeResponseResult.data.eci,
                                        cavv = challengeResponseResult.data.cavv,
                                        threeDResult = challengeResponseResult.data.threeDEnrollment,
                                        threeDSecureVersion = challengeResponseResult.data.threeDSecureVersion,
                                        directoryServerTransactionId = challengeResponseResult.data.directoryServerTransactionId

                                    )

                                    _authData.postValue(authenticationData)
                                    _transactionStatus.postValue(Event("A"))

                                } else {
                                    _transactionStatus.postValue(Event("N"))

                                    val logOrderJson = JsonObject()
                                    logOrderJson.addProperty(
                                        "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                                    )
                                    logOrderJson.addProperty(
                                        "error", "GETTING_STATUS_A_WITH_AM"
                                    )
                                    try {
                                        logOrderJson.addProperty(
                                            "response_details", responseDetails
                                        )
                                    } catch (ex: Exception) {
                                    }

                                    _logData.postValue(logOrderJson)
                                }
                            }

                            else -> {
                                // Unknown card types post null data and the response status
                                // without a log entry.
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                            }
                        }
                    }

                    "R" -> {
                        // R posts R and logs GETTING_STATUS_R under the enrollment step name.
                        _transactionStatus.postValue(Event("R"))

                        val logOrderJson = JsonObject()
                        logOrderJson.addProperty(
                            "step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH_WITH_ENROLL.stepName
                        )
                        logOrderJson.addProperty(
                            "error", "GETTING_STATUS_R"
                        )
                        try {
                            logOrderJson.addProperty(
                                "response_details", responseDetails
                            )
                        } catch (ex: Exception) {
                        }

                        _logData.postValue(logOrderJson)
                    }

                    else -> {
                        // Any other enrollment value posts only the response's own status.
                        _transactionStatus.postValue(Event(challengeResponseResult.data.status))
                    }
                }

            } else {
                // With no challenge payload, no threeDResult and no threeDEnrollment, the response
                // status is passed on unchanged and nothing else is posted.
                _transactionStatus.postValue(Event(challengeResponseResult.data.status))
            }
        }

        is Result.Error -> {
            // The Error entry is smaller than the Success ones: it holds step and error only, with
            // no response_details, since there is no response to describe.
            val json = JsonObject()
            json.addProperty("step", LOG_STEP_NAME.ERROR_3DS_PROCESS.stepName)
            // When the exception has no message, the step name is written as the error, so the
            // error key falls back to that text rather than being null.
            json.addProperty("error", challengeResponseResult.exception.message ?: LOG_STEP_NAME.ERROR_3DS_PROCESS.stepName)
            // Here the log entry is posted before the status, the reverse of the order used for
            // rejections in the Success branch.
            _logData.postValue(json)

            // FAILED is written as a literal only here, for a failed repository call. _authData is
            // left untouched on this path.
            _transactionStatus.postValue(Event("FAILED"))
        }
    }
}
