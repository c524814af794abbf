package com.dorleza.repository.model.responseModel

/**
 * error is this package's Error, not kotlin.Error; several fields are var, so they can change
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
