/*
 * Shows one live TV auction product (title, price, optional budget-pay count, image) and lets the
 * user pick a size or variation and a quantity before buying. setLiveTvProductData hands in the
 * response and the listener. setProductBasicDetails then classifies the auction as "sla", "mla" or
 * "gla" from whether sizes and mlaAuctionDetails are present, shows the matching spinners and
 * fills the size and variation lists. Spinner picks land in onItemSelected, which stores the
 * chosen sku and auction codes in fields that the Buy Now click later reads. The plus and minus
 * buttons step the quantity text between 1 and a limit read from shared preferences, and Buy Now
 * checks login and the selections before calling LiveTvClickListener.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.CustomviewLivetvProductDetailsBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.ui.adapter.watchtv.SelectOptionArrayAdapter
import com.dorleza.ui.adapter.watchtv.SelectOptionSizeArrayAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.SpinWithMlaTag
import com.dorleza.utils.SpinWithTag
import com.dorleza.utils.StoreSharedPrefData

/**
 * Custom view for Live Tv Product details.
 */
class CustomViewLiveTvProductDetails : ConstraintLayout, AdapterView.OnItemSelectedListener {
    /**
     * Upper bound for the quantity. This default is replaced in initAdapter by the value stored
     * under ApiUtils.LIVETV_ADD_TO_CART_LIMIT.
     */
    private var liveTVAddToCartMaximumQuantity = ApiUtils.liveTvMaxQyt
    private var binding: CustomviewLivetvProductDetailsBinding
    private var currentlyOnAirResponse: CurrentlyOnAirResponse? = null
    private var sizeArrayAdapter: SelectOptionArrayAdapter<SpinWithTag?>? = null
    private var mlaSizeArrayAdapter: SelectOptionSizeArrayAdapter<SpinWithMlaTag?>? = null
    /**
     * Auction code of the row last picked in either size spinner. A comma in it makes Buy Now send
     * it together with buyAllSkuCodes as a buy-all order, and filterOutMlaDetailsData matches
     * variation subgroups against it.
     */
    private var auctionCodeSizeSelectedFromDropDown: String? = null
    /**
     * Product id and auction code of the picked GLA variation. They are set only by
     * spinnerVariationsGLA, and Buy Now uses them only when both are non-null.
     */
    private var skuSelectedForGLAVariations: String? = null
    private var auctionCodeForGLAVariations: String? = null
    /**
     * Backing list for both size spinners, rebuilt in place by setSizeDataToSpinnerMlaAndGLA.
     * After each rebuild its first row is the select-option placeholder.
     */
    private var size = ArrayList<SpinWithTag?>()
    /**
     * Sku of the "BUY ALL" size, or empty when there is none. A non-empty value makes Buy Now
     * report buyall as true.
     */
    private var buyAllSkuCodes = ""
    private var liveTvClickListener: LiveTvClickListener? = null
    /**
     * Sku and auction code that Buy Now sends in the normal case. They are loaded from the product
     * info and overwritten by each size pick.
     */
    private var skuSelected = ""
    private var auctionCode = ""
    private var masterId: String? = ""
    /**
     * Set to "sla", "mla" or "gla" by setProductBasicDetails. Any other value, including the
     * initial empty one, makes the quantity buttons do nothing but refresh their look.
     */
    private var auctionType = ""
    /**
     * Every GLA variation row from the response plus a placeholder. mlaSizeFilter is the subset
     * for the current size and is what the variation spinner shows.
     */
    private var mlaSize = ArrayList<SpinWithMlaTag?>()
    private var mlaSizeFilter = ArrayList<SpinWithMlaTag?>()

    // constructor
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The binding must exist before the three setup calls below, which all read views through
        // it. Every constructor ends up here.
        val inflater = LayoutInflater.from(context)
        binding = CustomviewLivetvProductDetailsBinding.inflate(inflater, this, true)
        initAdapter()
        setButtonText()
        setClickListeners()
    }

    /**
     * Registers this view as listener on all three spinners. The MLA and GLA size spinners share
     * sizeArrayAdapter over the size list, and the GLA variation spinner uses mlaSizeArrayAdapter
     * over mlaSizeFilter. Later code therefore refills those lists in place and calls
     * notifyDataSetChanged instead of creating new adapters.
     */
    private fun initAdapter() {

        sizeArrayAdapter =
            SelectOptionArrayAdapter(context, R.layout.select_option_item, values = size)
        binding.spinnerSizeMLA.adapter = sizeArrayAdapter
        binding.spinnerSizeMLA.onItemSelectedListener = this

        mlaSizeArrayAdapter =
            SelectOptionSizeArrayAdapter(context, R.layout.select_option_item, values = mlaSizeFilter)
        binding.spinnerSizeGLA.adapter = sizeArrayAdapter
        binding.spinnerSizeGLA.onItemSelectedListener = this

        binding.spinnerVariationsGLA.adapter = mlaSizeArrayAdapter
        binding.spinnerVariationsGLA.onItemSelectedListener = this

        // The limit comes from shared preferences, with ApiUtils.liveTvMaxQyt passed as the
        // default. The stored value must be an Int or the cast throws.
        liveTVAddToCartMaximumQuantity = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.LIVETV_ADD_TO_CART_LIMIT,
            ApiUtils.liveTvMaxQyt, context
        ) as Int
    }

    private fun setClickListeners() {
        // MLA needs a size, and GLA needs a size and a variation, before the quantity may change.
        // A failed check returns early, so the button look is not refreshed and the error border
        // set by the check stays.
        binding.imbIncrease.setOnClickListener { v: View? ->
            if (auctionType == "sla") {
                increaseProductQuantity()
            } else if (auctionType == "mla") {
                if (!checkValidationForMLA()) return@setOnClickListener
                increaseProductQuantity()
            } else if (auctionType == "gla") {
                if (!checkValidationForGLA()) return@setOnClickListener
                increaseProductQuantity()
            }
            // Runs after every accepted step and overrides the alpha set inside
            // quantityCalculation. For example, 0.8 becomes 0.5 once the quantity reaches 1 or the
            // limit.
            setEnableDisableBGColorForButton()
        }

        binding.imbDecrease.setOnClickListener { v: View? ->
            try {
                // Decrease is allowed only when the shown quantity is above 1. A null anywhere
                // in the response chain throws, the catch drops it, and the button colours still
                // refresh below.
                if (binding.tvQuantity.text.toString()
                        .toInt() > 1
                ) {
                    if (auctionType == "sla") {
                        decreaseProductQuantity()
                    } else if (auctionType == "mla") {
                        if (!checkValidationForMLA()) return@setOnClickListener
                        decreaseProductQuantity()
                    } else if (auctionType == "gla") {
                        if (!checkValidationForGLA()) return@setOnClickListener
                        decreaseProductQuantity()
                    }
                }
            } catch (e: Exception) {
            }
            setEnableDisableBGColorForButton()
        }
        // The user id is read at click time, so a login after the view was built is seen here,
        // even though setButtonText only ran in the constructor.
        binding.btLiveBidNow.setOnClickListener { v: View? ->
            val id = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
            if (id.length > 0) {
                val buyall = !buyAllSkuCodes.equals("")
                var productSKU = ""
                var productMasterID = ""
                // A comma in the chosen size's auction code marks a buy-all pick: the buy-all sku
                // goes out as product id and the combined code as auction code. Otherwise the last
                // single sku and auction code are sent.
                if (auctionCodeSizeSelectedFromDropDown != null && auctionCodeSizeSelectedFromDropDown!!.contains(
                        ","
                    )
                ) {
                    productMasterID = buyAllSkuCodes
                    productSKU = auctionCodeSizeSelectedFromDropDown!!
                } else {
                    productMasterID = skuSelected
                    productSKU = auctionCode
                }
                // SLA skips validation entirely. For GLA, a picked variation overrides both values
                // chosen above.
                if (auctionType == "mla") {
                    if (!checkValidationForMLA()) return@setOnClickListener
                    if (!checkValidationSoldOutForMLA()) return@setOnClickListener
                } else if (auctionType == "gla") {
                    if (!checkValidationForGLA()) return@setOnClickListener
                    if (!checkValidationSoldOutForGLA()) return@setOnClickListener
                    if (skuSelectedForGLAVariations != null && auctionCodeForGLAVariations != null) {
                        productMasterID = skuSelectedForGLAVariations!!
                        productSKU = auctionCodeForGLAVariations!!
                    }
                }
                // productSKU goes into the auctioncode parameter and productMasterID into
                // productId. The quantity is parsed from the shown text.
                liveTvClickListener?.onLiveTvBidNowClick(
                    currentlyOnAirResponse,
                    productSKU,
                    productMasterID,
                    binding.tvQuantity.text.toString().toLong(),
                    buyall, buyAllSkuCodes
                )
            } else {
                liveTvClickListener?.onRedirectToLoginScreen()
            }
        }
        // Sets the starting look of the buttons from the quantity text the layout begins with. A
        // non-numeric text is swallowed by the catch inside.
        setEnableDisableBGColorForButton()
    }

    /**
     * Dims the minus button at quantity 1 and the plus button at the limit, giving the dimmed side
     * a disabled background; any other quantity restores both. For example, with limit 5 a text of
     * "5" dims plus only. If the limit is 1, the first branch wins and only minus is dimmed. A
     * text that does not parse leaves the buttons unchanged.
     */
    private fun setEnableDisableBGColorForButton() {
        try {
            if (binding.tvQuantity.text.toString().toInt() == 1) {
                binding.imbDecrease.alpha = .5f
                binding.imbIncrease.alpha = 1f
                binding.imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                binding.imbIncrease.setBackgroundResource(0)
            } else if (binding.tvQuantity.text.toString().toInt() ==
                liveTVAddToCartMaximumQuantity
            ) {
                binding.imbIncrease.alpha = .5f
                binding.imbDecrease.alpha = 1f
                binding.imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                binding.imbDecrease.setBackgroundResource(0)
            } else {
                binding.imbDecrease.alpha = 1f
                binding.imbIncrease.alpha = 1f
                binding.imbIncrease.setBackgroundResource(0)
                binding.imbDecrease.setBackgroundResource(0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A size counts as unpicked while the label still shows the selectoption text. That is also
     * the label of the placeholder row, so picking row 0 fails too. On failure the row gets the
     * error border and the label takes focus; onItemSelected or resetSpinnerTextValues clears the
     * border.
     */
    private fun checkValidationForMLA(): Boolean {
        if (binding.tvSizeMla.text.toString() ==
            context.getString(R.string.selectoption)
        ) {
            binding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.tvSizeMla.requestFocus()
            binding.tvSizeMla.isFocusableInTouchMode = true
            binding.tvSizeMla.isFocusable = true
            return false
        }
        return true
    }

    /**
     * Relies on the sold-out label that onItemSelected shows for an unavailable size, so it only
     * has an effect after a pick. Besides marking the field, it asks the listener for an error
     * toast.
     */
    private fun checkValidationSoldOutForMLA(): Boolean {
        if (binding.tvSoldOutSizeMla.visibility == VISIBLE) {
            binding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.tvSizeMla.requestFocus()
            binding.tvSizeMla.isFocusableInTouchMode = true
            binding.tvSizeMla.isFocusable = true
            liveTvClickListener?.showToastMessage(
                "error",
                context.getString(R.string.this_item_sold_out)
            )
            return false
        }
        return true
    }

    /**
     * Works like the MLA sold-out check but is keyed on the variation's sold-out label.
     * tvSoldOutSizeGla is not consulted here.
     */
    private fun checkValidationSoldOutForGLA(): Boolean {
        if (binding.tvSoldOutVariationsGla.visibility == VISIBLE) {
            binding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.llVariationGLA.requestFocus()
            binding.llVariationGLA.isFocusableInTouchMode = true
            binding.llVariationGLA.isFocusable = true
            liveTvClickListener?.showToastMessage(
                "error",
                context.getString(R.string.this_item_sold_out)
            )
            return false
        }
        return true
    }

    /**
     * Checks the size first and stops there, so only one field is marked per click. The variation
     * is checked only once a size label is shown.
     */
    private fun checkValidationForGLA(): Boolean {
        if (binding.tvSizeGla.text.toString() ==
            context.getString(R.string.selectoption)
        ) {
            binding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.llSizeGLA.requestFocus()
            binding.llSizeGLA.isFocusableInTouchMode = true
            binding.llSizeGLA.isFocusable = true
            return false
        } else if (binding.tvVariationsGla.text.toString() ==
            context.getString(R.string.selectoption)
        ) {
            binding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.llVariationGLA.requestFocus()
            binding.llVariationGLA.isFocusableInTouchMode = true
            binding.llVariationGLA.isFocusable = true
            return false
        }
        return true
    }

    // increase quantity
    private fun increaseProductQuantity() {
        // Reads stock from the response, so it throws if auction or productInfo is null.
        // quantityCalculation returns the new text and the assignment writes it.
        binding.tvQuantity.text =
            currentlyOnAirResponse!!.auction!!.productInfo!!.qty.toInt().let { stock ->
                quantityCalculation(
                    stock,
                    "increase",
                    binding.imbDecrease,
                    binding.imbIncrease,
                    binding.tvQuantity
                )
            }
    }

    // decrease quantity
    private fun decreaseProductQuantity() {
        binding.tvQuantity.text = currentlyOnAirResponse!!.auction!!.productInfo!!.qty.toInt().let {
            quantityCalculation(
                it, "decrease", binding.imbDecrease, binding.imbIncrease,
                binding.tvQuantity
            )
        }
    }

    // calculate quantity
    private fun quantityCalculation(
        stockAvailablity: Int, Key: String,
        imb_decrease: ImageButton, imb_increase: ImageButton, tv_quantity: TextView
    ): String {
        // Starts from the current text, so an increase at the limit or a decrease at 1 returns the
        // value unchanged. Example with limit 5: "4" becomes "5" and the plus button drops to 0.8
        // alpha, while "5" stays "5".
        var quantity = binding.tvQuantity.text.toString()
        if (Key == "increase") {
            val quantityNum = tv_quantity.text.toString().toInt()
            if (quantityNum < liveTVAddToCartMaximumQuantity) {
                quantity = (quantityNum + 1).toString()
                if (quantity.toInt() == liveTVAddToCartMaximumQuantity) {
                    imb_increase.alpha = .8f
                }
                imb_decrease.alpha = 1f
            } else imb_increase.alpha = .8f
        } else {
            // The decrease ignores stock for the value itself, so "3" becomes "2". Stock only
            // decides whether plus returns to full alpha; with stock 10 and a new value of 2, it
            // does.
            val quantityNum = tv_quantity.text.toString().toInt()
            if (quantityNum > 1) {
                quantity = (quantityNum - 1).toString()
                imb_increase.alpha = 1f
            }
            // At 1 this also writes "1" to the text directly, and the caller then writes the same
            // value again.
            if (quantity == "1") makeDisableDecreaseButton()
            if (quantity.toInt() < stockAvailablity) imb_increase.alpha = 1f
        }
        return quantity
    }

    /* this method is use for set disable
       decrease button and reset the quantity to 1*/
    private fun makeDisableDecreaseButton() {
        binding.imbDecrease.alpha = .8f
        binding.tvQuantity.text = "1"
    }


    /**
     * Runs only from the constructor, so the label reflects the login state at construction time.
     */
    private fun setButtonText() {
        val id = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (id.isEmpty() || id.equals(null)) {
            binding.btLiveBidNow.text =
                context.getString(R.string.str_login_buynow)
        } else {
            binding.btLiveBidNow.text =
                context.getString(R.string.buy_now)
        }
    }

    /**
     * Entry point for new data. The listener is replaced on each call, and the response is kept
     * for quantity steps and Buy Now.
     */
    fun setLiveTvProductData(seeAllListener: LiveTvClickListener, coaResponse: CurrentlyOnAirResponse) {
        liveTvClickListener = seeAllListener
        // This runs before masterId is replaced, so it compares the new response against the
        // previous one. On the first call masterId is still empty, so the texts are reset.
        if (masterId != null && coaResponse.auction?.productInfo?.masterId != masterId) {
            resetSpinnerTextValues()
        }
        currentlyOnAirResponse = coaResponse
        setProductBasicDetails(coaResponse)
    }

    private fun resetSpinnerTextValues() {
        // Clears the sold-out labels, placeholder texts and error borders on all three fields. It
        // does not touch the stored sku and auction code fields or the spinner positions.
        binding.tvSoldOutVariationsGla.visibility = GONE
        binding.tvSoldOutSizeMla.visibility = GONE
        binding.tvSoldOutSizeGla.visibility = GONE
        binding.tvVariationsGla.text =
            resources.getString(R.string.selectoption)
        binding.tvSizeGla.text =
            resources.getString(R.string.selectoption)
        binding.tvSizeMla.text =
            resources.getString(R.string.selectoption)
        binding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        binding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        binding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
    }

    private fun setProductBasicDetails(response: CurrentlyOnAirResponse) {
        // Throws if auction, productInfo or price is null, because each is dereferenced with !!.
        response.auction!!.productInfo!!.also { auctionProductInfo ->
            binding.tvProductTitle.text = auctionProductInfo.name
            binding.tvProductTotal.text = auctionProductInfo.price!!.current
            auctionCode = auctionProductInfo.auctionCode
            skuSelected = auctionProductInfo.sku
            masterId = auctionProductInfo.masterId
            // Cleared here because setSizeDataToSpinnerMlaAndGLA, which runs later in this method,
            // sets it again only when a "BUY ALL" size exists.
            buyAllSkuCodes = ""
            // Budget pay shows only with a non-empty price and a non-zero count. A count of 4
            // shows "4 x".
            if (auctionProductInfo.budgetPay.price == "" || auctionProductInfo.budgetPay.count == 0L) {
                binding.constViewBpHndler.visibility = GONE
            } else {
                binding.constViewBpHndler.visibility = VISIBLE
                binding.tvBPCount.text = auctionProductInfo.budgetPay.count.toString() + " x"
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.ivProduct.foreground =
                    ContextCompat.getDrawable(context, R.color.image_overlay_black)
            }
            if (auctionProductInfo.images.isNotEmpty()) {
                context.resources?.getDimension(R.dimen.round_corner_size_prg)
                Glide.with(context).load(auctionProductInfo.images[0])
                    .placeholder(R.drawable.shimmer_placeholder)
                    .into(binding.ivProduct)

            }
        }
        // No sizes and no MLA details gives "sla"; sizes without MLA details give "mla"; both give
        // "gla". MLA details without sizes match no branch, so auctionType and the visible views
        // stay as they were.
        if ((response.auction!!.productInfo!!.sizes == null ||
                    response.auction!!.productInfo!!.sizes!!.isEmpty()) && (response.auction?.mlaAuctionDetails == null ||
                    response.auction?.mlaAuctionDetails!!.isEmpty())
        ) {
            auctionType = "sla"
            handleSLAProductViews()
        } else if ((response.auction!!.productInfo!!.sizes != null &&
                    response.auction!!.productInfo!!.sizes!!.isNotEmpty()) && (response.auction?.mlaAuctionDetails == null ||
                    response.auction?.mlaAuctionDetails!!.isEmpty())
        ) {
            auctionType = "mla"
            handleMLAProductViews()
            setSizeDataToSpinnerMlaAndGLA(response)
        } else if ((response.auction!!.productInfo!!.sizes != null &&
                    response.auction!!.productInfo!!.sizes!!.isNotEmpty()) && (response.auction?.mlaAuctionDetails != null &&
                    response.auction?.mlaAuctionDetails!!.isNotEmpty())
        ) {
            auctionType = "gla"
            handleGLAProductViews()
            setSizeDataToSpinnerMlaAndGLA(response)
            // Order matters here: the size list and buyAllSkuCodes come first, then the full
            // variation list, then the filter by the currently picked size code.
            fetchMlaDetailsData(response)
            filterOutMlaDetailsData()
        }
    }

    private fun fetchMlaDetailsData(response: CurrentlyOnAirResponse) {
        // The placeholder row carries the picked size code as its subgroup, so
        // filterOutMlaDetailsData keeps it only while that code is unchanged. A null code becomes
        // the text "null".
        mlaSize.clear()
        if (response.auction?.mlaAuctionDetails != null) {
            mlaSize.add(
                SpinWithMlaTag(
                    "Select Option", auctionCodeSizeSelectedFromDropDown.toString(),
                    "", "", true, context
                )
            )
            for (mlaAuctionDetails in response.auction!!.mlaAuctionDetails!!.iterator()) {
                // The row label is the number of variation values as text, so three values give
                // "3", and null fields become "null". A null entry adds a null row, which the
                // filter skips.
                val variationValue = mlaAuctionDetails?.variationValues?.size.toString()
                val mlaSubgroupAcutioncode =
                    mlaAuctionDetails?.mlaSubGroupCode.toString()
                val acutioncode = mlaAuctionDetails?.auctionCode.toString()
                val mlaproductID = mlaAuctionDetails?.productID.toString()
                mlaSize.add(
                    mlaAuctionDetails?.let {
                        SpinWithMlaTag(
                            variationValue,
                            mlaSubgroupAcutioncode,
                            acutioncode,
                            mlaproductID,
                            it.orderable, context
                        )
                    }
                )
            }
        }
    }

    fun filterOutMlaDetailsData() {
        // Keeps only rows whose subgroup code equals the picked size's auction code. For example,
        // after picking a size with code A1, only rows with subgroup A1 remain. Nothing is kept
        // when the picked code is empty or null.
        mlaSizeFilter.clear()
        mlaSizeArrayAdapter?.notifyDataSetChanged()
        for (i in mlaSize.indices) {
            val spinnerTagOptions = mlaSize[i]
            if (spinnerTagOptions != null && spinnerTagOptions.mlaSubgroupAcutioncode != ""
                && auctionCodeSizeSelectedFromDropDown != ""
            ) {
                if (spinnerTagOptions.mlaSubgroupAcutioncode
                        .equals(auctionCodeSizeSelectedFromDropDown)
                ) {
                    mlaSizeFilter.add(
                        SpinWithMlaTag(
                            spinnerTagOptions.label,
                            spinnerTagOptions.mlaSubgroupAcutioncode,
                            spinnerTagOptions.acutioncode,
                            spinnerTagOptions.mlaProductId,
                            spinnerTagOptions.isAvailable, context
                        )
                    )
                }
            }
            mlaSizeArrayAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * SLA hides the whole option area. The next two methods choose between the MLA size row and
     * the two GLA rows.
     */
    private fun handleSLAProductViews() {
        binding.llVariationHandler.visibility = GONE
    }

    private fun handleMLAProductViews() {
        binding.llVariationHandler.visibility = VISIBLE
        binding.rlVariationsGLA.visibility = GONE
        binding.rlSizeGLA.visibility = GONE
        binding.rlSizeMLA.visibility = VISIBLE
    }

    private fun handleGLAProductViews() {
        binding.llVariationHandler.visibility = VISIBLE
        binding.rlVariationsGLA.visibility = VISIBLE
        binding.rlSizeGLA.visibility = VISIBLE
        binding.rlSizeMLA.visibility = GONE
    }

    private fun setSizeDataToSpinnerMlaAndGLA(response: CurrentlyOnAirResponse) {
        // Rebuilt on each data load with the placeholder first, followed by each size whose
        // productAvailability is non-null.
        size.clear()
        size.add(
            SpinWithTag(
                context.getString(R.string.selectoption), "",
                "", "", true, context, "false"
            )
        )
        response.auction?.productInfo?.sizes?.let { sizes ->
            for (sizeModel in sizes) {
                val label = sizeModel.label.toString()
                val sku = sizeModel.sku.toString()
                val auction = sizeModel.auctionCode.toString()
                // Only the "BUY ALL" size carries a price and sets buyAllSkuCodes. A size with
                // null productAvailability is not added to the list.
                if (label.equals("BUY ALL")) {
                    sizeModel.productAvailability?.let {
                        size.add(
                            SpinWithTag(
                                label, sizeModel.price.toString(),
                                auction, sku, it, context, "false"
                            )
                        )
                    }
                    buyAllSkuCodes = sku
                } else {
                    sizeModel.productAvailability?.let {
                        size.add(
                            SpinWithTag(
                                label, "",
                                auction, sku, it, context, "false"
                            )
                        )
                    }
                }
            }
        }
        sizeArrayAdapter?.notifyDataSetChanged()
    }

    /**
     * Routes by spinner id. Each branch clears that field's error border and stores the picked
     * row's values, and the two size branches also report the sku to the listener.
     */
    override fun onItemSelected(parant: AdapterView<*>, v: View?, pos: Int, id: Long) {
        if (parant.id == R.id.spinnerSizeMLA) {
            binding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            val sizemlavalue = parant.getItemAtPosition(pos) as SpinWithTag
            if (sizemlavalue.isAvailable) {
                binding.tvSoldOutSizeMla.visibility = GONE
            } else {
                binding.tvSoldOutSizeMla.visibility = VISIBLE
            }
            binding.tvSizeMla.text = sizemlavalue.label
            // Overwrites the sku and auction code loaded from productInfo, so Buy Now sends the
            // picked size.
            skuSelected = sizemlavalue.sku
            auctionCode = sizemlavalue.auctionCode
            auctionCodeSizeSelectedFromDropDown = sizemlavalue.auctionCode.toString()
            liveTvClickListener?.onSelectProductFromDropDown(skuSelected)
        } else if (parant.id == R.id.spinnerSizeGLA) {
            binding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            val sizeglavalue = parant.getItemAtPosition(pos) as SpinWithTag
            val sizeglaDisplayString = sizeglavalue.label
            binding.tvSizeGla.text = sizeglaDisplayString
            auctionCodeSizeSelectedFromDropDown = sizeglavalue.auctionCode.toString()
            skuSelected = sizeglavalue.sku
            auctionCode = sizeglavalue.auctionCode
            liveTvClickListener?.onSelectProductFromDropDown(skuSelected)

            // A new size invalidates the variation choice, so the variation list is reduced to a
            // placeholder for the new code. skuSelectedForGLAVariations and
            // auctionCodeForGLAVariations keep their previous values.
            resetDefaultValuesForGLAVarations()
        } else if (parant.id == R.id.spinnerVariationsGLA) {
            binding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            val sizeGlaVariationSKUs = parant.getItemAtPosition(pos) as SpinWithMlaTag
            binding.tvVariationsGla.text = sizeGlaVariationSKUs.label
            skuSelectedForGLAVariations = sizeGlaVariationSKUs.mlaProductId
            auctionCodeForGLAVariations = sizeGlaVariationSKUs.acutioncode
            // The sold-out label set here is what checkValidationSoldOutForGLA reads on Buy Now.
            if (sizeGlaVariationSKUs.isAvailable) {
                binding.tvSoldOutVariationsGla.visibility = GONE
            } else {
                binding.tvSoldOutVariationsGla.visibility = VISIBLE
            }
        }
    }

    private fun resetDefaultValuesForGLAVarations() {
        mlaSizeFilter.clear()
        mlaSizeFilter.add(
            SpinWithMlaTag(
                "Select Option", auctionCodeSizeSelectedFromDropDown.toString(),
                "", "", true, context
            )
        )
        binding.tvSoldOutSizeGla.visibility = GONE
        binding.tvSoldOutVariationsGla.visibility = GONE
        mlaSizeArrayAdapter?.notifyDataSetChanged()
    }

    /**
     * Nothing to do here; the stored selections stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /* create interface for listener*/
    interface LiveTvClickListener {
        /**
         * Called with the sku after each size pick.
         */
        fun onSelectProductFromDropDown(auctionSku: String)
        /**
         * Receives the auction code as auctioncode and the sku as productId. buyall is true when a
         * "BUY ALL" size was loaded.
         */
        fun onLiveTvBidNowClick(
            coaResponse: CurrentlyOnAirResponse?,
            auctioncode: String,
            productId: String,
            quantity: Long,
            buyall: Boolean,
            buyAllSkuCodes: String
        )

        /**
         * Called from Buy Now when the stored user id is empty.
         */
        fun onRedirectToLoginScreen()
        /**
         * This view passes "error" as the type in both of its calls.
         */
        fun showToastMessage(type: String, message: String)
    }
}
