package com.dorleza.ui.fragments.livetvhome

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import unnamed.ProgramGuide
import unnamed.ProgramGuideBase

class LiveTvNewFragment : BaseFragment(), CustomViewCOALiveTv.LiveTvClickListener, Observer,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, RoaProductClickListener,
    BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    VideoMutePlay, ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {


    private val liveTvPageData: ArrayList<LiveTvPageDataItem> = ArrayList()
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    private lateinit var roaViewModel: RecentlyOnAirViewModel
    private lateinit var _binding: FragmentHomeBinding

    private var _liveTvSlotResponse: LiveTvSlotResponse? = null
    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null

    private var start_to_endhour: String = ""

    private var isSubscriptionsAdded: Boolean = false

    /**
     * Position of the item whose Add To Bag was tapped; -1 means no pending tap.
     */
    private var addToBagButtonClickedItemPosition: Int = 0
    /**
     * Position currently showing "Added To Bag" that the timer will turn into "View Cart"; -1
     * means none.
     */
    private var actionButtonToChangeItemAddedPosition: Int = 0


    /**
     * Observer callback. Responses can arrive after the fragment is detached, so nothing runs
     * unless it is still added to an activity. A response that triggers the login redirect is not
     * dispatched any further.
     */
    override fun update(o: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            if (checkInvalidPasswordAndRedirectToLogin(response)) {
                return
            }
            if (response is ProgramGuideBase) {
                handleProgramGuideResponse(response)
            } else if (response is LiveTvSlotResponse) {
                _liveTvSlotResponse = response
                handleLiveTvSlotResponse(response)
            } else if (response is ProductListInformationRequest) {
                handleCoaProductListResponse(response)
                setLayoutManagerSpanDynamically()
            } else if (response is AddtoCartResponse) {
                handleProductAddToCartResponse(response)
                loadCartInfoApi()
            } else if (response is CartInformationResponse) {
                handleGetCartInformation(response)
            } else if (response is LikeListPostResponse) {
                handleProductLikeListResponse(response)
            } else if (response is ProductDetailInformationResponse) {
                handleProductDetailsResponse(response)
            }
        }
    }

    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private fun handleProductDetailsResponse(_productDetailsResponse: ProductDetailInformationResponse) {
        val itemData =
            _productDetailsResponse.productDetailInformation.productInfo

        bottomSheetProductDetailsBinding?.let {
            it.tvProductTitle.text = itemData.name
            it.tvPrice.text = itemData?.price?.current
            if (itemData?.budgetPay?.status == true && itemData?.budgetPay?.price != "") {
                it.tvBpCount.text = itemData.budgetPay.count.toString() + "x"
                it.tvBpPrice.text = itemData.budgetPay.price
                it.clBpHandler.visibility = View.VISIBLE
            } else {
                it.clBpHandler.visibility = View.GONE
            }

            // Falls back to a one-element list holding an empty string, so the carousel still gets
            // one item when the product has no images.
            var imageList: List<String> = arrayListOf<String>("")
            if (itemData?.images.isNullOrEmpty().not()) {
                imageList = itemData?.images!!
            }
            val carouselAdapter = RoaMiniPdpImageAdapter(requireContext(), imageList);

            it.rvProdctImages.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            carouselAdapter.setMatchesItemClickListener(object :
                RoaMiniPdpImageAdapter.RoaProductImageClickListener {
                override fun onProductImageClick(
                    position: Int,
                    item: String,
                    imageList: List<String>
                ) {

                    // Builds the full-screen media list from the carousel's images. Only the
                    // tapped position is flagged true; for example, tapping index 2 of 4 gives
                    // false, false, true, false.
                    var listMEdiaItems = ArrayList<MediaListItem>()
                    var index = 0


                    imageList.forEach { medieItem ->
                        listMEdiaItems.add(
                            MediaListItem(
                                "image",
                                medieItem,
                                position == index
                            )
                        )
                        index++
                    }
                    var dataModelForFullView = MediaListData(listMEdiaItems)

                    redirectToFullScreenView(dataModelForFullView)
                }
            })

            it.rvProdctImages.adapter = carouselAdapter

        }


    }

    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse) {
        Constants.instance?.cancelProgressDialog()
        if (likeListResponse.status) showCustomSnackBarMessage(
            getString(R.string.item_added_to_likelist),
            R.drawable.iv_wishlist_icon, this, _binding.toastAnchorView
        )
    }

    private fun handleGetCartInformation(_getCartInformation: CartInformationResponse) {

        // A null cart payload leaves the badge and the saved count as they were.
        if (_getCartInformation.getCartInformation != null) {
            (activity as MainActivity).updateCartDetailsForHomePageSlot(_getCartInformation.getCartInformation)
            context?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.CARTTOTALPRODUCT,
                    _getCartInformation.getCartInformation.orderSummary.totalProduct,
                    it
                )
            }
            (activity as MainActivity).setMCartItemCount(
                _getCartInformation.getCartInformation.orderSummary.totalProduct.toInt()
            )
            (activity as MainActivity).setupBadge()

        }

    }

    /**
     * Uses "" as the cart id when none has been saved yet.
     */
    private fun loadCartInfoApi() {
        livetvHomeViewmodel.callGetCartInfo(
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.CARTID, "", context
            ) as String
        )
    }


    private var addToBagChangeStateHandler: Handler? = null

    private fun handleProductAddToCartResponse(_addToCartResponse: AddtoCartResponse) {
        Constants.instance?.cancelProgressDialog()
        // State 1 marks "Added To Bag" and state 2 marks "View Cart". Only the just-added item
        // shows state 1; the previously added one is moved to state 2.
        if (_addToCartResponse.addToCartInformation != null && (_addToCartResponse?.addToCartInformation?.status == true)) {
            val msgToShow =
                if (isSubscriptionsAdded) getString(R.string.subscriptions_added_to_bag)
                else getString(R.string.item_hasbeen_added_your_bag)
            // Reset after every success, so the subscription wording applies to one add only.
            isSubscriptionsAdded = false

            showCustomSnackBarMessage(
                msgToShow,
                R.drawable.add_bag_new_icon, this, _binding.toastAnchorView
            )
            if (changeAddToBagCTA(addToBagButtonClickedItemPosition, 1)) {
                //Make this product CTA state to show Added To Bag and save its position in actionButtonToChangeItemAddedPosition
                changeItemStateInLocalList(addToBagButtonClickedItemPosition, 1)

                //Make this previous button sate (which considered as "Added To Bag CTA") to Viee Cart state
                //but only below condition is true
                if (actionButtonToChangeItemAddedPosition != -1)
                {
                    changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
                    changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
                }

                //Now after successful CTA state change to show "View Cart"
                //Save the clicked products position (Which changed to show Added To Bag Now) to this position var, so that
                //after running of, 4 seconds handler (runnable) this Added To Bag become View Cart
                actionButtonToChangeItemAddedPosition = addToBagButtonClickedItemPosition
                //Make the CTA position again to -1, meaning no item clicked
                addToBagButtonClickedItemPosition = -1
                //Now runnable will decide whether or not to make the position to Added To Bag to View Cart by checking some condition.

                setRunnableForChangeStateCTA()

            }
        } else {
            // requireContext() throws once the fragment is detached. The catch drops the error
            // toast in that case instead of crashing.
            try {
                showCustomToastMessage(
                    _addToCartResponse?.error?.message ?: "" ,ContextCompat.getColor(requireContext(),
                    R.color.red_color),ContextCompat.getColor(requireContext(),
                    R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,requireContext()
                )
            }catch (e :Exception){

            }
        }

    }

    fun setToReachTopOnScreen() {
        _binding.rvHomeList.smoothScrollToPosition(0)
    }

    /**
     * The handler is created lazily on the main looper, so the runnable touches views on the UI
     * thread.
     */
    private fun setRunnableForChangeStateCTA() {
        if (addToBagChangeStateHandler == null) {
            addToBagChangeStateHandler = Handler(Looper.getMainLooper())
        }
        // Any pending run is removed before posting. Only one 4000 ms timer exists, and each new
        // add restarts the full 4 seconds.
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        addToBagChangeStateHandler?.postDelayed(_addToBagCTAStateChangeRunnable, 4000L)
    }

    /**
     * Returns false for -1, or when the position is out of range (the thrown exception is caught).
     * Callers update the local list only on true.
     */
    private fun changeAddToBagCTA(changeStateItemPosition: Int, newState: Int): Boolean {
        if (changeStateItemPosition == -1) return false
        try {
            // The state is changed on cloned items and the adapter gets the new list;
            // liveTvPageData itself is left unchanged here. This lets the two log lines below show
            // the old state next to the new one.
            val localLiveTvPageData = liveTvPageData.map { it.clone() }
            val clonedListData = ArrayList(localLiveTvPageData)

            val indexOneRelatedProduct: Boolean =
                (clonedListData.get(changeStateItemPosition).roaProductItem != null)
            if (indexOneRelatedProduct) {
                clonedListData.get(changeStateItemPosition).roaProductItem?.setCurrentAddToBagState(
                    newState
                )
            }
            LogDebugUtils.logDebug(
                "CTA_STATE",
                "For Old update  id= " + liveTvPageData.get(changeStateItemPosition).roaProductItem?.productInfo?.sku + "  state= " + liveTvPageData.get(changeStateItemPosition).roaProductItem?.currentAddToBagState + " }"
            )
            LogDebugUtils.logDebug(
                "CTA_STATE",
                "For New update  id= " + clonedListData.get(changeStateItemPosition).roaProductItem?.productInfo?.sku + "  state= " + clonedListData.get(
                    changeStateItemPosition
                ).roaProductItem?.currentAddToBagState + " }"
            )

            livetTvPageDataAdapter?.updateData(clonedListData)
        } catch (ex: Exception) {
            return false
        }
        return true
    }

    /**
     * Runs 4 seconds after the last successful add and moves that item from "Added To Bag" to
     * "View Cart".
     */
    private val _addToBagCTAStateChangeRunnable = Runnable {
        if (changeAddToBagCTA(
                actionButtonToChangeItemAddedPosition,
                2
            )//Previous clicked item to view cart
        ) changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
    }


    private fun handleProgramGuideResponse(_programGuideBase: ProgramGuideBase) {
        // Only the first program guide entry is used. An empty guide loads no products.
        if (_programGuideBase.programGuide.isEmpty().not()) {
            val liveTvShopAllItem =
                fetchShopAllProgramGuideItem(_programGuideBase.programGuide[0] as ProgramGuide)
            // Key made of the date and hour range joined by "_"; for example, date "D" and range
            // "H" give "D_H".
            start_to_endhour = liveTvShopAllItem.date + "_" + liveTvShopAllItem.startToEndHour
            // The product list always starts from page 1 for the shop-all slot.
            startToCallProductListApi(liveTvShopAllItem, 1)
        }


    }

    /**
     * Copies only the hour range and date from the given entry. All other fields are fixed to the
     * "Shop"/"All" values.
     */
    fun fetchShopAllProgramGuideItem(latestTopItem: ProgramGuide): ProgramGuide {
        return ProgramGuide(
            "Shop",
            latestTopItem.startToEndHour,
            "All",
            latestTopItem.date,
            "",
            false
        )
    }

    private fun startToCallProductListApi(
        programGuide: ProgramGuide,
        pageNo: Int
    ) {
        roaViewModel.callRoaProductListApiNew(
            programGuide.date,
            programGuide.startToEndHour, true, pageNo,
            "", "", "", 10
        )
    }
}
