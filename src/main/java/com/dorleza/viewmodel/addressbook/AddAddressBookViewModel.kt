/*
 * Sends address-book requests and turns their replies into observer notifications. Each public
 * request method gets the shared RetrofitConnect instance and builds a Retrofit Call on either the
 * TJC base URL or the Data8 address-search base URL. It then registers the call with
 * addRetrofitCalls under a Request tag, passing this object as the listener. When the reply
 * arrives, onReceiveResult uses that same tag to choose the model class for dataConvertor and
 * pushes the converted object to observers, while onReceiveError pushes an ErrorHandler instead.
 * The tag is the only link between a send and its handler, so the tag used at registration and the
 * branch in onReceiveResult must agree.
 */
package com.dorleza.viewmodel.addressbook

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.ApiServices
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchAddressRetriveOptionsRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchAddressRetriveRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchAddressSuggestionOptionsRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchAddressSuggestionRequestModel
import com.dorleza.repository.model.requestModel.addressbook.SearchDrilDownAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.EditAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.PostCodeAddressResponseModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateBillingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.viewmodel.BaseViewModel
import com.dorleza.viewmodel.newaddressbook.AddressRevtrive
import com.dorleza.viewmodel.newaddressbook.NewAddressBookSearchModel

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the ApiResponseListener for every call it registers, so replies to its own requests come
 * back to onReceiveResult and onReceiveError on this same instance.
 */
public class AddAddressBookViewModel : BaseViewModel(), LifecycleObserver, ApiResponseListener {

    /**
     * Requests the register-form data from the TJC base URL. The reply is tagged REGISTERFORMDATA
     * and reaches observers as a RegisterFormResponseModel, or as null if RetrofitConnect is
     * unavailable when the reply is handled.
     */
    public fun requestRegisterFormData() {
        try {
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService: ApiServices? = retrofitClient?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            var call: Call<RegisterFormResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.getRegisterFormData(ApiUtils.REGISTERFORMDATA)
            }
            // If the client or the service was null, call is still null and checkNotNull throws
            // IllegalStateException. The empty catch below swallows it, so the request is silently
            // dropped and no observer is notified.
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call,
                this, Request.REGISTERFORMDATA)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the edited address to the EDITADDRESS path. The reply is parsed as
     * EditAddressProfileResponseModel under the EDITADDRESS tag.
     */
    public fun callEditAddressBookListApi(addressRequestModel: AddAddressRequestModel) {
        try {
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService = retrofitClient?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            var call: Call<EditAddressProfileResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.editAddress(ApiUtils.EDITADDRESS, addressRequestModel)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call,
                this, Request.EDITADDRESS)
        } catch (e: Exception) {
        }
    }

    public fun callAddNewAddressBookApi(addressRequestModel: AddAddressRequestModel, needToAddWithoutMFA: Boolean) {
        try {
            // needToAddWithoutMFA chooses only the endpoint: true uses the legacy path and false
            // the standard one. Both use the same request body, the same ADDADDRESS tag and the
            // same AddressProfileResponseModel parsing, so observers cannot tell from the result
            // which path was used.
            val subUrl = if (needToAddWithoutMFA) ApiUtils.ADDADDRESS_LEGECY_API else ApiUtils.ADDADDRESS
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService = retrofitClient?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            var call: Call<AddressProfileResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.addAddress(subUrl, addressRequestModel)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call,
                this, Request.ADDADDRESS)
        } catch (e: Exception) {
        }
    }

    /**
     * Asks the Data8 search base URL for suggestions matching a postcode in a country. data8Key is
     * passed to the service method as its own argument and is not part of the request body.
     */
    public fun requestSearchAddressData8(country: String, postcode: String, data8Key: String) {
        try {
            val options = SearchAddressSuggestionOptionsRequestModel(false, false, "en")
            val requestParams = SearchAddressSuggestionRequestModel(country, postcode, options)
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService = retrofitClient?.getRetrofitApiService(ApiUtils.BASE_ADDRESS_SEARCH_DATA8)
            var call: Call<AddressSearchSuggestionResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.searchAddressData8(data8Key, requestParams)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call,
                this, Request.REQESTSEARCHADDRESS_DATA8)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the same kind of request as requestSearchAddressData8 with the same options, but
     * sends addressId in place of a postcode.
     */
    public fun requestDrilDownAddressData8(country: String, addressId: String, data8Key: String) {
        try {
            val options = SearchAddressSuggestionOptionsRequestModel(false, false, "en")
            val requestParams = SearchDrilDownAddressRequestModel(country, addressId, options)
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService = retrofitClient?.getRetrofitApiService(ApiUtils.BASE_ADDRESS_SEARCH_DATA8)
            var call: Call<AddressSearchSuggestionResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.drilDownAddressData8(data8Key, requestParams)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            // Reuses the REQESTSEARCHADDRESS_DATA8 tag, so a drill-down reply is parsed as
            // AddressSearchSuggestionResponseModel and reaches observers the same way a plain
            // search reply does. The tag alone cannot tell the two apart.
            instance?.addRetrofitCalls(call,
                this, Request.REQESTSEARCHADDRESS_DATA8)
        } catch (e: Exception) {
        }
    }

    /**
     * The signature takes postcode before country, but SearchAddressRetriveRequestModel below is
     * built with country first, so swapping arguments at a call site changes the request without
     * any compile error.
     */
    public fun requestRetriveSearchAddressData8(postcode: String, country: String, data8Key: String) {
        try {
            // The retrieval options are fixed literals; only postcode, country and the key vary
            // between calls.
            val options = SearchAddressRetriveOptionsRequestModel(
                255,
                4,
                true,
                true,
                true,
                "PAFStandardFormatter",
                true,
                true,
            )
            val requestParams = SearchAddressRetriveRequestModel(country, postcode, options)
            val retrofitClient = RetrofitConnect.getInstance()
            val retrofitApiService = retrofitClient?.getRetrofitApiService(ApiUtils.BASE_ADDRESS_SEARCH_DATA8)
            var call: Call<AddressSearchRetriveResponseModel>? = null
            if (retrofitApiService != null) {
                call = retrofitApiService.retriveAddressData8(data8Key, requestParams)
            }
            checkNotNull(call)
            val instance = RetrofitConnect.getInstance()
            instance?.addRetrofitCalls(call,
                this, Request.REQUESTRETRIVEADDRESS_DATA8)
        } catch (e: Exception) {
        }
    }

    /**
     * Dispatches a successful reply by its tag. Each branch converts the raw Response into that
     * tag's model class and notifies observers with the result, and observers receive null if
     * RetrofitConnect.getInstance() returns null. A tag with no matching branch produces no
     * notification.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        // BaseViewModel's onReceiveSuccessResult handles the reply first. When it returns true,
        // the reply counts as handled and none of the branches below run.
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        if (request == Request.REGISTERFORMDATA) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, RegisterFormResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.FINDADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, PostCodeAddressResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.ADDADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, AddressProfileResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.EDITADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, EditAddressProfileResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.UPDATEDELIVERYADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, UpdateDeliveryAddressResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.REQESTSEARCHADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, NewAddressBookSearchModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.REQESTSEARCHADDRESS_DATA8) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, AddressSearchSuggestionResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.REQUESTRETRIVEADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, AddressRevtrive::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.REQUESTRETRIVEADDRESS_DATA8) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, AddressSearchRetriveResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        } else if (request == Request.UPDATEBILLINGADDRESS) {
            var data: Any? = null
            val instance = RetrofitConnect.getInstance()
            if (instance != null) {
                data = instance.dataConvertor(response, UpdateBillingAddressResponseModel::class.java)
            }
            setChanged()
            notifyObservers(data)
        }
    }

    /**
     * Every failure, whatever its tag, becomes one ErrorHandler holding code 0, the error text and
     * the request tag. Observers can therefore tell a failure from a result by the object's type
     * and identify the failed call by its tag.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
