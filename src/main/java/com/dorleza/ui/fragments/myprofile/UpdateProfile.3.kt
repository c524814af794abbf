package com.dorleza.ui.fragments.myprofile

import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import java.util.Observer

class UpdateProfile : BaseFragment() , Observer, BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding

    private  var titleListPopupWindow: ListPopupWindow? = null

    private   var titleList = ArrayList<String>()

    private fun setTitleAdapter(){

        // Each call appends these five entries again without clearing the list, so a second call
        // shows every title twice in the popup.
        titleList.add("Select")
        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")


        // The adapter is null when the fragment has no activity, which leaves the popup without
        // items.
        val titleAdapter =activity?.let { ArrayAdapter(it,android.R.layout.simple_list_item_1,titleList) }

        // The popup must already be created before this runs; every !! here throws if it is still
        // null.
        titleListPopupWindow!!.anchorView = updateProfileBinding.upTitle
        titleListPopupWindow!!.isModal = true
        titleListPopupWindow!!.setAdapter(titleAdapter)

        titleListPopupWindow!!.setOnItemClickListener { _, _, position, _ ->

            // "Select" is only a placeholder entry and is never written to the field
            if (titleList[position].equals("Select")){

                titleListPopupWindow!!.dismiss()

            }else{

                // The position indexes titleList directly because the adapter is backed by the
                // same list.
                updateProfileBinding.upTitle.setText(titleList[position])
                titleListPopupWindow!!.dismiss()

            }

        }

    }

    private fun isValidate(): Boolean {
        // Checks run top to bottom and stop at the first failing field, so later fields are not
        // checked until earlier ones pass.
        return when {
            !validateEmptyField(updateProfileBinding.upTitle,updateProfileBinding.titleSpinTextInputLayout,getString(R.string.title_empty_err_msg)) -> {
                return false
            }
            !validateEmptyField(updateProfileBinding.upFname,updateProfileBinding.upFirstNameTextInputLayout,getString(R.string.firstname_empty_err_msg)) -> {
                return false
            }
            !validateEmptyField(updateProfileBinding.upLastName,updateProfileBinding.upLastnameTextInputLayout,getString(R.string.lastname_empty_err_msg)) -> {
                return false
            }
            !validateEmail(updateProfileBinding.email,updateProfileBinding.upEmailTextInputLayer) -> {
                return false
            }
            !validateMobilenumber(updateProfileBinding.upMobilenumber,updateProfileBinding.upMobilenumberTextInputLayer) -> {
                return false
            }
            else -> true
        }

    }

}
