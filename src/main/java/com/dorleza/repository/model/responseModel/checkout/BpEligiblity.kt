/*
 * Eligibility limit and flags parsed by Gson, all nullable so an absent key stays null.
 * isCustomerExist folds two of the flags into one check.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BpEligiblity(
    @SerializedName("BpLimit")
    val BpLimit : Double?,
    @SerializedName("IsExistinigCustInAMS")
    val IsExistinigCustInAMS : Boolean?,
    @SerializedName("profileExistsInSFCC")
    val profileExistsInSFCC : Boolean?,
    @SerializedName("isTvCustomer")
    val isTvCustome : Boolean?,
    @SerializedName("showBPforGuest")
    val showBPforGuest : Boolean?
) : Serializable{

    /**
     * Null counts as false here, so the result is true only when both flags are explicitly true.
     */
    fun isCustomerExist(): Boolean{
        return IsExistinigCustInAMS == true && profileExistsInSFCC == true
    }
}
