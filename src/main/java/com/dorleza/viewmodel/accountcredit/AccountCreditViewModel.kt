/*
 * Fetches the account credit and passes each reply to the observers. callAccountCreditApi builds
 * the call on TJC_BASE_URL and hands it to RetrofitConnect with this view model as listener,
 * tagged Request.ACCOUNTCREDIT. The reply comes back through onReceiveResult or onReceiveError.
 */
package com.dorleza.viewmodel.accountcredit

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.accountcredit.AddCreditRequestModel
import com.dorleza.repository.model.responseModel.accountcredit.AccountCreditResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

/**
 * The customer's account credit: observers receive an AccountCreditResponseModel (the available
 * credit and its history, possibly null) on success, an ErrorHandler on failure.
 */
class AccountCreditViewModel : BaseViewModel(), LifecycleObserver, ApiResponseListener {

    fun callAccountCreditApi(addCreditRequestModel: AddCreditRequestModel) {
        // An exception while building or queuing the call is swallowed, so observers hear nothing
        // for that attempt.
        try {
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getAccountCredit(ApiUtils.ACCOUNTCREDIT, addCreditRequestModel)
            call?.let {
                RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.ACCOUNTCREDIT)
            }
        } catch (e: Exception) {
        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // The base class has already sent an invalid-credentials reply to the observers, so it is
        // not parsed here.
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        // Replies carrying any other request tag are ignored.
        if (request == Request.ACCOUNTCREDIT) {
            val responseData: AccountCreditResponseModel? =
                RetrofitConnect.getInstance()?.dataConvertor(response, AccountCreditResponseModel::class.java)
            setChanged()
            notifyObservers(responseData)
        }
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Every failure reaches observers as an ErrorHandler with code 0, the error text and the
        // request tag.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
