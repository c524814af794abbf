/*
 * Holds one nullable preference flag for each of four contact channels.
 */
package com.dorleza.repository.model.requestModel.contactpreference

data class ContactPreferenceRequestModel(
    var byEmail: Boolean?,
    val byMail: Boolean?,
    val bySMS: Boolean?,
    val byPhone: Boolean?
)
