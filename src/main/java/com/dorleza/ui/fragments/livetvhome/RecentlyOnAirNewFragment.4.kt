package com.dorleza.ui.fragments.livetvhome

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import unnamed.ProgramGuideBase

class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    CustomViewRoaSortFilter.RoaSortFilterClickListener, RoaProductClickListener,
    CustomViewRoaTabs.RoaTabsClickListener, RoaSwatchesAdapter.VariantOptionClickListener,
    VariantColorAdapter.VariantColorClickListener,
    BaseCustomView.BaseCallbackListener, CustomViewRoaPresenterList.ProgramGuideClickListener,
    SortbyAdapter.SortListItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, BaseFragment.CustomToastItemClickListener {
    private lateinit var _binding: FragmentHomeBinding
    private lateinit var viewModel: RecentlyOnAirViewModel
    private val job: CompletableJob = Job()
    val roaPageDataList = ArrayList<RoaPageDataItem>()

    // Moves the recently added item's CTA on from its "added" state after a delay
    private val _addToBagCTAStateChangeRunnable = object : Runnable {
        override fun run() {
            // Clears the position only when the update succeeded; a failed update leaves the
            // position set.
            if (changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)) {
                actionButtonToChangeItemAddedPosition = -1
            }
        }
    }
    private var addToBagButtonClickedItemPosition = -1
    private var actionButtonToChangeItemAddedPosition = -1
    private var addToBagChangeStateHandler: Handler? = null
    var roaSlotLink = ""
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private var trace: Trace? = null
    private var roaPageAdapter: RoaPageDataAdapter? = null
    private var isSubscriptionsAdded = false

    private fun addRoaTabsView() {
        // The tabs row is added only once; a row already in the list is not duplicated.
        val position = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (position == -1) {
            roaPageDataList.add(
                RoaPageDataItem(
                    null,
                    RoaPageDataType.ROA_TABS,
                    null,
                    null,
                    null,
                    CustomViewRoaTabs.RoaTabsItemData(0)
                )
            )
            roaPageAdapter?.updateData(roaPageDataList)
        }
    }

    override fun onDestroy() {
        // Cancelling the job stops this fragment's coroutine work before the base class tears
        // down.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Sets the add-to-bag state of one list item and refreshes the adapter. Returns false for the
     * -1 "no item" marker or when the index is no longer in the list, since the exception is
     * caught.
     */
    private fun changeAddToBagCTA(changeStateItemPosition: Int, newState: Int): Boolean {
        if (changeStateItemPosition != -1) {
            try {
                // An item without a product is left unchanged, but this still counts as success.
                roaPageDataList[changeStateItemPosition].roaProductItem?.currentAddToBagState = newState
                roaPageAdapter?.updateData(roaPageDataList)
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    override fun update(o: Observable?, response: Any?) {
        // Responses that arrive after the fragment is detached, or that lead to a login redirect,
        // are dropped.
        if (activity != null && this@RecentlyOnAirNewFragment.isAdded && !checkInvalidPasswordAndRedirectToLogin(
                response
            )
        ) {
            if (response is ProgramGuideBase) {
                handleProgramGuideResponse(response)
                setInitialConditionToStartTooltip()
            } else if (response is ProductListInformationRequest) {
                handleRoaProductListResponse(response, true)
                trace?.stop()
            } else if (response is LikeListPostResponse) {
                handleProductLikeListResponse(response)
            } else if (response is ProductDetailInformationResponse) {
                handleProductDetailsResponse(response)
            } else if (response is AddtoCartResponse) {
                handleProductAddToCartResponse(response)
                // A successful add changes the cart, so the cart info is fetched again to refresh
                // the badge and the stored product count.
                loadCartInfoApi()
            } else if (response is LiveTvSlotResponse) {
                handleLiveTvSlotResponse(response)
            } else if(response is CartInformationResponse){
                handleGetCartInformation(response)
            }
        }

    }

    private fun handleGetCartInformation(_getCartInformation: CartInformationResponse){
        if (_getCartInformation?.getCartInformation != null) {
            (activity as MainActivity).updateCartDetailsForHomePageSlot(_getCartInformation.getCartInformation)
            getContext()?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.CARTTOTALPRODUCT,
                    _getCartInformation.getCartInformation.orderSummary.totalProduct
                    ,it
                )
            }
            (activity as MainActivity).setMCartItemCount(_getCartInformation.getCartInformation.orderSummary.totalProduct.toInt())
            (activity as MainActivity).setupBadge()
        }
    }

    private fun loadCartInfoApi() {
        // Sends an empty id when no cart id has been stored yet.
        val defaultCartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        viewModel.callGetCartInfo(defaultCartId)
    }

    private fun handleLiveTvSlotResponse(_LiveTvSlotResponse: LiveTvSlotResponse) {
        if(_LiveTvSlotResponse.roa_best_buy != null) {
            // A missing link is stored as an empty string rather than null.
            roaSlotLink = _LiveTvSlotResponse.roa_best_buy.link ?: ""
            // The whole slot response is cached as JSON under a fixed key.
            saveRoaCachingDataToDb("live_tv_slot_response", Gson().toJson(_LiveTvSlotResponse))
        }
    }

    private fun handleProductAddToCartResponse(_addToCartResponse : AddtoCartResponse){
        // The progress dialog is dismissed even when the add returned no cart information.
        Constants.getInstance()?.cancelProgressDialog()
        if(_addToCartResponse.addToCartInformation != null){
            var toastMsgString = getString(R.string.item_hasbeen_added_your_bag)
            if(isSubscriptionsAdded) {
                toastMsgString = getString(R.string.subscriptions_added_to_bag)
            }
            // Reset after every successful add, so the next add shows the generic message unless
            // the flag is set again.
            isSubscriptionsAdded = false
            showCustomSnackBarMessage(
                toastMsgString,
                R.drawable.add_bag_new_icon, this, _binding.toastAnchorView
            )
            // Only one item shows the "added" state at a time. A previous item still in that state
            // moves straight to state 2, then this item becomes the one the delayed runnable will
            // finish.
            if(changeAddToBagCTA(addToBagButtonClickedItemPosition, 1)) {
                if (actionButtonToChangeItemAddedPosition != -1) {
                    changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
                }
                actionButtonToChangeItemAddedPosition = addToBagButtonClickedItemPosition
                // Resets to -1 so a later response cannot change this item again.
                addToBagButtonClickedItemPosition = -1
                setRunnableForChangeStateCTA()
            }
        }
    }

    private fun setRunnableForChangeStateCTA() {
        if (addToBagChangeStateHandler == null) {
            // Created once on the main looper so the delayed adapter update runs on the UI thread.
            addToBagChangeStateHandler = Handler(
                Looper.getMainLooper()
            )
        }
        // Removing the pending callback first keeps at most one runnable queued. Each new add
        // restarts the 4000 ms wait for the newest item.
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        addToBagChangeStateHandler?.postDelayed(_addToBagCTAStateChangeRunnable, 4000L)
    }


    private fun handleProductDetailsResponse(_productDetailsResponse: ProductDetailInformationResponse) {
        val productInfo = _productDetailsResponse.productDetailInformation.productInfo
        bottomSheetProductDetailsBinding?.apply {
            tvProductTitle.text = productInfo?.name
            tvPrice.text = productInfo?.price?.current
            // The budget-pay row is shown only when its status is true and its price is not empty.
            // For example, a count of 3 is shown as "3x".
            if(productInfo?.budgetPay?.status == true && productInfo.budgetPay?.price != "" ){
                "${productInfo.budgetPay.count}x".also { tvBpCount.text = it}
                tvBpPrice.text = productInfo.budgetPay.price
                clBpHandler.visibility = View.VISIBLE
            } else{
                clBpHandler.visibility = View.GONE
            }
            // Null or empty image lists fall back to a one-entry list, so the adapter always gets
            // at least one item.
            val defaultList = listOf<String>("")
            val imageList: List<String> = if (!productInfo?.images.isNullOrEmpty()) {
                productInfo?.images ?: defaultList
            } else{
                defaultList
            }
            val selectImageAdapter = RoaMiniPdpImageAdapter(
                requireContext(),
               imageList
            )
            rvProdctImages.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            selectImageAdapter.setMatchesItemClickListener(object : RoaMiniPdpImageAdapter.RoaProductImageClickListener{
                override fun onProductImageClick(
                    position: Int,
                    item: String,
                    imageList: List<String>
                ) {
                    var mMediaListData: MediaListData? = null
                    val mediaList: MutableList<MediaListItem> = ArrayList()
                    // Only the tapped image is flagged. For example, tapping position 1 of three
                    // images gives the flags false, true, false.
                    for ((index, url) in imageList.withIndex()) {
                        val mediaListItem = MediaListItem("image", url, index == position)
                        mediaList.add(mediaListItem)
                    }
                    mMediaListData = MediaListData(mediaList)
                     redirectToFullScreenView(mMediaListData)
                }

            })
            rvProdctImages.adapter = selectImageAdapter
        }
    }

    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse?){
        // The dialog is dismissed whatever the status, but the snackbar appears only when the
        // status is true.
        Constants.getInstance()?.cancelProgressDialog()
        if(likeListResponse?.status == true) {
            showCustomSnackBarMessage(getString(R.string.item_added_to_likelist),
                R.drawable.iv_wishlist_icon, this, _binding.toastAnchorView)
        }
    }
}
