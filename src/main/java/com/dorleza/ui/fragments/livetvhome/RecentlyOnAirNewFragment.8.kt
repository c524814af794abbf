package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionMlaArrayAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionSizeArrayAdapter
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.LogDebugUtils
import java.util.Observer
import kotlin.jvm.internal.Ref

class RecentlyOnAirNewFragment : BaseFragment(),
    Observer,
    BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener,
    RoaProductClickListener,
    RoaSwatchesAdapter.VariantOptionClickListener,
    VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    BaseFragment.CustomToastItemClickListener,
    SortbyAdapter.SortListItemClickListener {

    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    /**
     * This is the quantity limit for the product currently shown. It is overwritten from the
     * product's qty on each open.
     */
    internal var roaMaximumQtyValues: Int = 15
    /**
     * This is the upper cap applied to roaMaximumQtyValues when the quantity is increased.
     */
    private var roaMaximumAvailableQtyForAddToCart: Int = 9
    /**
     * This holds the frequencies last shown in the sheet, with one-time buy first.
     */
    private val _psFrequencyList = ArrayList<SubscriptionFrequency>()

    // Builds and shows the mini product details bottom sheet: it fills the product images, size and
    // variation pickers, subscription frequencies, and quantity buttons, then displays the dialog.
    private fun showBottomSheetProductMiniPdp(productItemPostion: Int, productItem: Product?) {

        LogDebugUtils.logDebug("RecentlyNewFragment", "showBottomSheetProductMiniPdp")


        // Selected positions shared with the spinner listeners and the bid button
        val selectedItemSpinner = Ref.IntRef()
        // -1 means nothing chosen yet. IntRef lets the spinner listeners and the bid button share
        // one mutable value, so a selection made after the sheet opens is seen when the button is
        // pressed.
        selectedItemSpinner.element = -1
        val selectedItemSpinnerVariations = Ref.IntRef()
        selectedItemSpinnerVariations.element = -1
        val listData: ArrayList<RecentlyMlaValue> = ArrayList()
        val listSize: ArrayList<RecentlySizeValue> = ArrayList()

        // Inflate the bottom sheet layout and create the dialog
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without a parent. It is attached to the dialog by setContentView
        // below.
        bottomSheetProductDetailsBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_product_details, null, false)

        // When context is null, no dialog is created, and every later dialog call here does
        // nothing.
        bottomSheetProductDetailsDialog = context?.let {
            BottomSheetDialog(
                it,
                R.style.SheetDialog
            )
        }

        bottomSheetProductDetailsDialog?.window?.setDimAmount(0.80f)
        // The sheet opens fully expanded rather than at its peek height.
        bottomSheetProductDetailsDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetProductDetailsDialog?.onSaveInstanceState()?.clear()

        bottomSheetProductDetailsBinding?.let { binding ->

            bottomSheetProductDetailsDialog?.setContentView(binding.root)

            //product image scroll tracker
            binding.rvProdctImages.addOnScrollListener(ProductImageScrollListener(binding))

            binding.ivClosealert.setOnClickListener { bottomSheetProductDetailsDialog?.dismiss() }
            // Tapping the outer container closes the sheet, the same as the close icon.
            binding.clBottomsheetPrdDetails.setOnClickListener { bottomSheetProductDetailsDialog?.dismiss() }

            bottomSheetProductDetailsDialog?.setOnShowListener {

            }

            if (productItem != null) {

                val productInfo = productItem.productInfo

                // This resets the limit for each product shown. A missing productInfo or qty falls
                // back to 15.
                roaMaximumQtyValues = productInfo?.qty?.toInt() ?: 15
                binding.tvProductTitle.text = productInfo?.name
                binding.tvPrice.text = productInfo?.price?.current

                val tmpList = ArrayList<String>()
                tmpList.add("")
                // A null or empty image list becomes a one-entry list, so the image adapter always
                // has at least one item.
                val images = productInfo?.images?.ifEmpty { tmpList } ?: tmpList

                val adapter = RoaMiniPdpImageAdapter(requireContext(), images)
                binding.rvProdctImages.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter.setMatchesItemClickListener(object :
                    RoaMiniPdpImageAdapter.RoaProductImageClickListener {
                    override fun onProductImageClick(position: Int, item: String, imageList: List<String>) {
                        val mediaItemList: ArrayList<MediaListItem> = arrayListOf()
                        // Only the tapped index is flagged, so the full-screen view gets exactly
                        // one initially selected item.
                        imageList.forEachIndexed { index, s ->
                            mediaItemList.add(MediaListItem("image", s, index == position))
                        }
                        redirectToFullScreenView(MediaListData(mediaItemList))
                    }

                })
                binding.rvProdctImages.adapter = adapter

                //BP Information
                val budgetPay = productInfo?.budgetPay
                // Budget pay shows only when its status is true and its price is non-empty. The
                // count gets an "x" suffix, so a count of 3 shows "3x".
                if(budgetPay != null && budgetPay.status && budgetPay.price !=""){
                    binding.tvBpCount.text = "".plus(budgetPay.count).plus("x")
                    binding.tvBpPrice.text = budgetPay.price
                    binding.clBpHandler.visibility = View.VISIBLE
                }else{
                    binding.clBpHandler.visibility = View.GONE
                }


                // Case 1:Check the  product has any varents or not?
                if (productInfo != null && !productInfo.sizes.isNullOrEmpty()) {
                    binding.cvVariationOptions.visibility = View.VISIBLE
                    binding.llVariationHandler.visibility = View.VISIBLE
                    binding.tvSelectedOptionValue.visibility = View.VISIBLE
                    binding.tvSelectedOptionTxt.visibility = View.VISIBLE

                    listSize.clear()
                    // This placeholder takes position 0, so each real size sits one position later
                    // than its index in productInfo.sizes.
                    listSize.add(RecentlySizeValue("Select", "", "", "", true, "", "", requireContext(), false))

                    // This is true only when there are no MLA missed-auction details, and every
                    // size row receives the same flag.
                    val displayAll = productItem.MLAMissedAuctionDetails.isNullOrEmpty()
                    // Add the sizes to the size list
                    productInfo.sizes.forEach {
                            listSize.add(
                            RecentlySizeValue(it.label ?: "",
                                it.auctionCode ?: "",
                                it.sku ?: "",
                                it.price ?: "",
                                it.productAvailability,
                                it.image ?: "",
                                it.name ?: "",
                                requireContext(),
                                displayAll,
                                it.qty.toInt()
                            ))
                    }

                    val sizeAdapter = RecentlySelectOptionSizeArrayAdapter(
                        requireContext(),
                        R.layout.select_option_item,
                        0,
                        listSize
                    )

                    //Check the  auction have a multiple lot qty or not?
                    if (!productItem.MLAMissedAuctionDetails.isNullOrEmpty()) {

                        binding.rlSizeGLA.visibility = View.VISIBLE
                        binding.rlVariationsGLA.visibility = View.VISIBLE
                        binding.rlSizeMLA.visibility = View.GONE
                        binding.spinnerSizeGLA.adapter = sizeAdapter


                        listData.clear()
                        val adapterVar = RecentlySelectOptionMlaArrayAdapter(
                            requireContext(),
                            R.layout.select_option_item,
                            0,
                            listData
                        )
                        //Add the code for onClick of spinner
                        binding.spinnerSizeGLA.onItemSelectedListener = SpinnerSizeGlaListener(binding, selectedItemSpinner, this@RecentlyOnAirNewFragment, listSize, listData, productItem, adapterVar)

                        // The "Select" entry is added to listData before the adapter is attached
                        // to the spinner, so it is the first row the variation spinner shows.
                        listData.add(
                            RecentlyMlaValue(
                                "",
                                "Select",
                                "",
                                "",
                                true,
                                requireContext()
                            )
                        )
                        binding.spinnerVariationsGLA.adapter = adapterVar

                        //Add the Onclick to Variation spinner
                        binding.spinnerVariationsGLA.onItemSelectedListener = SpinnerVariationsGlaListener(binding, selectedItemSpinnerVariations, listData, this@RecentlyOnAirNewFragment, listSize, selectedItemSpinner)

                    } else {

                        //Add the Sizes to Spinner

                        binding.rlSizeGLA.visibility = View.GONE
                        binding.rlVariationsGLA.visibility = View.GONE
                        binding.rlSizeMLA.visibility = View.VISIBLE
                        binding.spinnerSizeMLA.adapter = sizeAdapter


                        //Add the Onclick to Size spinner
                        binding.spinnerSizeMLA.onItemSelectedListener = SpinnerSizeMlaListener(binding, selectedItemSpinner, listSize, this@RecentlyOnAirNewFragment)
                    }
                } else {
                    binding.cvVariationOptions.visibility = View.GONE
                    binding.llVariationHandler.visibility = View.GONE
                    binding.tvSelectedOptionValue.visibility = View.GONE
                    binding.tvSelectedOptionTxt.visibility = View.GONE
                }


                // Case 2: Check the product has subscription info
                productInfo?.subscriptionInfoROA?.run {
                    if (this.size > 0) {

                        //Subscription Frequency
                        bottomSheetProductDetailsDialog?.behavior?.skipCollapsed = true
                        binding.clBottomsheetPrdDetailsInner.layoutParams.height = requireContext().resources
                            .getDimension(R.dimen._425sdp).toInt()
                        val frequencyList = ArrayList<SubscriptionFrequency>()
                        binding.cvPSFrequency.visibility = View.VISIBLE
                        binding.cvPsFrequencySeperator.visibility = View.VISIBLE

                        val subscriptionFrequencyPrice = SubscriptionFrequencyPrice(
                            productInfo.price?.original,
                            productInfo.price?.current,
                        )

                        /**
                         * Add one time buy to subscription info
                         */
                        frequencyList.add(
                            SubscriptionFrequency(
                                getString(R.string.one_time_buy),
                                isSelected = 1,
                                orderFrequencyOptionCode = 1,
                                budgetPay = SubscriptionFrequencyBudgetPay(
                                    productInfo.budgetPay?.count?.toInt(),
                                    productInfo.budgetPay?.price,
                                    productInfo.budgetPay?.status
                                ),
                                price = subscriptionFrequencyPrice
                            )
                        )

                        // This mutates the product's own frequency objects, so no entry stays
                        // marked as recommended, even if the sheet is opened again.
                        for (item in this) {
                            item.recommend = 0
                        }
                        frequencyList.addAll(this)
                        // This is replaced, not appended, so it always holds exactly the list just
                        // given to cvPSFrequency.
                        _psFrequencyList.clear()
                        _psFrequencyList.addAll(frequencyList)

                        binding.cvPSFrequency.setFrequencyAdapter(frequencyList, this@RecentlyOnAirNewFragment, true)

                    } else {

                        //Subscription Frequency- Product does not has a subscription
                        binding.constLayoutScrollInner
                            .setPadding(
                                binding.constLayoutScrollInner.paddingLeft,
                                binding.constLayoutScrollInner.paddingTop,
                                binding.constLayoutScrollInner.paddingRight,
                                requireContext().resources.getDimension(R.dimen._5sdp)
                                    .toInt()
                            )
                        // An empty subscription list is laid out the same way as a null one:
                        // wrap-content height, a _5sdp bottom padding, and the frequency views
                        // hidden.
                        binding.clBottomsheetPrdDetailsInner.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        binding.cvPSFrequency.visibility = View.GONE
                        binding.cvPsFrequencySeperator.visibility = View.GONE
                    }
                } ?: kotlin.run {

                    //Subscription Frequency- Product does not has a subscription
                    binding.constLayoutScrollInner
                        .setPadding(
                            binding.constLayoutScrollInner.paddingLeft,
                            binding.constLayoutScrollInner.paddingTop,
                            binding.constLayoutScrollInner.paddingRight,
                            requireContext().resources.getDimension(R.dimen._5sdp)
                                .toInt()
                        )
                    binding.clBottomsheetPrdDetailsInner.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding.cvPSFrequency.visibility = View.GONE
                    binding.cvPsFrequencySeperator.visibility = View.GONE
                }


                // Set the state of the increase and decrease buttons
                val imbDrdecreese = binding.imbDecrease
                val imbIncree = binding.imbIncrease
                val tvQuantity = binding.tvQuantity
                // This sets the initial button state before any tap, based on the quantity already
                // displayed.
                setEnableDisableBGColorForButton(imbDrdecreese, imbIncree, tvQuantity)


                //Quantity must be in between minimum and maximum
                binding.imbIncrease.setOnClickListener {

                    // Increasing is blocked until the size and variant check passes. Decreasing
                    // has no such check.
                    if (!checkSelectTextCheckOnSizeVariants(binding)) return@setOnClickListener

                    // Cap the quantity limit at the maximum allowed for add to cart
                    if (roaMaximumQtyValues > roaMaximumAvailableQtyForAddToCart) roaMaximumQtyValues = roaMaximumAvailableQtyForAddToCart

                    // If quantityCalculation returns null, the quantity falls back to "1".
                    binding.tvQuantity.text =
                        quantityCalculation(
                            productInfo!!.qty.toInt(),
                            "increase",
                            binding.imbDecrease,
                            binding.imbIncrease,
                            binding.tvQuantity
                        ) ?: "1"
                    // tvQuantityValue mirrors tvQuantity after every change.
                    binding.tvQuantityValue.text = binding.tvQuantity.text
                    setEnableDisableBGColorForButton(binding.imbDecrease, binding.imbIncrease, binding.tvQuantity)


                }
                binding.imbDecrease.setOnClickListener {
                    binding.tvQuantity.text =
                        quantityCalculation(
                            productInfo!!.qty.toInt(),
                            "decrease",
                            binding.imbDecrease,
                            binding.imbIncrease,
                            binding.tvQuantity
                        ) ?: "1"
                    binding.tvQuantityValue.text = binding.tvQuantity.text
                    setEnableDisableBGColorForButton(binding.imbDecrease, binding.imbIncrease, binding.tvQuantity)
                }


                //click listener for now and bid button click
                binding.btLiveBidNow.setOnClickListener {
                    // The live selection refs and lists are passed, not their current values, so
                    // the handler reads the state at the time of the tap.
                    showBottomSheetProductMiniPdpLambda(binding, this@RecentlyOnAirNewFragment, productItem, selectedItemSpinnerVariations, listData, selectedItemSpinner, listSize, productItemPostion, it)
                }
            }
        }

        bottomSheetProductDetailsDialog?.setOnDismissListener {
            // The binding field is released when the dialog closes. The next call inflates a fresh
            // binding.
            bottomSheetProductDetailsBinding = null
        }
        bottomSheetProductDetailsDialog?.show()
    }

}
