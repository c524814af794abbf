package com.dorleza.repository.model.responseModel

import com.dorleza.repository.model.Error.Error

/**
 * error is model.Error.Error, not kotlin.Error; several fields are var, so they can change
 * after parsing.
 */
data class CurrentlyOnAirResponse(val auction: Auction?,
                                  val status: String?,
                                  val title: String?,
                                  val message: String?,
                                  var requestType: String?,
                                  val error: Error?,
                                  var isPlayerDataLoadedToUI:Boolean?,
                                  var appUiVersion:String?)
