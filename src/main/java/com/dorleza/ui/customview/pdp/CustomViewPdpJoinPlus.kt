/*
 * Shows a product-page panel offering monthly and yearly plus plans and lists the free warranty
 * and delivery benefits that apply. setViewData or setViewDataShoppingBag must be called first: it
 * stores the data and listener, sets which rows are visible, and preselects the monthly plan when
 * there is one. Click handlers are attached once at construction and read the stored state only
 * when tapped, so they also work with data supplied later. Choosing a period sets selectedPlanItem
 * and swaps the radio images, and the add button hands the chosen product to the listener.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import java.util.Locale
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpJoinPlusBinding
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
import com.dorleza.ui.customview.BaseCustomView

/**
 * JvmOverloads produces the constructor overloads that layout inflation calls with a context and
 * attribute set.
 */
class CustomViewPdpJoinPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent adds the inflated layout as children of this view as soon as
     * the binding is created.
     */
    private val binding: CustomviewPdpJoinPlusBinding =
        CustomviewPdpJoinPlusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setViewData runs, and while it is null the period selectors pick nothing.
     */
    private var pdpPageDataItem: TJCPlusJoinData? = null

    /**
     * Only activatePerMonth and activatePerYear set this, and it is what the add button reports.
     */
    private var selectedPlanItem: TJCPlusProductItem? = null
    private var mPdpTJCJoinPlusListener: PdpTJCJoinPlusListener? = null

    init {
        setClickListener()
    }

    private fun setClickListener() {

        // Select plan and remind later switch between the collapsed prompt and the expanded plan
        // details.
        binding.tvSelectPlan.setOnClickListener {
            binding.tvSelectPlan.visibility = View.GONE
            binding.clJoinPlanDetails.visibility = View.VISIBLE
        }

        binding.btReminderLate.setOnClickListener {
            binding.tvSelectPlan.visibility = View.VISIBLE
            binding.clJoinPlanDetails.visibility = View.GONE
        }

        binding.btAddActivate.setOnClickListener {
            // If no plan has been chosen yet, the tap does nothing.
            selectedPlanItem?.let {
                mPdpTJCJoinPlusListener?.onTJCPlanSelect(it)
            }
        }

        // The radio image, the price and the label of each period share one handler, so a tap
        // anywhere on the row selects that period.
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
    }

    private fun activatePerYear() {
        binding.rbPerYear.setImageResource(R.drawable.tjc_rb_selected)
        binding.rbPerMonth.setImageResource(R.drawable.tjc_rb_unselected)

        // Takes the first product whose duration exactly equals "Yearly", so a different case does
        // not match; the result is null if there is none or no data is set.
        selectedPlanItem =
            pdpPageDataItem?.tjcPlusProducts?.filter { it.duration.equals("Yearly") }?.firstOrNull()
    }

    private fun activatePerMonth() {
        binding.rbPerMonth.setImageResource(R.drawable.tjc_rb_selected)
        binding.rbPerYear.setImageResource(R.drawable.tjc_rb_unselected)

        selectedPlanItem =
            pdpPageDataItem?.tjcPlusProducts?.filter { it.duration.equals("Monthly") }?.firstOrNull()
    }

    /**
     * Removes the root's top and bottom padding and keeps its left and right padding, then fills
     * the view the same way setViewData does.
     */
    fun setViewDataShoppingBag(
        pdpPageDataItem: TJCPlusJoinData,
        mPdpTJCJoinPlusListener: PdpTJCJoinPlusListener
    ) {

        binding.constRootView.setPadding(
            binding.constRootView.paddingLeft,
            0,
            binding.constRootView.paddingRight,
            0
        )

        setViewData(pdpPageDataItem, mPdpTJCJoinPlusListener)
    }

    fun setViewData(
        pdpPageDataItem: TJCPlusJoinData,
        mPdpTJCJoinPlusListener: PdpTJCJoinPlusListener
    ) {

        this.pdpPageDataItem = pdpPageDataItem
        this.mPdpTJCJoinPlusListener = mPdpTJCJoinPlusListener


        // Set to true when a benefit row is shown; once the plan is activated, this decides
        // whether the whole view is shown.
        var isBenefitApplicable = false

        // A null value and an empty string both hide the row.
        if (pdpPageDataItem.freeWarrantyWorth != null) {
            val data = pdpPageDataItem.freeWarrantyWorth.takeIf { it != "" }
            if (data != null) {
                isBenefitApplicable = true
                binding.llBenefitsWarrantyOff.visibility = View.VISIBLE
                // The warranty amount gets a £ prefix, while the delivery value below is shown as
                // received.
                binding.tvFreeWarrantyAmount.text = "£$data"
            } else {
                binding.llBenefitsWarrantyOff.visibility = View.GONE
            }
        } else {
            binding.llBenefitsWarrantyOff.visibility = View.GONE
        }

        if (pdpPageDataItem.freeDeliveryWorth != null) {
            val data = pdpPageDataItem.freeDeliveryWorth.takeIf { it != "" }
            if (data != null) {
                isBenefitApplicable = true
                binding.llBenefitsDeliveryOff.visibility = View.VISIBLE
                binding.tvFreeDeliveryAmount.text = data
            } else {
                binding.llBenefitsDeliveryOff.visibility = View.GONE
            }
        } else {
            binding.llBenefitsDeliveryOff.visibility = View.GONE
        }

        var isTJCPlusMonthlyAvail: TJCPlusProductItem? = null
        // A null flag counts as not activated; an activated user sees the applied benefits instead
        // of the join offer.
        if (pdpPageDataItem.isTjcPlusActivated == true) {
            binding.clJoinPlusMain.visibility = View.GONE
            binding.clPlusBenefitsApplied.visibility = View.VISIBLE

            if (isBenefitApplicable) {
                binding.constRootView.visibility = View.VISIBLE
            } else {
                binding.constRootView.visibility = View.GONE
            }
        } else {
            binding.clJoinPlusMain.visibility = View.VISIBLE
            binding.clPlusBenefitsApplied.visibility = View.GONE
        }
        isTJCPlusMonthlyAvail =
            pdpPageDataItem.tjcPlusProducts?.filter { it.duration.equals("Monthly") }?.firstOrNull()
        // When a monthly plan exists it is preselected, so tapping add works without choosing a
        // period first.
        if (isTJCPlusMonthlyAvail != null) {
            activatePerMonth()
            binding.rbPerMonth.visibility = View.VISIBLE
            binding.tvPerMonthPlusPrice.visibility = View.VISIBLE
            binding.tvPerMonthText.visibility = View.VISIBLE

            binding.tvPerMonthPlusPrice.text = "£${isTJCPlusMonthlyAvail.price}"
        } else {
            binding.rbPerMonth.visibility = View.GONE
            binding.tvPerMonthPlusPrice.visibility = View.GONE
            binding.tvPerMonthText.visibility = View.GONE
        }

        val isTjcPlusMealPlusAvail =
            pdpPageDataItem.tjcPlusProducts?.filter { it.duration.equals("Yearly") }?.firstOrNull()

        if (isTjcPlusMealPlusAvail != null) {
            binding.rbPerYear.visibility = View.VISIBLE
            binding.tvPerYearPlusPrice.visibility = View.VISIBLE
            binding.tvPerYearText.visibility = View.VISIBLE

            binding.tvPerYearPlusPrice.text = "£${isTjcPlusMealPlusAvail.price}"
            binding.tvPerYearText.text = "/ Year"

            // The saving is twelve monthly payments minus the yearly price; for example, monthly
            // 9.99 and yearly 99.99 give 119.88 − 99.99 = 19.89, shown as "£19.89)".
            var amtToSave = 0f
            if (isTJCPlusMonthlyAvail != null) {
                // Saving of the yearly plan against twelve monthly payments
                try {
                    // If converting a price throws, the assignment does not happen and amtToSave
                    // stays 0, so no saving is shown.
                    amtToSave = (isTJCPlusMonthlyAvail.price?.toFloat() ?: 0f) * 12 -
                        (isTjcPlusMealPlusAvail.price?.toFloat() ?: 0f)
                } catch (e: Exception) {
                }
                if (amtToSave > 0) {
                    binding.tvPercentSave.visibility = View.VISIBLE
                    // The label opens a bracket that the saving text closes, so the two views read
                    // as "/ Year (Save £19.89)".
                    binding.tvPerYearText.text = "/ Year (Save"
                    binding.tvPercentSave.text = "£${String.format(Locale.UK, "%.2f", amtToSave)})"
                }
            }
        } else {
            binding.rbPerYear.visibility = View.GONE
            binding.tvPerYearPlusPrice.visibility = View.GONE
            binding.tvPerYearText.visibility = View.GONE
            binding.tvPercentSave.visibility = View.GONE
        }


    }

    /**
     * A null product list hides both period rows, and the two worth strings decide whether each
     * benefit row is shown.
     */
    data class TJCPlusJoinData(
        var tjcPlusProducts: ArrayList<TJCPlusProductItem>? = null,
        val isTjcPlusActivated: Boolean? = false,
        val freeDeliveryWorth: String? = null,
        val freeWarrantyWorth: String? = null,
    )

    /**
     * Called with the selected plan product when the add/activate button is tapped.
     */
    interface PdpTJCJoinPlusListener {
        fun onTJCPlanSelect(mTJCPlusProductItem: TJCPlusProductItem)
    }

}
