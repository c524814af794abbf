/*
 * Fetches one 3DS authentication lookup by id and turns it into two posted values on the
 * PreviewViewModel: the authentication data to carry forward, and a one-shot status string wrapped
 * in Event. A non-empty threeDResult is read first. When it is missing, threeDEnrollment is read
 * instead through an identical decision table. Within that table the card type picks which ECI
 * value is required, and the paysafeU flag decides whether a "U" outcome may still be accepted. A
 * failed lookup posts a JSON log entry to _logData and then the status "FAILED".
 */
package com.dorleza.viewmodel.paysafe

import com.google.gson.JsonObject
import com.dorleza.viewmodel.paysafe.data.authentications.AuthenticationData
import com.dorleza.viewmodel.paysafe.data.authentications.Result
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

/**
 * Looks up the 3DS authentication result and maps it, by 3DS result, card type and ECI,
 * to the posted authentication data and transaction status.
 */

internal suspend fun PreviewViewModel.lookupAuthentication(authenticationId: String) {
    // The call suspends until the repository answers. Only the Success and Error cases of the
    // imported Result type are handled, and every path through Success posts exactly one status.
    when (val result = authenticationRepository.authenticationsLookup(authenticationId)) {
        is Result.Success -> {
            // Every decision below reads the code fields threeDResult or threeDEnrollment,
            // cardData.type and eci, plus cavv. Status strings are compared exactly, so "y" or "
            // Y" falls through to an else branch.
            val response = result.data

            // isNullOrEmpty makes an empty threeDResult count as absent. In that case the code
            // falls back to threeDEnrollment, and threeDEnrollment is never read when threeDResult
            // is present.
            if (!response.threeDResult.isNullOrEmpty()) {
                // "Y" and "A" need a card-specific ECI and a non-empty cavv. "U" is checked only
                // when paysafeU is true. "N" and "R" are passed through, and any other value
                // forwards response.status.
                when (response.threeDResult) {
                    "Y" -> {
                        // The card type only selects which ECI string counts as a match. Types
                        // other than "VI", "MC" and "AM" skip the ECI check entirely.
                        when (response.cardData.type) {
                            "VI" -> {
                                // For "Y" with "VI", eci must be exactly "5" and cavv must be
                                // non-empty. For example, eci "5" with cavv "abc" posts data and
                                // status "Y", while eci "5" with an empty cavv posts "N".
                                if (response.eci == "5" && !response.cavv.isNullOrEmpty()) {
                                    // Arguments are passed by position: eci, cavv, the 3DS code,
                                    // threeDSecureVersion, directoryServerTransactionId. In this
                                    // half of the function the third one is threeDResult.
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDResult,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    // The data is posted before the status, so the accepted data
                                    // is already queued when the status goes out.
                                    _transactionStatus.postValue(Event("Y"))
                                } else {
                                    // A mismatch posts only "N", and _authData is not cleared.
                                    // Whatever value an earlier call posted stays in place.
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "MC" -> {
                                // "MC" differs from "VI" and "AM" here. Under "Y" it needs eci
                                // "2", so eci "5" with a non-empty cavv posts "N".
                                if (response.eci == "2" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDResult,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("Y"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "AM" -> {
                                // "AM" follows the same rule as "VI": eci "5" together with a
                                // non-empty cavv.
                                if (response.eci == "5" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDResult,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("Y"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            else -> {
                                // Unknown card types clear the data with null and forward the
                                // lookup's own status string unchanged, whatever that string is.
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(response.status))
                            }
                        }
                    }

                    "A" -> {
                        // Same shape as the "Y" branch, but with different ECI values and a
                        // success status of "A" instead of "Y".
                        when (response.cardData.type) {
                            "VI" -> {
                                // For "A" with "VI", eci must be "6" and cavv non-empty. For
                                // example, eci "6" with cavv "xyz" posts data with third field "A"
                                // and status "A".
                                if (response.eci == "6" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDResult,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("A"))
                                } else {
                                    // As in the other mismatches, _authData keeps its previous
                                    // value here.
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "MC" -> {
                                // For "A" with "MC", the required eci is "1", so eci "6" posts
                                // "N".
                                if (response.eci == "1" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDResult,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("A"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "AM" -> {
                                // "AM" again matches "VI", this time requiring eci "6".
                                if (response.eci == "6" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDResult,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("A"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            else -> {
                                // An unrecognised card type under "A" behaves the same as under
                                // "Y": null data, and the raw response status is forwarded.
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(response.status))
                            }
                        }
                    }

                    "U" -> {
                        // A null or false paysafeU value posts the status "U" without touching
                        // _authData. Only an explicit true goes on to the card and ECI checks.
                        if (paysafeU.value == true) {
                            when (response.cardData.type) {
                                "VI" -> {
                                    // Unlike the "Y" and "A" branches, cavv is not checked here.
                                    // It is passed into AuthenticationData as-is, even when it is
                                    // null or empty.
                                    if (response.eci == "7") {
                                        _authData.postValue(
                                            AuthenticationData(
                                                response.eci,
                                                response.cavv,
                                                response.threeDResult,
                                                response.threeDSecureVersion,
                                                response.directoryServerTransactionId
                                            )
                                        )
                                        // An accepted "U" result is reported with the status "Y",
                                        // not "U". For example, "VI" with eci "7" and paysafeU
                                        // true posts "Y".
                                        _transactionStatus.postValue(Event("Y"))
                                    } else {
                                        _transactionStatus.postValue(Event("N"))
                                    }
                                }

                                "MC" -> {
                                    // For "MC", the accepted ECI under "U" is "0". Any other
                                    // value, including "7", posts "N".
                                    if (response.eci == "0") {
                                        _authData.postValue(
                                            AuthenticationData(
                                                response.eci,
                                                response.cavv,
                                                response.threeDResult,
                                                response.threeDSecureVersion,
                                                response.directoryServerTransactionId
                                            )
                                        )
                                        _transactionStatus.postValue(Event("Y"))
                                    } else {
                                        _transactionStatus.postValue(Event("N"))
                                    }
                                }

                                "AM" -> {
                                    // "AM" accepts eci "7" under "U", the same as "VI".
                                    if (response.eci == "7") {
                                        _authData.postValue(
                                            AuthenticationData(
                                                response.eci,
                                                response.cavv,
                                                response.threeDResult,
                                                response.threeDSecureVersion,
                                                response.directoryServerTransactionId
                                            )
                                        )
                                        _transactionStatus.postValue(Event("Y"))
                                    } else {
                                        _transactionStatus.postValue(Event("N"))
                                    }
                                }

                                else -> {
                                    // Unknown card types clear the data and forward
                                    // response.status, even though paysafeU is true.
                                    _authData.postValue(null)
                                    _transactionStatus.postValue(Event(response.status))
                                }
                            }
                        } else {
                            // When the flag is off, "U" is forwarded as the status and the
                            // previous _authData value is left alone.
                            _transactionStatus.postValue(Event("U"))
                        }
                    }

                    "N" -> {
                        // "N" is passed through and no data is posted or cleared.
                        _transactionStatus.postValue(Event("N"))
                    }

                    "R" -> {
                        // "R" is handled the same way as "N": status only, with _authData
                        // untouched.
                        _transactionStatus.postValue(Event("R"))
                    }

                    else -> {
                        // Any other non-empty threeDResult clears the data and forwards
                        // response.status. In this case threeDEnrollment is not consulted.
                        _authData.postValue(null)
                        _transactionStatus.postValue(Event(response.status))
                    }
                }
            } else if (!response.threeDEnrollment.isNullOrEmpty()) {
                // The cases and outcomes match the threeDResult table above, so a change made to
                // one table needs the same change in the other.
                when (response.threeDEnrollment) {
                    "Y" -> {
                        when (response.cardData.type) {
                            "VI" -> {
                                if (response.eci == "5" && !response.cavv.isNullOrEmpty()) {
                                    // Here the third argument is threeDEnrollment. For example, a
                                    // null threeDResult, enrollment "Y", "VI", eci "5" and cavv
                                    // "abc" produce AuthenticationData with third field "Y" and
                                    // status "Y".
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDEnrollment,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("Y"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "MC" -> {
                                // "MC" under enrollment "Y" again requires eci "2" and a non-empty
                                // cavv.
                                if (response.eci == "2" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDEnrollment,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("Y"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "AM" -> {
                                if (response.eci == "5" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDEnrollment,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("Y"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            else -> {
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(response.status))
                            }
                        }
                    }

                    "A" -> {
                        // Under enrollment "A", "VI" and "AM" require eci "6", "MC" requires "1",
                        // and a match posts status "A".
                        when (response.cardData.type) {
                            "VI" -> {
                                if (response.eci == "6" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDEnrollment,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("A"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "MC" -> {
                                // An "MC" card needs eci "1" together with a non-empty cavv.
                                if (response.eci == "1" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDEnrollment,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("A"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            "AM" -> {
                                if (response.eci == "6" && !response.cavv.isNullOrEmpty()) {
                                    _authData.postValue(
                                        AuthenticationData(
                                            response.eci,
                                            response.cavv,
                                            response.threeDEnrollment,
                                            response.threeDSecureVersion,
                                            response.directoryServerTransactionId
                                        )
                                    )
                                    _transactionStatus.postValue(Event("A"))
                                } else {
                                    _transactionStatus.postValue(Event("N"))
                                }
                            }

                            else -> {
                                _authData.postValue(null)
                                _transactionStatus.postValue(Event(response.status))
                            }
                        }
                    }

                    "U" -> {
                        // The paysafeU gate works as in the threeDResult table: only an explicit
                        // true reaches the ECI checks, and null or false posts "U".
                        if (paysafeU.value == true) {
                            when (response.cardData.type) {
                                "VI" -> {
                                    // There is no cavv requirement here, so a null cavv is carried
                                    // into the posted data.
                                    if (response.eci == "7") {
                                        _authData.postValue(
                                            AuthenticationData(
                                                response.eci,
                                                response.cavv,
                                                response.threeDEnrollment,
                                                response.threeDSecureVersion,
                                                response.directoryServerTransactionId
                                            )
                                        )
                                        // An accepted enrollment "U" is also reported with the
                                        // status "Y".
                                        _transactionStatus.postValue(Event("Y"))
                                    } else {
                                        _transactionStatus.postValue(Event("N"))
                                    }
                                }

                                "MC" -> {
                                    // "MC" accepts only eci "0" under "U".
                                    if (response.eci == "0") {
                                        _authData.postValue(
                                            AuthenticationData(
                                                response.eci,
                                                response.cavv,
                                                response.threeDEnrollment,
                                                response.threeDSecureVersion,
                                                response.directoryServerTransactionId
                                            )
                                        )
                                        _transactionStatus.postValue(Event("Y"))
                                    } else {
                                        _transactionStatus.postValue(Event("N"))
                                    }
                                }

                                "AM" -> {
                                    if (response.eci == "7") {
                                        _authData.postValue(
                                            AuthenticationData(
                                                response.eci,
                                                response.cavv,
                                                response.threeDEnrollment,
                                                response.threeDSecureVersion,
                                                response.directoryServerTransactionId
                                            )
                                        )
                                        _transactionStatus.postValue(Event("Y"))
                                    } else {
                                        _transactionStatus.postValue(Event("N"))
                                    }
                                }

                                else -> {
                                    _authData.postValue(null)
                                    _transactionStatus.postValue(Event(response.status))
                                }
                            }
                        } else {
                            // With the flag off, "U" is forwarded and _authData is unchanged.
                            _transactionStatus.postValue(Event("U"))
                        }
                    }

                    "N" -> {
                        // "N" and "R" from enrollment are forwarded without touching _authData.
                        _transactionStatus.postValue(Event("N"))
                    }

                    "R" -> {
                        _transactionStatus.postValue(Event("R"))
                    }

                    else -> {
                        // Any other enrollment code clears the data and forwards response.status.
                        _authData.postValue(null)
                        _transactionStatus.postValue(Event(response.status))
                    }
                }
            } else {
                // When both codes are null or empty, the data is cleared and the lookup's status
                // is forwarded as-is.
                _authData.postValue(null)
                _transactionStatus.postValue(Event(response.status))
            }
        }

        is Result.Error -> {
            // If the exception has no message, the step name itself is used as the error text, so
            // the "error" property is never null.
            val errorMessage = result.exception.message
                ?: LOG_STEP_NAME.ERROR_3DS_LOOKUP.stepName
            // The log entry has exactly two string properties, "step" and "error". For example, an
            // exception message "timeout" gives {"step": <step name>, "error": "timeout"}.
            val jsonObject = JsonObject().apply {
                addProperty("step", LOG_STEP_NAME.ERROR_3DS_LOOKUP.stepName)
                addProperty("error", errorMessage)
            }
            // The log is posted before the status, and _authData is not changed on this path.
            _logData.postValue(jsonObject)
            // "FAILED" is the only status on the error path. None of the 3DS codes or response
            // statuses are produced here.
            _transactionStatus.postValue(Event("FAILED"))
        }
    }
}
