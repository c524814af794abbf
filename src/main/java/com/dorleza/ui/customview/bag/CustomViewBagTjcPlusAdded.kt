/*
 * A shopping-bag row for an added membership plan: setViewData stores the listener, the data and
 * the bag position, then fills the benefit rows, the prices, the image and the title, and marks
 * the active plan. Taps on the monthly or yearly radio image, price or label go to
 * activatePerMonth or activatePerYear. These look up the product with the matching duration and,
 * if there is one, report it to the listener and swap the radio drawables. The selection is read
 * back from each radio image's drawable, and no field holds it. Until setViewData runs, the
 * listener is null and the position is -1, so taps do nothing.
 */
package com.dorleza.ui.customview.bag

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.CustomviewBagTjcPlusAddedBinding
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
import com.dorleza.ui.customview.BaseCustomView
import java.util.Locale

class CustomViewBagTjcPlusAdded @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Callbacks to the host: a plan switch with the chosen product and bag position, a removal by
     * bag position, and a tap on the terms link.
     */
    interface ShoppingBagTjcPlusAddedListener {
        fun onUpdateTjcPlusPlan(mTJCPlusProductItem: TJCPlusProductItem?, position: Int)
        fun removeTjcPlanClick(position: Int)
        fun onTermsAndConditionClick()
    }
    /**
     * Inflated and attached on construction, so the child views exist before init wires their
     * listeners.
     */
    private val binding = CustomviewBagTjcPlusAddedBinding.inflate(LayoutInflater.from(context), this, true)
    private var mPdpTJCJoinPlusListener: ShoppingBagTjcPlusAddedListener? = null
    private var mTJCPlusAddedData:TJCPlusAddedData?=null
    /**
     * -1 means no data has been set; every handler that calls the listener checks for a value of 0
     * or more, so taps before setViewData are ignored.
     */
    private var tjcPlanItemPositionInBag:Int = -1
    init {
        setClickListener()
    }
    private fun setClickListener() {
        binding.textViewShoppingBagRemove.setOnClickListener {
            if (tjcPlanItemPositionInBag >= 0)
            mPdpTJCJoinPlusListener?.removeTjcPlanClick(tjcPlanItemPositionInBag)
        }

        // The radio image, price and label of each option share one handler, so a tap anywhere on
        // that option selects it.
        binding.rbPerMonth.setOnClickListener {
            activatePerMonth()
        }
        binding.tvPerMonthPlusPrice.setOnClickListener {
            activatePerMonth()
        }
        binding.tvPerMonthText.setOnClickListener {
            activatePerMonth()
        }
        binding.rbPerYear.setOnClickListener {
            activatePerYear()
        }
        binding.tvPerYearPlusPrice.setOnClickListener {
            activatePerYear()
        }
        binding.tvPerYearText.setOnClickListener {
            activatePerYear()
        }
        setTermsConditionLink()
    }
    private fun setTermsConditionLink() {
        val ss = SpannableString(context.getString(R.string.by_subscribing_you_agree))
        val clickableSpanTermsConditions = object : ClickableSpan() {
            override fun onClick(textView: View) {
                mPdpTJCJoinPlusListener?.onTermsAndConditionClick()
            }
            // Colour and underline are applied when the span is drawn, which marks the link part
            // of the text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.view_more_color)
                ds.isUnderlineText = true
            }
        }
        // The span covers characters 33 to 51 of the string resource. Any text or translation for
        // that resource must be at least 51 characters long and have the link words at that range,
        // or setSpan fails or the wrong words are underlined.
        ss.setSpan(clickableSpanTermsConditions, 33, 51, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvBySubscribing.text = ss
        // A ClickableSpan gets no taps unless the TextView has LinkMovementMethod.
        binding.tvBySubscribing.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun activatePerYear() {
        // If the yearly image already shows the selected drawable, the tap returns at once, so
        // tapping the active plan again does not call onUpdateTjcPlusPlan a second time.
        if (binding.rbPerYear.drawable.constantState == context.getDrawable(R.drawable.tjc_rb_selected)?.constantState)
            return
        // The match on "Yearly" is exact and case-sensitive; the first matching product is used,
        // and with none the tap changes nothing.
        val mTJCPlusActivePlan = mTJCPlusAddedData?.tjcPlusProducts?.filter {
            it.duration.equals("Yearly")
        }?.firstOrNull()
        // The images swap only after the listener has been told, so the row never shows a choice
        // that was not reported.
        if (mTJCPlusActivePlan != null && tjcPlanItemPositionInBag >= 0){
            mPdpTJCJoinPlusListener?.onUpdateTjcPlusPlan(mTJCPlusActivePlan, tjcPlanItemPositionInBag)
            binding.rbPerYear.setImageResource(R.drawable.tjc_rb_selected)
            binding.rbPerMonth.setImageResource(R.drawable.tjc_rb_unselected)
        }
    }

    private fun activatePerMonth() {
        if (binding.rbPerMonth.drawable.constantState == context.getDrawable(R.drawable.tjc_rb_selected)?.constantState)
            return
        val mTJCPlusActivePlan = mTJCPlusAddedData?.tjcPlusProducts?.filter {
            it.duration.equals("Monthly")
        }?.firstOrNull()
        if (mTJCPlusActivePlan != null && tjcPlanItemPositionInBag >= 0) {
            mPdpTJCJoinPlusListener?.onUpdateTjcPlusPlan(mTJCPlusActivePlan, tjcPlanItemPositionInBag)
            binding.rbPerMonth.setImageResource(R.drawable.tjc_rb_selected)
            binding.rbPerYear.setImageResource(R.drawable.tjc_rb_unselected)
        }
    }
    /**
     * Only setViewData calls this, for a plan that is already active, so unlike activatePerYear it
     * never calls the listener.
     */
    private fun defaultActivatePerYear() {
        binding.tvMontlyYearlyPlan.setText(context.getString(R.string.your_yearly_plan_added_bag))
        binding.tvDurationLeft.setText(context.getString(R.string.one_year_left))
        // The header and time-left texts are set before this check, so they update even when the
        // yearly image is already selected.
        if (binding.rbPerYear.drawable.constantState == context.getDrawable(R.drawable.tjc_rb_selected)?.constantState)
            return
        binding.rbPerYear.setImageResource(R.drawable.tjc_rb_selected)
        binding.rbPerMonth.setImageResource(R.drawable.tjc_rb_unselected)

    }

    private fun defaultActivatePerMonth() {
        binding.tvMontlyYearlyPlan.setText(context.getString(R.string.your_mothly_plan_added_bag))
        binding.tvDurationLeft.setText(context.getString(R.string.one_month_left))
        if (binding.rbPerMonth.drawable.constantState == context.getDrawable(R.drawable.tjc_rb_selected)?.constantState)
            return
        binding.rbPerMonth.setImageResource(R.drawable.tjc_rb_selected)
        binding.rbPerYear.setImageResource(R.drawable.tjc_rb_unselected)
    }
    /**
     * Call this before relying on taps. The warranty and delivery rows show only for a value that
     * is neither null nor "". Warranty gets a £ prefix; delivery is shown as given.
     */
    fun setViewData(mPdpTJCJoinPlusListener: ShoppingBagTjcPlusAddedListener,mTJCPlusAddedData: TJCPlusAddedData) {
        this.mPdpTJCJoinPlusListener = mPdpTJCJoinPlusListener
        this.mTJCPlusAddedData = mTJCPlusAddedData
        tjcPlanItemPositionInBag = mTJCPlusAddedData.tjcPlanItemPositionInBag
        mTJCPlusAddedData.freeWarrantyWorth?.let {
            it.takeIf { it != "" }?.let {
                binding.llBenefitsWarrantyOff.visibility = View.VISIBLE
                binding.tvFreeWarrantyAmount.text = "£${it}"
            }?:run {
                binding.llBenefitsWarrantyOff.visibility = View.GONE
            }
        }?:run {
            binding.llBenefitsWarrantyOff.visibility = View.GONE
        }

        mTJCPlusAddedData.freeDeliveryWorth?.let {
            it.takeIf { it != "" }?.let {
                binding.llBenefitsDeliveryOff.visibility = View.VISIBLE
                binding.tvFreeDeliveryAmount.text = "${it}"
            }?:run {
                binding.llBenefitsDeliveryOff.visibility = View.GONE
            }
        }?:run {
            binding.llBenefitsDeliveryOff.visibility = View.GONE
        }

        val mTJCPlusActivePlanMontly = mTJCPlusAddedData.tjcPlusProducts?.filter {
            it.duration.equals("Monthly")
        }?.firstOrNull()

        mTJCPlusActivePlanMontly?.let {
            // The product id is turned into a string for the match, e.g. id 7 matches "7". A null
            // currentActivatedPlanId matches nothing, so neither option is preselected.
            if (mTJCPlusAddedData.currentActivatedPlanId.equals("${it.id}")){
                defaultActivatePerMonth()
            }
            binding.rbPerMonth.visibility = View.VISIBLE
            binding.tvPerMonthPlusPrice.visibility = View.VISIBLE
            binding.tvPerMonthText.visibility = View.VISIBLE
            binding.tvPerMonthPlusPrice.text = "£${it.price}"

        }?:run {
            binding.rbPerMonth.visibility = View.GONE
            binding.tvPerMonthPlusPrice.visibility = View.GONE
            binding.tvPerMonthText.visibility = View.GONE
        }

        val mTJCPlusActivePlanYear = mTJCPlusAddedData.tjcPlusProducts?.filter {
            it.duration.equals("Yearly")
        }?.firstOrNull()

        mTJCPlusActivePlanYear?.let {
            // This runs after the monthly check. If both ids matched, the yearly header texts
            // would replace the monthly ones.
            if (mTJCPlusAddedData.currentActivatedPlanId.equals("${it.id}")){
                defaultActivatePerYear()
            }
            binding.rbPerYear.visibility = View.VISIBLE
            binding.tvPerYearPlusPrice.visibility = View.VISIBLE
            binding.tvPerYearText.visibility = View.VISIBLE
            binding.tvPerYearPlusPrice.text = "£${it.price}"
            // The label is reset on each bind; the "(Save" suffix is added below only for a
            // positive saving.
            binding.tvPerYearText.text = "/ Year"
            binding.tvPercentSave.visibility = View.GONE
            mTJCPlusActivePlanMontly?.let {mPlan->
                var save:Float = 0F
                try{
                    // Shows the yearly saving over twelve monthly payments, e.g. monthly 5 and
                    // yearly 50 give 5 * 12 - 50 = 10, shown as "10.00)". A price that cannot be
                    // parsed keeps save at 0, so no saving is shown.
                    save= (mPlan.price?.toFloat()?:0F) * 12 - (it.price?.toFloat()?:0F)
                }catch (e:Exception){
                }
                // With a saving of 10 the label reads "/ Year (Save" and the amount reads
                // "10.00)". Locale.UK fixes the decimal point as a dot.
                if (save > 0){
                    binding.tvPercentSave.visibility = View.VISIBLE
                    binding.tvPerYearText.text = "/ Year (Save"
                    binding.tvPercentSave.text = "${String.format(Locale.UK, "%.2f", save)})"
                }
            }
        }?:run {
            // Without a yearly product, every yearly part is hidden, the saving included.
            binding.rbPerYear.visibility = View.GONE
            binding.tvPerYearPlusPrice.visibility = View.GONE
            binding.tvPerYearText.visibility = View.GONE
            binding.tvPercentSave.visibility = View.GONE
        }

        // The placeholder shows until the image loads. Any exception while setting up the load is
        // swallowed, so the title is still bound.
        try {
            Glide.with(context)
                .load(mTJCPlusAddedData.image)
                .placeholder(R.drawable.ic_plp_img)
                .into(binding.imageViewShoppingBag)
        }catch (e:Exception){}
        // A null title leaves the previous text in place.
        mTJCPlusAddedData.pTitle?.let {
            binding.textViewShopingTitle.text = it
        }
    }
    /**
     * Input for setViewData. currentActivatedPlanId and tjcPlanItemPositionInBag have no defaults,
     * so every caller must supply them. tjcPlusProducts is the only var, and both plan options are
     * looked up in it.
     */
    data class TJCPlusAddedData(
        var tjcPlusProducts:ArrayList<TJCPlusProductItem>? = null,
        val currentActivatedPlanId:String?,
        val freeDeliveryWorth:String? = null,
        val freeWarrantyWorth:String?=null,
        val tjcPlanItemPositionInBag:Int,
        val image:String? = null,
        val pTitle:String? = null
    )
}
