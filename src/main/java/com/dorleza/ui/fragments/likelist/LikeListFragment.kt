/*
 * Shows the signed-in user's like list as a paged vertical list and handles the actions offered on
 * each row: opening a product, adding it to the bag, removing it, and asking to be told when it is
 * back in stock. The fragment registers as an Observer of its LikeListViewModel, sends requests
 * through it, and sorts every reply in update() by its type. Actions run as chains that pass
 * through update(). Add to bag goes product detail, then add to cart, then cart info, then a
 * reload of page 0. Stock alerts go email validation, then the inform request. Fields such as
 * page, loading, position and currentProductaddtocart carry state from one step of a chain to the
 * next.
 */
package com.dorleza.ui.fragments.likelist

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.LikeListFragmentBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.likelist.DeleteLikeListRequestModel
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.AddDeleteLikeListResponseModel
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.likelist.Product
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.likelist.LikeListAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.likelist.LikeListViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.Observable
import java.util.Observer

/**
 * The adapter calls back into this fragment through CartItemListListener, and the view model
 * pushes each API result into update(), so all UI changes after a request happen in that one
 * method.
 */
class LikeListFragment : BaseFragment(), Observer, LifecycleOwner, LikeListAdapter.CartItemListListener {
    /**
     * Holds the last cart reply that carried cart information; it is written in update() and not
     * read elsewhere in this class.
     */
    var cartInfoResponse: CartInformationResponse? = null
    /**
     * Set by onAddToBagClicked and read later when the product detail and add-to-cart replies
     * arrive; reading it before any add-to-bag tap throws, and the surrounding try blocks catch
     * that.
     */
    lateinit var currentProductaddtocart: Product
    /**
     * True from a successful add-to-cart until the next like-list page arrives, where it is reset.
     */
    var isadded = false
    var isremoved = false
    private lateinit var binding: LikeListFragmentBinding
    private lateinit var viewModel: LikeListViewModel
    var likeListResponseModel: LikeListResponseModel? = null
    /**
     * True means no pagination request is pending; the scroll listener sets it false before asking
     * for the next page, and every like-list reply or error sets it back to true.
     */
    private var loading = true
    /**
     * Blocks the scroll listener until the first like-list reply or error has arrived, so an early
     * idle scroll cannot start paging.
     */
    private var isFirstLoading = true
    /**
     * Index of the last page requested, starting at 0; a failed pagination request is rolled back
     * by one in the ErrorHandler branch.
     */
    private var page = 0
    private var lastpaginationOrders = 0
    /**
     * totalPages and currentPage are copied from each successful like-list reply and compared in
     * the scroll listener to decide whether more pages exist.
     */
    private var totalPages = 0
    private var currentPage = 0
    var likeListAdapter: LikeListAdapter? = null
    var productId: String? = null
    var productPrice: String? = null
    var productQyt: Int? = null
    /**
     * Row index recorded by remove and stock-alert taps; the removal reply deletes the item at
     * this index from likeListResponseModel.products.
     */
    var position = 0
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Built when an email is submitted and sent only after ValidateEmailResponseModel reports
     * success.
     */
    var informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel? = null
    private var isWarrantyChecked = false
    private var tjcPlusUser = false
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, viewGroup, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.like_list_fragment, viewGroup, false)
        // The observer must be added before the first request below, otherwise the page-0 reply
        // could reach no one.
        viewModel = LikeListViewModel(requireContext())
        navController = findNavController()
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        Constants.instance?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        // The fragment instance, and with it likeListResponseModel, can outlive its view, so any
        // list kept from an earlier view is emptied and paging restarts at page 0.
        likeListResponseModel?.products?.clear()
        page = 0
        viewModel.callLikeListInformationApi(0)
        val gridLayoutManager = GridLayoutManager(context, 1)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvLikeList.layoutManager = gridLayoutManager
        binding.rvLikeList.isNestedScrollingEnabled = false
        binding.rvLikeList.setHasFixedSize(true)
        likeListAdapter = context?.let { LikeListAdapter(it, activity) }
        binding.rvLikeList.adapter = likeListAdapter
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Both screen-view events read APP_UI_VERSION from the host, so the fragment must be
        // hosted by MainActivity or the cast throws.
        FirebaseEvents.logLikelistScreenView(firebaseAnalytic, (activity as MainActivity).APP_UI_VERSION)
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic, "LikeList", "LikeListFragment",
            (activity as MainActivity).APP_UI_VERSION
        )

        // Only the stored string "yes" sets the flag; the default empty string gives false.
        tjcPlusUser = (StoreSharedPrefData.INSTANCE
            .getPref(ApiUtils.TJCPLUSUSER, "", context) as String == "yes")
        binding.rvLikeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isFirstLoading)
                    return;
                // Paging runs only when the list is idle and cannot scroll further down. With
                // currentPage 1 and totalPages 3, for example, loading is cleared and page 2 is
                // asked for. If the last page is already shown and no request is pending, the
                // empty-list toast is shown instead.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (currentPage < totalPages && loading) {
                        binding.paginationContainerProgressbar.visibility = View.VISIBLE
                        loading = false
                        loadMoreData()
                    } else {
                        if (loading) {
                            Constants.instance?.cancelProgressDialog()
                            showCustomToastMessage(
                                getString(R.string.like_list_empty_msg),
                                ContextCompat.getColor(requireContext(), R.color.black),
                                ContextCompat.getColor(requireContext(), R.color.empty_shopping_bag_bg),
                                R.drawable.ic_empty_shopping_bag,
                                context
                            )
                        }
                    }
                }
            }

            // Reports to MainActivity whether the first row's placeholder is still visible, using
            // the first visible position and the adapter's first view holder.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemIndex =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                LogDebugUtils.logDebug("LikelistScrollingItem", firstVisibleItemIndex.toString())
                val productListViewHolder: LikeListAdapter.ViewHolder? =
                    (recyclerView.adapter as LikeListAdapter).fetchFirstItemViewHolder()
                // 0 while the first row's placeholder is on screen, otherwise 1
                if (firstVisibleItemIndex == 0) {
                    if (isViewOnScreen(productListViewHolder?.listItemPlaceHolder)) {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                } else {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                }
            }
        }
        )

        // Adds the journey step to a log entry that setLogsToUpload completes with the screen name
        // and stored email.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
            "track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)

        return binding.root
    }

    /**
     * Adds the screen name and the stored user email to the given object and hands it to
     * updateLogData; any exception, such as a failed cast of the stored preference, is swallowed
     * so logging cannot break the screen.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty(
                "screen",
                "LikeListFragment"
            )
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE
                    .getPref(ApiUtils.USEREMAIL, "", context) as String
            )

            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true when any part of the view is currently drawn on screen, as reported by
     * getGlobalVisibleRect; a missing view counts as not visible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val scrollBounds = Rect()
        return view.getGlobalVisibleRect(scrollBounds)
    }

    /**
     * Moves to the next page index and requests it; the reply is appended in update(), and an
     * error rolls the index back.
     */
    private fun loadMoreData() {
        page++
        lastpaginationOrders = 0
        viewModel.callLikeListInformationApi(page)
    }

    /**
     * Requests cart info for the stored cart id, empty if none is saved; the reply comes back to
     * update() as CartInformationResponse.
     */
    private fun gotoGetCart() {
        val cardID = StoreSharedPrefData.INSTANCE
            .getPref(ApiUtils.CARTID, "", context) as String
        viewModel.callGetCartInfo(cardID)
    }

    /**
     * Single entry point for every view-model reply. The branch is chosen by the runtime type of
     * the response, and any exception thrown while handling one cancels the progress dialog
     * instead of crashing.
     */
    override fun update(o: Observable?, response: Any?) {
        try {
            // A reply that signals an invalid password ends handling here, before any branch runs.
            if (checkInvalidPasswordAndRedirectToLogin(response)) {
                return
            }
            if (response is View) {
                // views need no handling
            } else if (response is ValidateEmailResponseModel) {
                // A failed validation puts the server message on the email field the adapter last
                // exposed. A successful one sends the stock-alert request built in
                // onSubmitEmailAvailability.
                if (response.status == false) {
                    Constants.instance?.cancelProgressDialog()
                    if (response.error?.message != null) {
                        likeListAdapter?.currentEmailInputField?.error = response.error.message
                        likeListAdapter?.currentEmailInputField?.setErrorIconDrawable(null)
                    }
                } else if (response.status == true) {
                    informItemAvailabilityRequestModel?.let {
                        viewModel.startRequestInformAvailabilityByEmailAPI(it)
                    }
                }
            } else if (response is LikeListResponseModel) {
                isFirstLoading = false
                // A reply with products is a page of data; a null product list means an error,
                // handled in the else branch below.
                if (response.products != null) {
                    binding.likelistEmpty.visibility = View.GONE
                    binding.rvLikeList.visibility = View.VISIBLE

                    // Page 0 replaces the held model, so a reload after an add-to-cart starts over
                    // from the server's first page.
                    if (page == 0) {
                        likeListResponseModel = response
                    }

                    loading = true
                    // Each product of this page gets the stored user email as userName before it
                    // is shown.
                    for (i in 0 until response.products.size) {
                        response.products[i].userName =
                            StoreSharedPrefData.INSTANCE
                                .getPref(ApiUtils.USEREMAIL, "", context) as String

                    }
                    if (page == 0) {
                        // On the first page the progress dialog is dismissed one second later
                        // rather than at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.rvLikeList.visibility = View.VISIBLE
                            Constants.instance?.cancelProgressDialog()
                        }, 1000)
                        likeListAdapter!!.addData(likeListResponseModel!!.products)
                    } else {
                        // Later pages are appended to the held list, and the whole accumulated
                        // list is passed to the adapter again.
                        for (i in response.products) {
                            likeListResponseModel!!.products.add(i)
                        }

                        likeListAdapter!!.addData(likeListResponseModel!!.products)
                    }
                    likeListAdapter!!.setOnItemClickListener(this)
                    likeListAdapter!!.notifyDataSetChanged()
                    // The dialog is cancelled on either branch; only the isadded reset differs.
                    if (isadded) {
                        Constants.instance?.cancelProgressDialog()
                        isadded = false
                    }
                    else {
                        Constants.instance?.cancelProgressDialog()
                    }

                    binding.paginationContainerProgressbar.visibility = View.GONE
                    // Updating these after every page lets the scroll listener stop asking once
                    // currentPage reaches totalPages.
                    totalPages = response.totalPages
                    currentPage = response.currentPage
                } else {
                    binding.paginationContainerProgressbar.visibility = View.GONE
                    Constants.instance?.cancelProgressDialog()
                    // Clearing the pending flag on errors lets a later scroll retry paging.
                    loading = true
                    if (response.error != null) {
                        // A login error code sends the user to the login screen. The code "M3024"
                        // marks the like list as empty and shows the empty view; a reply with no
                        // error object only gets a generic toast.
                        if (response.error.code == ApiUtils.LOGINERRORCODE) {
                            navController.navigate(R.id.loginFragment)
                        } else if (response.error.code == "M3024") {
                            Constants.likebool = true
                            binding.likelistEmpty.visibility = View.VISIBLE
                            binding.rvLikeList.visibility = View.GONE

                        }
                    } else {
                        showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                    }
                }
            } else if (response is CartInformationResponse) {
                // On success the cart count is saved, pushed to MainActivity's badge and home-page
                // slot, and the like list is reloaded from page 0.
                if (response.getCartInformation != null) {
                    (activity as MainActivity).updateCartDetailsForHomePageSlot(response.getCartInformation)
                    cartInfoResponse = response
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.CARTTOTALPRODUCT,
                        response.getCartInformation.orderSummary.totalProduct,
                        requireContext()
                    )
                    (activity as MainActivity).mCartItemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                    (activity as MainActivity).setupBadge()
                    // After the cart information is saved, the like list is requested again from
                    // the first page.
                    page = 0
                    viewModel.callLikeListInformationApi(page)
                } else if (response.error != null) {
                    if (response.error.code == ApiUtils.LOGINERRORCODE) {
                        navController.navigate(R.id.loginFragment)
                    } else if (response.error.code == "M3009") {
                        Constants.instance?.showProgressDialog(
                            context,
                            context?.resources?.getString(R.string.progressmsg)
                        )
                        StoreSharedPrefData.INSTANCE.clearCartId()
                        StoreSharedPrefData.INSTANCE
                            .savePrefValue(ApiUtils.CARTTOTALPRODUCT, 0L, requireContext())
                        (activity as MainActivity).mCartItemCount = 0
                        (activity as MainActivity).setupBadge()
                        page = 0
                        viewModel.callLikeListInformationApi(page)
                    }
                }
            } else if (response is AddtoCartResponse) {
                // A missing status counts as failure: only a fail event is logged, plus an error
                // event when an error object is present.
                if (response.addToCartInformation?.status != null) {
                    if (response.addToCartInformation.status) {
                        // Uses the quantity recorded at the add-to-bag tap, so this event is
                        // skipped when that product had no quantity.
                        if (productQyt != null) {
                            FirebaseAnalyticsClass.passKeyAnalytics(
                                "item_id",
                                "quantity",
                                "add_to_cart",
                                productId.toString(),
                                productQyt!!.toLong()
                            )
                        }
                        // Analytics only: a price that cannot be parsed throws here, and the catch
                        // skips the events without stopping the success handling below.
                        try {
                            val productPrice =
                                currentProductaddtocart.price?.current!!.replace("\u00A3", "")
                            val totalamount =
                                (currentProductaddtocart.qty * productPrice.toFloat()).toFloat()
                            val parems: ArrayList<Bundle> = ArrayList()
                            val bundle = Bundle()
                            bundle.putString("quantity", currentProductaddtocart.qty.toString())
                            bundle.putString("item_id", currentProductaddtocart.sku)
                            bundle.putString("item_name", currentProductaddtocart.name)
                            bundle.putString("item_category", currentProductaddtocart.articleType)
                            bundle.putString("item_variant", "")
                            bundle.putString("currency", "GBP")
                            bundle.putString(
                                "item_brand",
                                currentProductaddtocart.articleType
                            )
                            bundle.putDouble("price", productPrice.toDouble())

                            parems.add(bundle)
                            FirebaseEvents.logAddToCartEvent(
                                firebaseAnalytic,
                                parems,
                                totalamount,
                                currentProductaddtocart.sku.toString(),
                                currentProductaddtocart.name.toString(),
                                currentProductaddtocart.price?.current.toString(),
                                (activity as MainActivity).APP_UI_VERSION
                            )
                            logAddToCartEvent(
                                currentProductaddtocart.sku,
                                currentProductaddtocart.qty,
                                currentProductaddtocart.price!!.current
                            )
                        } catch (e: Exception) {
                        }
                        Constants.instance?.cancelProgressDialog()

                        showCustomToastMessage(
                            getString(R.string.item_added_bag),
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_shoppin_bag_added,
                            context
                        )
                        // The flag and the cart request start the next steps: the cart reply
                        // reloads page 0, and that page's arrival resets isadded.
                        isadded = true
                        gotoGetCart()
                    } else {
                        FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                        Constants.instance?.cancelProgressDialog()
                        if (response.error != null)
                            showCustomToastMessage(
                                response.error.message.toString(),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                    }
                } else {
                    FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                    if (response.error != null) {
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "" + response.error.message!!,
                            "" + response.error.code!!,
                            "like_add_to_cart_error",
                            "add_to_cart_error"
                        )
                    }
                }
            } else if (response is AddDeleteLikeListResponseModel) {
                // Removes the row at the index recorded by onRemoveItemClicked and gives the
                // shortened list to the adapter; the !! throws when no like list has been loaded
                // yet, which the outer catch handles.
                if (likeListResponseModel?.products!!.isNotEmpty()) {
                    likeListResponseModel!!.products.removeAt(position)
                    likeListAdapter!!.addData(likeListResponseModel!!.products)
                }

                // The header like counter shows totalLikelist as held in the model, and it is
                // hidden once the local list is empty.
                if (likeListResponseModel?.products!!.isNotEmpty()) {
                    (activity as MainActivity).activityBinding.likecount.visibility =
                        View.VISIBLE
                    (activity as MainActivity).activityBinding.likecount.text =
                        likeListResponseModel?.totalLikelist!!.toString()
                } else {
                    (activity as MainActivity).activityBinding.likecount.visibility =
                        View.GONE
                }
                likeListAdapter!!.notifyDataSetChanged()
                // An empty adapter swaps the list for the empty view and sets Constants.likebool,
                // as the "M3024" error does.
                if (likeListAdapter!!.itemCount == 0) {
                    Constants.likebool = true
                    binding.likelistEmpty.visibility = View.VISIBLE
                    binding.rvLikeList.visibility = View.GONE
                } else {
                    binding.likelistEmpty.visibility = View.GONE
                    binding.rvLikeList.visibility = View.VISIBLE
                }
                Constants.instance?.cancelProgressDialog()

                showCustomToastMessage(
                    getString(R.string.like_list_remove_err_msg),
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,

                    context
                )
            } else if (response is InformItemAvailabilityResponseModel) {
                Constants.instance?.cancelProgressDialog()
                // The success toast is shown only when the status is true and the server message
                // is non-empty; otherwise the error, if present, is shown as text.
                if (response.cartInformInformation.status == true && response.cartInformInformation.message?.isNotEmpty() == true) {
                    showCustomToastMessage(
                        response.cartInformInformation.message,
                        resources.getColor(R.color.black),
                        resources.getColor(R.color.all_toast_bg),
                        R.drawable.ic_succes_toast,
                        context
                    )
                } else {
                    if (response.error != null)
                        showCustomToastMessage(
                            response.error.toString(),
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                }
            } else if (response is ProductDetailInformationResponse) {
                // Second step of add-to-bag: the SKU from the product detail reply and the stored
                // cart id go to the add-to-cart request, together with the original and warranty
                // flags and the quantity of the product kept by onAddToBagClicked.
                try {
                    productId =
                        response.productDetailInformation.productInfo.sku
                    val cardID = StoreSharedPrefData.INSTANCE
                        .getPref(ApiUtils.CARTID, "", context) as String
                    viewModel.callAddtoCartInformationApi(
                        cardID,
                        0,
                        false,
                        currentProductaddtocart.isOriginalProduct!!,
                        currentProductaddtocart.isWarrantyEligible,
                        false,
                        productId!!,
                        currentProductaddtocart.qty,
                        0,
                        0,
                        0.0,
                        "null"
                    )
                } catch (e: Exception) {
                    // Any failure, including a null isOriginalProduct or an unset
                    // currentProductaddtocart, only dismisses the dialog; no add-to-cart request
                    // is sent.
                    Constants.instance?.cancelProgressDialog()
                }
            } else if (response is ErrorHandler) {
                isFirstLoading = false
                Constants.instance?.cancelProgressDialog()
                binding.paginationContainerProgressbar.visibility = View.GONE
                // If a pagination request was pending, the page index goes back one so the same
                // page can be requested again.
                if (!loading) {
                    page--
                    loading = true
                }
                val isStringError = response.error is String

            }
        } catch (e: Exception) {
            Constants.instance?.cancelProgressDialog()
        }
    }

    /**
     * Passes the product's SKU in both of the first two arguments and its name in the third, with
     * the other arguments left empty. A null product throws inside the try and is ignored.
     */
    override fun onProductClicked(position: Int, currentProduct: Product?) {
        try {
            navController.safeNavigate(
                LikeListFragmentDirections.actionLikeListFragmentToProductDetailFragment(
                    currentProduct!!.sku,
                    currentProduct.sku,
                    currentProduct.name, "", "", "", "", "", "", ""
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Navigates only when the current destination defines the action. A second tap made after the
     * screen has already left this destination is ignored instead of throwing.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * First step of add-to-bag: keeps the product, its SKU and quantity, then requests product
     * details; update() continues the chain when that reply arrives.
     */
    override fun onAddToBagClicked(position: Int, currentProduct: Product?) {
        try {
            Constants.instance?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            productId = currentProduct?.sku.toString()
            productQyt = currentProduct?.qty
            currentProductaddtocart = currentProduct!!
            viewModel.callProductDetailInformationApi(currentProduct.sku.toString())


        } catch (e: Exception) {
            Constants.instance?.cancelProgressDialog()
        }
    }

    /**
     * Stores the row index for the removal reply and sends a delete request. Empty or null list
     * and item ids are sent as empty strings, and a null product throws before any request because
     * of the !!.
     */
    override fun onRemoveItemClicked(position: Int, currentProduct: Product?) {
        this.position = position
        Constants.instance?.showProgressDialog(
            requireActivity(),
            resources.getString(R.string.progressmsg)
        )
        val productListId =
            if (TextUtils.isEmpty(likeListResponseModel?.productListId)) "" else likeListResponseModel?.productListId
        val productId =
            if (TextUtils.isEmpty(currentProduct?.itemId)) "" else currentProduct?.itemId
        val plid =
            if (TextUtils.isEmpty(likeListResponseModel?.plid)) "" else likeListResponseModel?.plid
        val productOwner = currentProduct!!.id
        val deleteLikeListRequestModel = DeleteLikeListRequestModel(
            productListId,
            productId,
            plid,
            productOwner
        )
        viewModel.callRemoveLikeListApi(deleteLikeListRequestModel)
    }

    /**
     * Builds the stock-alert request first, then checks the network and validates the email with
     * the "OOS" tag. A null email sends nothing and shows no dialog; the alert itself is sent from
     * update() after validation succeeds.
     */
    override fun onSubmitEmailAvailability(position: Int, currentProduct: Product?, email: String?) {
        this.position = position
        informItemAvailabilityRequestModel =
            InformItemAvailabilityRequestModel(email, currentProduct?.sku)
        if (Constants.instance?.isNetworkAvailable(context)!!) {
            if (email != null) {
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                viewModel.callValidateEmail(email, "OOS")
            }
        } else {
            Constants.instance?.showToastMessage(
                resources.getString(R.string.network_msg),
                context
            )
        }


    }

    /**
     * Requests page 0 through the view model passed in rather than this fragment's own, and leaves
     * page and the held list unchanged.
     */
    fun checkfromMAinactivty(viewModel: LikeListViewModel) {
        viewModel.callLikeListInformationApi(0)
    }

    /**
     * Configures the shared header for this screen each time it resumes and refreshes the cart
     * count from stored data.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)!!.setHeaderSectionForShoppingBag()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("LIKE LIST")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
        Constants.instance?.updateCartCount(requireContext())
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its data is loaded in onCreateView.
         */
        fun newInstance(): LikeListFragment {
            return LikeListFragment()
        }
    }
}
