/*
 * Keeps two selected integers as LiveData, one for orders and one for phone orders; orderPlaced
 * exposes the first read-only.
 */
package com.dorleza.viewmodel.orderhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    val selected = MutableLiveData<Int>()
    val selectedPhoneOrder = MutableLiveData<Int>()

    /**
     * Setting value must happen on the main thread; observers of both selected and orderPlaced see
     * the new item.
     */
    fun select(item: Int) {
        selected.value = item
    }

    fun selectPhone(item: Int) {
        selectedPhoneOrder.value = item
    }

    val orderPlaced: LiveData<Int>
        get() = selected

}
