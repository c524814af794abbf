package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyBudgetPay
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyPrice
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionMlaArrayAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionSizeArrayAdapter
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import java.util.ArrayList
import java.util.Observer
import kotlin.jvm.internal.Ref

class LiveTvNewFragment() : BaseFragment(),
    CustomViewCOALiveTv.LiveTvClickListener,
    Observer,
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    RoaProductClickListener,
    BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    VideoMutePlay,
    ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {

    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null

    /**
     * Holds the frequencies of the sheet shown last, with one-time buy first.
     */
    private val _psFrequencyList = arrayListOf<SubscriptionFrequency>()

    private fun showBottomSheetProductMiniPdp(
        productItemPostion: Int,
        productItem: Product?
    ) {
        // selected indexes are shared with the spinner listeners and the CTA click
        val selectedSizeIndex = Ref.IntRef()
        // -1 means nothing is picked yet. Real choices start at 1 because index 0 of each spinner
        // list is the "Select" placeholder.
        selectedSizeIndex.element = -1
        val selectedVariationIndex = Ref.IntRef()
        selectedVariationIndex.element = -1

        // initiate spinnner model list
        val recentlyMlaValueList = ArrayList<RecentlyMlaValue>()
        val recentlySizeValueList = ArrayList<RecentlySizeValue>()

        val inflater: LayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetProductDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_product_details,
            null,
            false
        )
        bottomSheetProductDetailsDialog =
            context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        bottomSheetProductDetailsDialog?.window?.setDimAmount(0.8f)
        // The sheet opens fully expanded instead of at peek height.
        bottomSheetProductDetailsDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetProductDetailsDialog?.onSaveInstanceState()?.clear()

        bottomSheetProductDetailsBinding?.also { _miniPdpBinding ->
            bottomSheetProductDetailsDialog?.setContentView(_miniPdpBinding.root)

            _miniPdpBinding.rvProdctImages.addOnScrollListener(ImagesScrollListener(_miniPdpBinding))

            _miniPdpBinding.ivClosealert.setOnClickListener {
                bottomSheetProductDetailsDialog?.dismiss()
            }

            // Tapping the outer container dismisses the sheet, the same as the close icon.
            _miniPdpBinding.clBottomsheetPrdDetails.setOnClickListener {
                bottomSheetProductDetailsDialog?.dismiss()
            }

            bottomSheetProductDetailsDialog?.setOnShowListener {
            }

            if (productItem != null) {
                val productInfo = productItem.productInfo

                // The per-product maximum comes from the product quantity. It falls back to 15
                // when productInfo or qty is null.
                roaMaximumQtyValues = productInfo?.qty?.toInt() ?: 15

                _miniPdpBinding.tvProductTitle.text = productInfo?.name
                _miniPdpBinding.tvPrice.text = productInfo?.price?.current

                // images
                _miniPdpBinding.rvProdctImages.also {
                    val productImageList = arrayListOf<String>()
                    // A single blank entry, used only when the product has no images, so the strip
                    // always gets at least one item.
                    productImageList.add("")
                    val productImageAdapter = RoaMiniPdpImageAdapter(
                        requireContext(),
                        productInfo?.images?.takeIf {
                            images -> images.isNotEmpty()
                        } ?: productImageList
                    )
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    productImageAdapter.setMatchesItemClickListener(
                        object : RoaMiniPdpImageAdapter.RoaProductImageClickListener {
                            override fun onProductImageClick(
                                position: Int,
                                item: String,
                                imageList: List<String>
                            ) {
                                // Keeps the strip's order and flags only the tapped image. For
                                // example, position 2 of 4 gives false, false, true, false.
                                val list: MutableList<MediaListItem> = mutableListOf()
                                imageList.forEachIndexed { index, url ->
                                    list.add(MediaListItem("image", url, index == position))
                                }
                                val mediaListData = MediaListData(list)
                                redirectToFullScreenView(mediaListData)
                            }
                        }
                    )
                    it.adapter = productImageAdapter
                }

                // buget pay
                val budgetPay = productInfo?.budgetPay
                // The budget-pay row is shown only when status is true and price is non-empty. A
                // count of 3 is displayed as "3x".
                if (budgetPay != null && budgetPay.status && budgetPay.price != "") {
                    _miniPdpBinding.tvBpCount.text = budgetPay.count.toString() + "x"
                    _miniPdpBinding.tvBpPrice.text = budgetPay.price
                    _miniPdpBinding.clBpHandler.visibility = View.VISIBLE
                } else {
                    _miniPdpBinding.clBpHandler.visibility = View.GONE
                }

                // size options
                val sizes = productInfo?.sizes
                // All four option views are shown or hidden together, and only for a non-empty
                // size list.
                if (productInfo != null && sizes != null && sizes.isNotEmpty()) {
                    _miniPdpBinding.cvVariationOptions.visibility = View.VISIBLE
                    _miniPdpBinding.llVariationHandler.visibility = View.VISIBLE
                    _miniPdpBinding.tvSelectedOptionValue.visibility = View.VISIBLE
                    _miniPdpBinding.tvSelectedOptionTxt.visibility = View.VISIBLE

                    //size data
                    recentlySizeValueList.clear()
                    // Index 0 is a "Select" placeholder, so each real size sits one position later
                    // here than in sizes: sizes[0] is entry 1.
                    recentlySizeValueList.add(RecentlySizeValue("Select", "", "", "", true, "", "", requireContext(), false))
                    // Null details count as false, so every size gets true for this flag unless
                    // missed-auction details are present.
                    val missedAuction =
                        productItem.mLAMissedAuctionDetails?.isNotEmpty()
                    sizes.forEach {
                        recentlySizeValueList.add(
                            RecentlySizeValue(
                                it.label ?: "",
                                it.auctionCode ?: "",
                                it.sku ?: "",
                                it.price ?: "",
                                it.productAvailability,
                                it.image ?: "",
                                it.name ?: "",
                                requireContext(),
                                !(missedAuction ?: false),
                                it.qty.toInt()
                            )
                        )
                    }
                    val recentlySelectOptionSizeArrayAdapter =
                        RecentlySelectOptionSizeArrayAdapter(
                            requireContext(),
                            R.layout.select_option_item,
                            list = recentlySizeValueList
                        )

                    val missedAuctionList = productItem.mLAMissedAuctionDetails
                    // Missed-auction details switch to a two-step choice, first a size and then a
                    // variation. Without them a single size spinner is shown.
                    if (missedAuctionList != null && missedAuctionList.isNotEmpty()) {
                        _miniPdpBinding.rlSizeGLA.visibility = View.VISIBLE
                        _miniPdpBinding.rlVariationsGLA.visibility = View.VISIBLE
                        _miniPdpBinding.rlSizeMLA.visibility = View.GONE

                        // The same size adapter backs whichever size spinner is shown.
                        _miniPdpBinding.spinnerSizeGLA.adapter =
                            recentlySelectOptionSizeArrayAdapter

                        // create variation adapter
                        recentlyMlaValueList.clear()
                        val recentlySelectOptionMlaArrayAdapter =
                            RecentlySelectOptionMlaArrayAdapter(
                                requireContext(),
                                R.layout.select_option_item,
                                list = recentlyMlaValueList
                            )
                        _miniPdpBinding.spinnerSizeGLA.onItemSelectedListener =
                            GlaSizeItemSelectedListener(
                                _miniPdpBinding,
                                selectedSizeIndex,
                                this@LiveTvNewFragment,
                                recentlySizeValueList,
                                recentlyMlaValueList,
                                productItem,
                                recentlySelectOptionMlaArrayAdapter
                            )


                        // The variation spinner also starts with a "Select" placeholder at index
                        // 0. It is added before the adapter is attached to spinnerVariationsGLA.
                        recentlyMlaValueList.add(
                            RecentlyMlaValue(
                                "",
                                "Select",
                                "",
                                "",
                                true,
                                requireContext()
                            )
                        )
                        _miniPdpBinding.spinnerVariationsGLA.adapter =
                            recentlySelectOptionMlaArrayAdapter
                        _miniPdpBinding.spinnerVariationsGLA.onItemSelectedListener =
                            GlaVariationItemSelectedListener(
                                _miniPdpBinding,
                                selectedVariationIndex,
                                recentlyMlaValueList,
                                this@LiveTvNewFragment,
                                recentlySizeValueList,
                                selectedSizeIndex
                            )
                    } else {
                        _miniPdpBinding.rlSizeGLA.visibility = View.GONE
                        _miniPdpBinding.rlVariationsGLA.visibility = View.GONE
                        _miniPdpBinding.rlSizeMLA.visibility = View.VISIBLE

                        _miniPdpBinding.spinnerSizeMLA.adapter =
                            recentlySelectOptionSizeArrayAdapter
                        // The size spinner carries only the size index; there is no variation
                        // index on this path.
                        _miniPdpBinding.spinnerSizeMLA.onItemSelectedListener =
                            MlaSizeItemSelectedListener(
                                _miniPdpBinding,
                                selectedSizeIndex,
                                recentlySizeValueList,
                                this@LiveTvNewFragment
                            )
                    }
                } else {
                    _miniPdpBinding.cvVariationOptions.visibility = View.GONE
                    _miniPdpBinding.llVariationHandler.visibility = View.GONE
                    _miniPdpBinding.tvSelectedOptionValue.visibility = View.GONE
                    _miniPdpBinding.tvSelectedOptionTxt.visibility = View.GONE
                }

                // check if subscription is valid or not
                val subscriptionInfo = productInfo?.subscriptionInfoROA

                if (productInfo != null && subscriptionInfo != null) {
                    if (subscriptionInfo.size > 0) {
                        // With subscription options the sheet skips the collapsed state and the
                        // inner container gets the fixed _425sdp height. Otherwise it wraps its
                        // content and only a small bottom padding is added.
                        bottomSheetProductDetailsDialog?.behavior?.skipCollapsed = true
                        val bsInnerHeight = requireContext().resources.getDimension(R.dimen._425sdp)
                        _miniPdpBinding.clBottomsheetPrdDetailsInner.layoutParams.height =
                            bsInnerHeight.toInt()
                        val mList = arrayListOf<SubscriptionFrequency>()
                        _miniPdpBinding.cvPSFrequency.visibility = View.VISIBLE
                        _miniPdpBinding.cvPsFrequencySeperator.visibility = View.VISIBLE
                        val priceStruct = SubscriptionFrequencyPrice(
                            productInfo.price?.original,
                            productInfo.price?.current
                        )
                        val budgetPayStruct = SubscriptionFrequencyBudgetPay(
                            productInfo.budgetPay?.count?.toInt(),
                            productInfo.budgetPay?.price,
                            productInfo.budgetPay?.status
                        )
                        // "One time buy" is always entry 0, built from the product's own price and
                        // budget pay, so the subscription frequencies start at index 1.
                        mList.add(
                            SubscriptionFrequency(
                                getString(R.string.one_time_buy),
                                null, null, null,
                                1, 1, null, budgetPayStruct, priceStruct
                            )
                        )
                        // Sets recommend to 0 on the incoming subscription objects themselves, not
                        // on copies, before they are added after the one-time entry.
                        subscriptionInfo.forEach {
                            it.recommend = 0
                        }
                        mList.addAll(subscriptionInfo)

                        // Replaced rather than appended, so reopening the sheet keeps only the
                        // entries for the product now shown.
                        this._psFrequencyList.clear()
                        _psFrequencyList.addAll(mList)

                        _miniPdpBinding.cvPSFrequency.setFrequencyAdapter(
                            _list = mList,
                            this@LiveTvNewFragment,
                            isLiveTvSubs = true,
                        )
                    } else {
                        // An empty subscription list is laid out the same way as a missing one.
                        val paddingBottom =
                            requireContext().resources.getDimension(R.dimen._5sdp)
                        _miniPdpBinding.constLayoutScrollInner.setPadding(
                            _miniPdpBinding.constLayoutScrollInner.paddingLeft,
                            _miniPdpBinding.constLayoutScrollInner.paddingTop,
                            _miniPdpBinding.constLayoutScrollInner.paddingRight,
                            paddingBottom.toInt()
                        )
                        _miniPdpBinding.clBottomsheetPrdDetailsInner.layoutParams.height =
                            ConstraintLayout.LayoutParams.WRAP_CONTENT

                        _miniPdpBinding.cvPSFrequency.visibility = View.GONE
                        _miniPdpBinding.cvPsFrequencySeperator.visibility = View.GONE
                    }
                } else {
                    val paddingBottom = requireContext().resources.getDimension(R.dimen._5sdp)
                    _miniPdpBinding.constLayoutScrollInner.setPadding(
                        _miniPdpBinding.constLayoutScrollInner.paddingLeft,
                        _miniPdpBinding.constLayoutScrollInner.paddingTop,
                        _miniPdpBinding.constLayoutScrollInner.paddingRight,
                        paddingBottom.toInt()
                    )
                    _miniPdpBinding.clBottomsheetPrdDetailsInner.layoutParams.height =
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    _miniPdpBinding.cvPSFrequency.visibility = View.GONE
                    _miniPdpBinding.cvPsFrequencySeperator.visibility = View.GONE
                }

                // quantity module clicks
                var imbDecrease = _miniPdpBinding.imbDecrease
                var imbIncrease = _miniPdpBinding.imbIncrease
                var tvQuantity = _miniPdpBinding.tvQuantity
                // Sets the button state for the starting quantity before any click.
                setEnableDisableBGColorForButton(imbDecrease, imbIncrease, tvQuantity)
                _miniPdpBinding.imbIncrease.setOnClickListener {
                    // Increase does nothing while this check fails. Decrease has no such check.
                    if (!checkSelectTextCheckOnSizeVariants(_miniPdpBinding)) {
                        return@setOnClickListener
                    }
                    // Caps the maximum at the amount available for the cart before each step. For
                    // example, a maximum of 15 with 4 available becomes 4.
                    if (roaMaximumQtyValues > roaMaximumAvailableQtyForAddToCart) {
                        roaMaximumQtyValues = roaMaximumAvailableQtyForAddToCart
                    }
                    // Shows "1" whenever the calculation returns null.
                    _miniPdpBinding.tvQuantity.text = quantityCalculation(
                        productInfo!!.qty.toInt(),
                        "increase",
                        _miniPdpBinding.imbDecrease,
                        _miniPdpBinding.imbIncrease,
                        _miniPdpBinding.tvQuantity
                    ) ?: "1"
                    // tvQuantityValue always mirrors tvQuantity after each step.
                    _miniPdpBinding.tvQuantityValue.text = _miniPdpBinding.tvQuantity.text
                    imbDecrease = _miniPdpBinding.imbDecrease
                    imbIncrease = _miniPdpBinding.imbIncrease
                    tvQuantity = _miniPdpBinding.tvQuantity
                    setEnableDisableBGColorForButton(imbDecrease, imbIncrease, tvQuantity)
                }

                _miniPdpBinding.imbDecrease.setOnClickListener {
                    _miniPdpBinding.tvQuantity.text = quantityCalculation(
                        productInfo!!.qty.toInt(),
                        "decrease",
                        _miniPdpBinding.imbDecrease,
                        _miniPdpBinding.imbIncrease,
                        _miniPdpBinding.tvQuantity
                    ) ?: "1"
                    _miniPdpBinding.tvQuantityValue.text = _miniPdpBinding.tvQuantity.text
                    imbDecrease = _miniPdpBinding.imbDecrease
                    imbIncrease = _miniPdpBinding.imbIncrease
                    tvQuantity = _miniPdpBinding.tvQuantity
                    setEnableDisableBGColorForButton(imbDecrease, imbIncrease, tvQuantity)
                }


                // CTA click
                _miniPdpBinding.btLiveBidNow.setOnClickListener {
                    // The handler gets the shared index holders and the option lists, so it reads
                    // whatever the spinners selected after this method has returned.
                    `showBottomSheetProductMiniPdp$lambda$42$lambda$40$lambda$39`(
                        _miniPdpBinding,
                        this,
                        productItem,
                        selectedVariationIndex,
                        recentlyMlaValueList,
                        selectedSizeIndex,
                        recentlySizeValueList,
                        productItemPostion,
                        it
                    )
                }
            }
        }
        // Set before show so that every dismissal, by icon, container or back, drops the binding.
        bottomSheetProductDetailsDialog?.setOnDismissListener {
            // The next call inflates a fresh binding.
            bottomSheetProductDetailsBinding = null
        }
        bottomSheetProductDetailsDialog?.show()
    }

    /**
     * Set each time a sheet opens and lowered on increase clicks.
     */
    internal var roaMaximumQtyValues = 0
    /**
     * The upper bound for roaMaximumQtyValues on each increase. It stays 0 until assigned.
     */
    private var roaMaximumAvailableQtyForAddToCart = 0

}
