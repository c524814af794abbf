/*
 * A horizontal product slider view with an optional sticky action bar that holds an add-to-bag
 * button and a quantity stepper. setUIData stores the options data, sets the quantity cap, fills
 * the adapter and shows or hides sections. Until it runs, the stepper buttons leave the quantity
 * unchanged. Each stepper click writes the new text through quantityCalculation, restyles the
 * buttons from that text, and then reports the parsed quantity to the listener. updateCTAState
 * puts one product into add-to-bag state 1 and, after four seconds on the main thread, a runnable
 * moves every state-1 product to state 2; stopAllRunnableOperations makes that move at once and
 * cancels the pending run.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotProductSliderBigBinding
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewContentSlotProductSliderOptions : BaseCustomView {

    /**
     * Property initializers run before the secondary constructor body, so the inflated binding,
     * already attached to this view, is ready when setAttributes and initAdapter use it.
     */
    val binding: CustomviewContentslotProductSliderBigBinding =
        CustomviewContentslotProductSliderBigBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private var mProductSliderOptionsData: ProductSliderOptionsData? = null

    /**
     * Created on first use by scheduleToChangeTextOnCTA and set back to null by
     * stopAllRunnableOperations, so a later schedule builds a fresh main-looper handler.
     */
    var handlerForChangeCTAText: Handler? = null


    /**
     * setUIData resets this to 9, then lowers it to the stock when the stock is smaller: stock 4
     * gives 4, null stock gives 1, and a stock of 0 gives 0.
     */
    private var pdpMaximumQtyForAddToCart: Int = 9


    private var mProductSliderClickListener: ProductSliderClickListener? = null


    /**
     * A list owned by this view; products are changed in place through currentAddToBagState, and
     * the same list is passed to the adapter, so notifyDataSetChanged shows those changes.
     */
    private val dataList: ArrayList<Product> = arrayListOf()
    private var adapter: ProductSliderOptionListAdapter? = null

    /**
     * Reads the current horizontal position of the scrollbar's inner thumb view.
     */
    fun fetchBottomSliderStatePosition(): Float {
        return binding.cvSliderScrollbar.binding.cvScrollbarInner.x
    }

    /**
     * Posted by scheduleToChangeTextOnCTA; it moves every product in state 1 to state 2 and
     * redraws the whole list. map is used only for its side effect.
     */
    private val runnableButtonCTATextChange: Runnable = object : Runnable {
        override fun run() {
            dataList.filter { it.currentAddToBagState == 1 }.map { it.currentAddToBagState = 2 }

            adapter?.notifyDataSetChanged()

        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
        setClickListener()
    }

    /**
     * The attrs and defStyleAttr parameters are not read here. The separator made visible here is
     * hidden again by setUIData for the preCartProducts slider type.
     */
    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding.clRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        binding.viewSeparator.visibility = View.VISIBLE
        binding.clRootView.setPadding(
            binding.clRootView.paddingLeft,
            binding.clRootView.paddingTop,
            binding.clRootView.paddingRight,
            0
        )
    }


    private fun setClickListener() {
        // isLiveTvAuction is read at click time, and false is sent when no data is set or the flag
        // is null.
        binding.btAddToBag.setOnClickListener {
            mProductSliderClickListener?.onClickAddToBag(
                isLiveTVProduct = mProductSliderOptionsData?.isLiveTvAuction ?: false
            )
        }

        // The order matters: the text is updated first, the restyle then reads that new text, and
        // only then is the parsed value sent to the listener.
        binding.imbDecrease.setOnClickListener {
            decreaseProductQuantity()
            setEnableDisableBGColorForButton()
            mProductSliderClickListener?.onProductQtyChange(binding.tvQuantity.text.toString().toInt())
        }


        binding.imbIncrease.setOnClickListener {
            increaseProductQuantity()
            setEnableDisableBGColorForButton()
            mProductSliderClickListener?.onProductQtyChange(binding.tvQuantity.text.toString().toInt())

        }

    }

    private fun increaseProductQuantity() {
        mProductSliderOptionsData?.productTotalQty?.let {
            binding.tvQuantity.text = quantityCalculation(
                it,
                "increase",
                binding.imbDecrease,
                binding.imbIncrease,
                binding.tvQuantity
            )
        }

    }

    private fun decreaseProductQuantity() {
        mProductSliderOptionsData?.productTotalQty?.let {
            binding.tvQuantity.text = quantityCalculation(
                it,
                "decrease",
                binding.imbDecrease,
                binding.imbIncrease,
                binding.tvQuantity
            )
        }
    }

    /**
     * Returns the new quantity text and leaves setting it to the caller; the stock argument is
     * used only when decreasing. Example with a cap of 4: "3" increased gives "4" and dims
     * increase; "4" increased stays "4"; "2" decreased gives "1" and routes through
     * makeDisableDecreaseButton. The alpha values set here are overwritten right after by
     * setEnableDisableBGColorForButton.
     */
    private fun quantityCalculation(
        stockAvailablity: Int,
        key: String,
        imb_decrease: ImageButton,
        imb_increase: ImageButton,
        tv_quantity: TextView
    ): String {
        // Starts from the current text, so a step blocked at either limit returns the value
        // unchanged.
        var quantity = binding.tvQuantity.text.toString()
        if (key == "increase") {
            if (tv_quantity.text.toString().toInt() < pdpMaximumQtyForAddToCart) {
                quantity = (tv_quantity.text.toString().toInt() + 1).toString()
                if (quantity.toInt() == pdpMaximumQtyForAddToCart) {
                    imb_increase.alpha = 0.8F
                }
                imb_decrease.alpha = 1F
            } else {
                imb_increase.alpha = 0.8F
            }
        } else {
            if (tv_quantity.text.toString().toInt() > 1) {
                quantity = (tv_quantity.text.toString().toInt() - 1).toString()
                imb_increase.alpha = 1F
            }
            if (quantity == "1") {
                makeDisableDecreaseButton()
            }
            // Brings increase back to full opacity whenever the new quantity is below the stock.
            if (quantity.toInt() < stockAvailablity) {
                imb_increase.alpha = 1F
            }
        }
        return quantity
    }


    private fun makeDisableDecreaseButton() {
        binding.imbDecrease.alpha = 0.8F
        binding.tvQuantity.text="1"
    }

    /**
     * Only opacity and backgrounds change; the buttons stay clickable, so the limits are kept by
     * quantityCalculation. A non-numeric quantity text throws inside the try and leaves the styles
     * as they were.
     */
    private fun setEnableDisableBGColorForButton() {

        try {


            when (binding.tvQuantity.text.toString().toInt()) {

                // When the quantity is 1 and the cap is also 1, this branch is taken before the
                // cap branch, so it dims both buttons.
                1 -> {
                    binding.imbDecrease.alpha = 0.5f

                    binding.imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                    if (pdpMaximumQtyForAddToCart == 1) {
                        binding.imbIncrease.alpha = 0.5f
                        binding.imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                    } else {
                        binding.imbIncrease.setBackgroundResource(0)
                        binding.imbIncrease.alpha=1F

                    }

                }


                // A branch label that is a variable, matched against the quantity at run time;
                // with a cap of 0, a quantity of 0 lands here.
                pdpMaximumQtyForAddToCart -> {
                    binding.imbIncrease.alpha = 0.5f
                    binding.imbDecrease.alpha = 1F

                    binding.imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                    binding.imbDecrease.setBackgroundResource(0)
                }

                else -> {
                    binding.imbDecrease.alpha = 1F
                    binding.imbIncrease.alpha = 1F

                    binding.imbIncrease.setBackgroundResource(0)
                    binding.imbDecrease.setBackgroundResource(0)
                }

            }
        } catch (ex: Exception) {
        }
    }


    private fun initAdapter() {
        adapter = ProductSliderOptionListAdapter(context)
        binding.rvProductList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProductList.adapter = adapter

        // Captured by the listener below and kept across gestures; each ACTION_DOWN resets them.
        var startX = 0f
        var startY = 0f
        // Always returns false, so the list's own scrolling still runs. The listener only asks the
        // list not to intercept, which lets a nested ViewPager2 take a sideways drag.
        binding.rvProductList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - startX
                        val dy = e.y - startY
                        // A move counts as horizontal when its x change is larger, for example dx
                        // 30 against dy 10.
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // Get the child view under the touch
                            val child = rv.findChildViewUnder(e.x, e.y)

                            // Check if child contains or is a ViewPager2
                            if (child != null) {
                                val viewPager2 = findViewPagerInView(child)
                                if (viewPager2 != null) {
                                    val position = IntArray(2)
                                    viewPager2.getLocationOnScreen(position)
                                    val touchX = e.rawX.toInt()
                                    val touchY = e.rawY.toInt()

                                    // rawX and rawY are screen coordinates, the same frame that
                                    // getLocationOnScreen fills, so the pager's bounds and the
                                    // touch point can be compared directly.
                                    if (touchX >= position[0] && touchX <= position[0] + viewPager2.width && touchY >= position[1] && touchY <= position[1] + viewPager2.height) {
                                        rv.requestDisallowInterceptTouchEvent(true)
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
    }

    /**
     * Depth-first search that returns the view itself or the first ViewPager2 among its
     * descendants, and null if there is none.
     */
    fun findViewPagerInView(view: View): ViewPager2? {
        if (view is ViewPager2) {
            return view
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findViewPagerInView(child)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    fun setUIData(
        mProductSliderOptionsData: ProductSliderOptionsData,
        mProductSliderOptionClickListener: ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    ) {
        this.mProductSliderOptionsData = mProductSliderOptionsData
        mProductSliderClickListener = mProductSliderOptionsData.mProductSliderClickListener
        adapter?.viewPortSpaceWidthWithoutMargin = mProductSliderOptionsData.viewPortSpaceWidthWithoutMargin


        handleScroll(
            binding.rvProductList,
            binding.cvSliderScrollbar.binding,
            mProductSliderOptionsData.initialBottomScrollState
        )
        // Resetting to 9 first stops a lower cap from an earlier call carrying over to new data.
        pdpMaximumQtyForAddToCart = 9
        if ((mProductSliderOptionsData.productTotalQty ?: 0) < pdpMaximumQtyForAddToCart) {
            pdpMaximumQtyForAddToCart = mProductSliderOptionsData.productTotalQty ?: 1
        }
        // The list is cleared before copying, so each call replaces the products instead of adding
        // to them.
        dataList.clear()
        dataList.addAll(mProductSliderOptionsData.dataList)
        adapter?.updateData(dataList)
        adapter?.setMatchesItemClickListener(mProductSliderOptionClickListener)
        adapter?.sliderType = mProductSliderOptionsData.sliderType

        when (mProductSliderOptionsData.shouldWeNeedToShowAddToBagStickyCTA) {
            true -> {
                if (mProductSliderOptionsData.isLiveTvAuction == true) {
                    binding.qtyHandler.visibility = View.GONE
                    binding.btAddToBag.text = context.getString(R.string.watch_now)
                } else {
                    binding.qtyHandler.visibility = View.VISIBLE
                    binding.btAddToBag.text = context.getString(R.string.add_to_bag)
                }

                binding.clActionButtons.visibility = View.VISIBLE
                // The starting quantity is shown as given and is not limited to the cap; the
                // restyle that follows styles the buttons from it.
                binding.tvQuantity.text =
                    mProductSliderOptionsData.currentActivatedQty.toString()
                setEnableDisableBGColorForButton()
            }
            false -> {
                binding.clActionButtons.visibility = View.GONE
            }
        }

        if (mProductSliderOptionsData.sliderType == "preCartProducts") {
            binding.viewSeparator.visibility = View.GONE

        }

        if (mProductSliderOptionsData.isSetTopMargin) {
            val layoutParams = binding.cvContentSlotHeading.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val margin = context?.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
                layoutParams.setMargins(
                    0,
                    margin,
                    0,
                    0
                )
            }
        }

        // A product counts when it has a non-empty colors list; null productInfo or null colors
        // count as none.
        val pdpProduct = dataList.filter { pdp ->
            pdp.productInfo?.colors?.let {
                it.isNotEmpty()
            } ?: false
        }.firstOrNull()


        adapter?.shouldWeNeedToShowSwatchOptionInVisible = pdpProduct != null

        // A product counts when budgetPay is present and its count is above 0, with a null count
        // read as 0.
        val bpProduct = dataList.filter { pdp ->
            pdp.productInfo?.budgetPay?.let {
                (pdp.productInfo?.budgetPay?.count
                    ?: 0L) > 0L
            } ?: false
        }.firstOrNull()

        adapter?.shouldWeNeedToShowBpInVisible = bpProduct != null

        binding.cvContentSlotHeading.setHeaderData(
            headingTitle = mProductSliderOptionsData.slotHeading
        )
        setBottomSliderVisibility(
            dataList,
            binding.cvSliderScrollbar,
            3,
            minMobileSize = 2,
        )
    }

    /**
     * At most one product holds state 1 afterwards: any earlier one is moved to 2 first, then the
     * first product matching either the master id or the sku gets 1. If nothing matches, the timer
     * is still scheduled. Calling again within four seconds starts the delay over.
     */
    fun updateCTAState(productMasterSku: String, productSku: String) {

        dataList.filter { pdpProduct ->
            pdpProduct.currentAddToBagState == 1
        }.map { it.currentAddToBagState = 2 }


        dataList.filter { pdpProduct ->
            (pdpProduct.productInfo?.masterId == productMasterSku) || (pdpProduct.productInfo?.sku == productSku)
        }.firstOrNull()?.currentAddToBagState = 1
        adapter?.notifyDataSetChanged()
        scheduleToChangeTextOnCTA()
    }

    /**
     * Applies the runnable's effect at once instead of waiting for the delay, then cancels the
     * pending post and drops the handler.
     */
    fun stopAllRunnableOperations() {
        dataList.filter { it.currentAddToBagState == 1 }.map { it.currentAddToBagState = 2 }

        adapter?.notifyDataSetChanged()
        handlerForChangeCTAText?.removeCallbacks(
            runnableButtonCTATextChange
        )

        handlerForChangeCTAText = null

    }

    private fun scheduleToChangeTextOnCTA() {

        if (handlerForChangeCTAText == null) {
            handlerForChangeCTAText = Handler(Looper.getMainLooper())
        }
        // Removing the pending post first keeps at most one run queued, so the four seconds count
        // from the latest call.
        handlerForChangeCTAText?.removeCallbacks(runnableButtonCTATextChange)
        handlerForChangeCTAText?.postDelayed(runnableButtonCTATextChange, 4000L)
    }


    fun fetchSliderType(): String {
        // Returns an empty string before setUIData has run.
        return mProductSliderOptionsData?.sliderType ?: ""
    }

    interface ProductSliderClickListener {
        fun onClickAddToBag(isLiveTVProduct: Boolean)
        fun onProductQtyChange(currentQty: Int)
    }

    /**
     * With the default productTotalQty of 0, setUIData sets a quantity cap of 0; the cap falls
     * back to 1 only when productTotalQty is null.
     */
    data class ProductSliderOptionsData(
        val dataList: ArrayList<Product>,
        val viewPortSpaceWidthWithoutMargin: Int,
        val slotHeading: String,
        val sliderType: String,
        val isSetTopMargin: Boolean = false,
        val productTotalQty: Int? = 0,
        val currentActivatedQty: Int = 1,
        val shouldWeNeedToShowAddToBagStickyCTA: Boolean = false,
        val mProductSliderClickListener: ProductSliderClickListener? = null,
        val isLiveTvAuction: Boolean? = null,
        val initialBottomScrollState: Float? = null
    )
}
