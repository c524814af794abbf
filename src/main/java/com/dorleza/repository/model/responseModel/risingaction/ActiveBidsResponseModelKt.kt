/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package com.dorleza.repository.model.responseModel.risingaction

class ActiveBidsResponseModelKt
