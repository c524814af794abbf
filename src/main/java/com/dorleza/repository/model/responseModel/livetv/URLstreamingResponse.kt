/*
 * Gives a named type to a response whose body is a list of LiveResponseItem.
 */
package com.dorleza.repository.model.responseModel.livetv

class URLstreamingResponse : ArrayList<LiveResponseItem>()
