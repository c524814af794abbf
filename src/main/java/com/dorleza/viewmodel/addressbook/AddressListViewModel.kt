/*
 * Loads the address book, sets its default entry and removes entries through the TJC base URL,
 * then passes each reply to observers. Each request method builds a Retrofit Call through the
 * shared RetrofitConnect instance and registers it with addRetrofitCalls under a Request tag, with
 * this object as the listener. onReceiveResult matches that tag to choose the model class for
 * dataConvertor and notifies observers with the result, while onReceiveError notifies them with an
 * ErrorHandler. If the call cannot be built, checkNotNull throws and the method's empty catch
 * swallows it, so nothing is sent and no notification follows.
 */
package com.dorleza.viewmodel.addressbook

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.ApiServices
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.addressbook.DeleteAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.DeleteAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.EditAddressProfileResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Call
import retrofit2.Response

public class AddressListViewModel : BaseViewModel(), LifecycleObserver, ApiResponseListener {

    public fun callAddressBookListApi() {
        try {
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService: ApiServices? = retrofitClient?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            var call: Call<AddressProfileResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.getAddress(ApiUtils.ADDRESSLIST)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call, this,
                Request.ADDRESSLIST)
        } catch (e: Exception) {
        }
    }

    /**
     * Reuses the editAddress service method with the SETDEFAULTADDRESS path. The whole
     * AddAddressRequestModel is sent, and the reply is parsed as EditAddressProfileResponseModel
     * under its own tag.
     */
    public fun callSetDefaultAddressBookApi(addressRequestModel: AddAddressRequestModel) {
        try {
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService: ApiServices? = retrofitClient?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            var call: Call<EditAddressProfileResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.editAddress(ApiUtils.SETDEFAULTADDRESS, addressRequestModel)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call, this,
                Request.SETDEFAULTADDRESS)
        } catch (e: Exception) {
        }
    }

    /**
     * The request body carries only otp. addressId goes to removeAddress as a separate argument
     * next to the REMOVEADDRESS path.
     */
    public fun callRemoveAddressBookListApi(addressId: String, otp: String) {
        try {
            val addressRequestModel = DeleteAddressRequestModel(otp)
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService: ApiServices? = retrofitClient?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            var call: Call<DeleteAddressProfileResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.removeAddress(ApiUtils.REMOVEADDRESS, addressId, addressRequestModel)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call, this,
                Request.REMOVEADDRESS)
        } catch (e: Exception) {
        }
    }

    /**
     * If BaseViewModel's onReceiveSuccessResult returns true, handling stops there. Otherwise each
     * of the three tags sent by this class maps to one model class, and any other tag produces no
     * notification. A null RetrofitConnect instance leaves data null, and observers are still
     * notified with that null.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        if (request == Request.ADDRESSLIST) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, AddressProfileResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.REMOVEADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, DeleteAddressProfileResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.SETDEFAULTADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, EditAddressProfileResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        }
    }

    /**
     * Every failure is reported the same way: an ErrorHandler holding code 0, the error text and
     * the tag of the failed request.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
