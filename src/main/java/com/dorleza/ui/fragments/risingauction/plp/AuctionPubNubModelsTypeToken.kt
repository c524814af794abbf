/*
 * Wraps the Pubnubresponse type in a Gson TypeToken subclass so it can be used for parsing.
 */
package com.dorleza.ui.fragments.risingauction.plp

import com.example.example.Pubnubresponse
import com.google.gson.reflect.TypeToken

class AuctionPubNubModelsTypeToken : TypeToken<Pubnubresponse>()
