/*
 * Holds one selected ItemsSummary in MutableLiveData that any holder of this ViewModel can set and
 * observe.
 */
package com.dorleza.viewmodel.orderhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorleza.repository.model.responseModel.orderhistory.ItemsSummary

class SharedOrderHistoryTrackViewModel : ViewModel() {

    val selectedOrderSummary = MutableLiveData<ItemsSummary>()

}
