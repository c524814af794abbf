/*
 * Pairs an action string with a pids string. Both fields can be reassigned.
 */
package com.dorleza.repository.model.responseModel.pubnub

class Pubnubs(var action: String, var pids: String)
