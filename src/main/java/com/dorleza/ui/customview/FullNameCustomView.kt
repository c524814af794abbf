/*
 * A compound LinearLayout that shows a title, first-name and last-name form and passes the entered
 * values to a registered listener when they pass validation. Each constructor calls initView.
 * initView inflates the bound layout, builds a modal ListPopupWindow of fixed titles anchored to
 * the title field, and wires two clicks: tapping the title opens the popup, and tapping save
 * validates the fields. If validation passes, the save click reads the stored email and calls the
 * listener with a request model. setFullNameListener must be called first, otherwise a valid save
 * reaches no one.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.dorleza.R
import com.dorleza.databinding.CustomFullnameDetailsBinding
import com.dorleza.repository.model.requestModel.myprofile.UpdateContactRequestModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

class  FullNameCustomView : LinearLayout {

    private lateinit var customFullNameBinding: CustomFullnameDetailsBinding
    /**
     * Stays null until setFullNameListener is called; the safe call on save then skips the
     * callback without any error.
     */
    private var fullNameClickListener: FullNameListener?  = null
    var titleListPopupWindow: ListPopupWindow? = null
    /**
     * Filled once by setTitleAdapter with four entries; the popup adapter reads from this same
     * list.
     */
    private var titleList = ArrayList<String>()

    interface FullNameListener{

        fun onUpdateProfileClick(email : String , updateContactRequestModel: UpdateContactRequestModel)
    }

    /**
     * Every constructor routes to initView, so the binding and popup exist whichever one the
     * layout inflater picks.
     */
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // LinearLayout.
        customFullNameBinding = DataBindingUtil.inflate<CustomFullnameDetailsBinding>(inflater , R.layout.custom_fullname_details , this , true)
        // Must be created before setTitleAdapter, which dereferences the popup with !!.
        titleListPopupWindow = ListPopupWindow(context!!)
        setTitleAdapter()

        customFullNameBinding.saveEditprofile.setOnClickListener {
            // Live per-field validation starts only after the first save tap, and each tap adds
            // one more watcher to each of the three fields.
            customFullNameBinding.upTitle.addTextChangedListener(TextFieldValidation(customFullNameBinding.upTitle))
            customFullNameBinding.upFname.addTextChangedListener(TextFieldValidation(customFullNameBinding.upFname))
            customFullNameBinding.upLastName.addTextChangedListener(TextFieldValidation(customFullNameBinding.upLastName))

            if (isValidate()){
                val upTitle = customFullNameBinding.upTitle.text.toString()
                val upFname = customFullNameBinding.upFname.text.toString()
                val upLastName = customFullNameBinding.upLastName.text.toString()

                val customerNo = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context) as String
                // Both preferences default to an empty string, so the cast to String holds when
                // nothing is stored.
                val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String

                // The fields go in as title, first name and last name, in that order, matching how
                // they are passed to the constructor.
                val updateContactRequestModel = UpdateContactRequestModel(upTitle,upFname,upLastName)

                fullNameClickListener?.onUpdateProfileClick(email,updateContactRequestModel)
            }

        }


        customFullNameBinding.upTitle.setOnClickListener {

            titleListPopupWindow?.let {

                // After setTitleAdapter this size is four, so the popup opens on every title tap.
                if (titleList.size > 0 ) {

                    titleListPopupWindow!!.show()

                }

            }


        }


    }

    fun fetchLastName(): String{
        return customFullNameBinding.upLastName.text.toString()
    }

    private fun setTitleAdapter(){

        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")



        val titleListAadpter = context?.let { ArrayAdapter(it, android.R.layout.simple_list_item_1, titleList) }
        titleListPopupWindow!!.anchorView = customFullNameBinding.upTitle
        titleListPopupWindow!!.setModal(true)
        titleListPopupWindow!!.setAdapter(titleListAadpter)
        // Choosing a title writes it into the title field, which also fires any title watcher
        // added by an earlier save, and then dismisses the popup.
        titleListPopupWindow!!.setOnItemClickListener { parent, view, position, id ->

            if (titleList.get(position) == "Select"){
                titleListPopupWindow!!.dismiss()
            }else {
                customFullNameBinding.upTitle.setText(titleList.get(position))
                titleListPopupWindow!!.dismiss()
            }

        }

    }

    fun setDetailsVisibility(isShow : Boolean) {
        // Sets the binding variable isShow; what it shows or hides is decided by the layout's
        // expressions.
        customFullNameBinding.isShow = isShow
    }


    /***
     * This method takes the edit text, the text input layout and the
     * error string message of the particular field
     * editText is current field text input edit
     * textInputLayout is current field text input layout
     * errMsg here is particular field error string in order to show error msg
     * ***/
    fun validateEmptyField(
        editText: EditText,
        textInputLayout: TextInputLayout,
        errMsg: String): Boolean {

        // Trimming makes a whitespace-only entry count as empty, so "  " shows the error and takes
        // focus.
        if (editText.text.toString().trim().isEmpty()) {
            textInputLayout.error = errMsg
            textInputLayout.errorIconDrawable=null
            editText.requestFocus()
            return false
        }
        else {
            // Turning error display off also clears any error text shown by an earlier failed
            // check.
            textInputLayout.isErrorEnabled= false

        }
        return true
    }

    /***
     * This method takes the edit text, the text input layout and the
     * error string message of the particular field
     * editText is current field text input edit
     * textInputLayout is current field text input layout
     * errMsg here is particular field error string in order to show error msg
     * ***/
    fun validateSelectField(
        editText: EditText,
        textInputLayout: TextInputLayout,
        errMsg: String): Boolean {

        // Besides empty input, this rejects the exact text "Select", compared without trimming.
        if (editText.text.toString().trim().isEmpty() || editText.text.toString() == "Select") {
            textInputLayout.error = errMsg
            textInputLayout.errorIconDrawable=null
            editText.requestFocus()
            return false
        }
        else {
            textInputLayout.isErrorEnabled= false

        }
        return true
    }


    /*** this method validates all fields, stopping at the first invalid one
     *
     */
    private fun isValidate(): Boolean {

        // The || chain stops at the first failed check, so only that field shows an error and gets
        // focus. For example, with a valid title and an empty first name, both title checks pass
        // and clear the title error, the first-name check fails, and the last name is never
        // checked.
        if (!validateEmptyField(customFullNameBinding.upTitle,customFullNameBinding.titleSpinTextInputLayout,
                context.getString(R.string.title_empty_err_msg))
            || !validateSelectField(customFullNameBinding.upTitle,customFullNameBinding.titleSpinTextInputLayout,
                context.getString(R.string.title_empty_err_msg))
            || !validateEmptyField(customFullNameBinding.upFname,customFullNameBinding.upFirstNameTextInputLayout,
                context.getString(R.string.firstname_empty_err_msg))
            || !validateEmptyField(customFullNameBinding.upLastName,customFullNameBinding.upLastnameTextInputLayout,
                context.getString(R.string.lastname_empty_err_msg))){
           return false
        }else{
            return true
        }

    }



    /**
     * Chooses which field to validate from the id of the view it was built with, so one class
     * serves all three fields.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when (view.id) {
                // The title watcher runs only the empty check, not the "Select" check that save
                // also applies.
                R.id.up_title -> {
                    validateEmptyField(customFullNameBinding.upTitle,customFullNameBinding.titleSpinTextInputLayout,
                        context.getString(R.string.title_empty_err_msg))
                }

                R.id.up_fname -> {
                    validateEmptyField(customFullNameBinding.upFname,customFullNameBinding.upFirstNameTextInputLayout,
                        context.getString(R.string.firstname_empty_err_msg))
                }

                R.id.up_lastName-> {
                    validateEmptyField(customFullNameBinding.upLastName,customFullNameBinding.upLastnameTextInputLayout,
                        context.getString(R.string.lastname_empty_err_msg))
                }

            }

        }

        override fun afterTextChanged(s: Editable) {}

    }


    fun setFullNameListener(fullNameClickListener : FullNameListener){
        this.fullNameClickListener = fullNameClickListener
    }

}
