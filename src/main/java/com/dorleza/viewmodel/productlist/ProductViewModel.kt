/*
 * Holds UI state shared between screens in an Android ViewModel. sendMessage and sendAddress write
 * the LiveData values, and the getters return those same holders, some typed read-only and some
 * mutable. Writes go through .value, so callers must be on the main thread.
 */
package com.dorleza.viewmodel.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo

import java.util.ArrayList

class ProductViewModel : ViewModel() {
    private val link = MutableLiveData<String>()
    private val categoryName = MutableLiveData<String>()
    private val filterValue = MutableLiveData<String>()
    /**
     * A plain list, not LiveData, so changes to it notify no one.
     */
    var savedCardListList: List<List<SaveCardsInfo>> = ArrayList()
    var selectedAddress = MutableLiveData<String>()
    var savedCardsInfo = MutableLiveData<SaveCardsInfo>()

    fun sendMessage(textLink: String, textCategoryName: String, textFilter: String) {
        link.value = textLink
        categoryName.value = textCategoryName
        filterValue.value = textFilter
    }
    fun sendAddress(txtAddress:String) {
        selectedAddress.value = txtAddress
    }

    fun getAddress(): LiveData<String> {
        return selectedAddress
    }

    fun getLink(): LiveData<String> {
        return link
    }

    fun getcategoryName(): LiveData<String> {
        return categoryName
    }

    /**
     * Returns the same holder as getcategoryName, typed mutable so callers can write to it.
     */
    fun getCategoryName(): MutableLiveData<String> {
        return categoryName
    }
    fun getFilterValue(): MutableLiveData<String> {
        return filterValue
    }
    /**
     * Returns the same holder as getLink, but typed mutable.
     */
    fun getLink_2(): MutableLiveData<String> {
        return link
    }

}
