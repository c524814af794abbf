/*
 * Wraps a BottomSheetDialog that shows BpMonthlyInfo entries in a horizontal list. The adapter is
 * built once in init over mBpMonthlyInfoList. show passes the width value to the adapter, opens
 * the dialog, refills that same list in place, and then notifies the adapter. The close icon
 * dismisses the sheet.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpBpInfoBinding
import com.dorleza.repository.model.responseModel.pdp.BpMonthlyInfo
import com.dorleza.ui.adapter.pdp.PdpBpMonthlyInfoAdapter

class BottomSheetPdpBpInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: BottomsheetPdpBpInfoBinding
    /**
     * The adapter is built over this list. show changes it by clearing and adding and then calls
     * notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private val mBpMonthlyInfoList =
        ArrayList<BpMonthlyInfo>()
    private var adapter: PdpBpMonthlyInfoAdapter? = null
    private var viewPortSpaceWidthWithoutMargin = 0
    private val bottomSheetDialog: BottomSheetDialog

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bottomsheet_pdp_bp_info,
                null,
                false
            )
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        initAdapter()
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener() {
        binding.ivClosealert.setOnClickListener { dismiss() }
    }

    private fun initAdapter() {
        adapter = PdpBpMonthlyInfoAdapter(context, mBpMonthlyInfoList)
        binding.rvProdctImages.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvProdctImages.adapter = adapter
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        // This runs on each show, so the 0.8 dim and the expanded state are applied every time the
        // sheet appears.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun show(
        bpMonthlyList: List<BpMonthlyInfo>,
        viewPortSpaceWidthWithoutMargin: Int
    ) {
        this.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
        // The width is set before notifyDataSetChanged, so the rebound rows use the value from
        // this call.
        adapter?.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
        // The dialog opens before the list is refilled. The notifyDataSetChanged call that follows
        // makes the rows match the new entries.
        bottomSheetDialog.show()
        mBpMonthlyInfoList.clear()
        mBpMonthlyInfoList.addAll(bpMonthlyList)
        adapter?.notifyDataSetChanged()
    }

    fun dismiss() {
        bottomSheetDialog.dismiss()
    }
}
