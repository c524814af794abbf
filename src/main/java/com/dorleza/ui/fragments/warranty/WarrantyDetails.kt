/*
 * Shows a full-screen dialog where a shopper reviews a product with its optional warranty and sees
 * the total change as the warranty quantity or checkbox changes. When the view is torn down, it
 * hands the final choices back to the caller. newInstance packs the inputs into arguments, and
 * onCreateView reads them through handleArgument, which calls setValues to fill the views before
 * the quantity watcher and checkbox listener are attached. The private fields hold the parsed
 * arguments and the running total that the price methods share. When tjcPlus is true, the warranty
 * price is shown struck through and left out of the total.
 */
package com.dorleza.ui.fragments.warranty

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.WarrantyDetailsFragmentBinding
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.CurrencyHelper

class WarrantyDetails : BaseDialogFragment(),View.OnClickListener{

    private lateinit var navController: NavController
    private var productName: String? = null
    private var productImage: String? = null
    private var productQyt:String? = null
    private var warrantyDuration:Int? = null
    private var warrantyQyt:String? = null
    private var productPrice:String? = null
    private var warrantyPrice:String? = null
    private var warrantySelected:Boolean? = null
    private var tjcPlus:Boolean? = null
    private lateinit var warrantyDetailsBinding: WarrantyDetailsFragmentBinding
    /**
     * Last computed total as a decimal string, written only by warrantyProductTotalSet and then
     * formatted into tvTotalamount; the checkbox listener writes tvTotalamount directly without
     * touching this field.
     */
    private var totalpricevalue:String? = null
    companion object{
        const val PRODUCTNAME = "productName"
        const val PRODUCTIMAGE = "productImage"
        const val PRODUCTQYT = "productQyt"
        const val WARRANTYDURATION = "warrantyDuration"
        const val WARRANTYQYT = "warrantyQyt"
        const val PRODUCTPRICE = "productPrice"
        const val WARRANTYPRICE = "warrantyPrice"
        const val WARRANTYSELECTED = "warrantySelected"
        const val TJCPLUS = "tjcPlus"
        fun newInstance(productImage:String,productName:String,productQyt:String,warrantyDuration:Int,warrantyQyt:String,productPrice:String,warrantyPrice:String,warrantySelected:Boolean,tjcPlus:Boolean): WarrantyDetails{
            val dialogFragment = WarrantyDetails()
            val args = Bundle()
            args.putString(PRODUCTIMAGE,productImage)
            args.putString(PRODUCTNAME, productName)
            args.putString(PRODUCTQYT, productQyt)
            args.putInt(WARRANTYDURATION,warrantyDuration)
            args.putString(WARRANTYQYT,warrantyQyt)
            args.putString(PRODUCTPRICE,productPrice)
            args.putString(WARRANTYPRICE,warrantyPrice)
            args.putBoolean(WARRANTYSELECTED,warrantySelected)
            args.putBoolean(TJCPLUS,tjcPlus)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless pop-up theme; onStart then stretches the window to fill the screen.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.Theme_Dialog_pop_up)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        warrantyDetailsBinding= DataBindingUtil.inflate(
            inflater,
            R.layout.warranty_details_fragment, container, false
        )
        // The binding must exist before handleArgument, because setValues writes straight into it;
        // navController is assigned afterwards, which works because the terms span only reads it
        // when tapped.
        warrantyDetailsBinding.imgBck.setOnClickListener(this)
        handleArgument()
        clickTermsNdCondition()
        navController = findNavController()

        (activity as MainActivity).activityBinding.mainAppbar.visibility = View.GONE
        // Every edit to the warranty quantity text reruns the price calculation with the new
        // count; if tjcPlus is null nothing is recomputed, and the text must parse as an Int.
        warrantyDetailsBinding.custWarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tjcPlus?.let {
                    warrantyProductTotalSet(warrantyDetailsBinding.custWarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString(), it)
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // The checkbox recomputes the total itself instead of calling warrantyProductTotalSet, so
        // totalpricevalue is not updated here. Example: warrantyPrice "5.0", quantity text "2",
        // product price 20.0 and productQyt "1" give 10.0 + 20.0 = 30.0 when checked and 20.0 when
        // unchecked.
        warrantyDetailsBinding.custWarranty.customviewWarrantyprogramBinding.chWarranty.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                warrantySelected = true
                val warrantypricetotal = warrantyPrice?.toDouble()?.times(warrantyDetailsBinding.custWarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString().toInt())
                val mainsingleproductprice = CurrencyHelper.convertPriceStringToDouble(productPrice)
                val mainproducttotalprice = mainsingleproductprice?.times(productQyt!!.toInt())
                var totalpriceset:String? = null
                if(warrantypricetotal!=null && mainproducttotalprice!=null){
                    totalpriceset = (warrantypricetotal+mainproducttotalprice).toString()
                }
                warrantyDetailsBinding.tvTotalamount.text =  CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),"${totalpriceset}")
            }
            else if(!isChecked){
                // Unchecked: the total is only the product unit price times the product quantity.
                warrantySelected = false
                val mainsingleproductprice = CurrencyHelper.convertPriceStringToDouble(productPrice)
                val mainproducttotalprice = mainsingleproductprice?.times(productQyt!!.toInt())
                warrantyDetailsBinding.tvTotalamount.text =  CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),"${mainproducttotalprice}")
            }
        }
        return warrantyDetailsBinding.root
    }
    /**
     * getInt and getBoolean give 0 or false for a missing key; a field stays null only when there
     * is no arguments Bundle at all, and the later !! reads assume it exists.
     */
    private fun handleArgument(){
        this.productName = arguments?.getString(PRODUCTNAME)
        this.productImage = arguments?.getString(PRODUCTIMAGE)
        this.productQyt = arguments?.getString(PRODUCTQYT)
        this.warrantyDuration = arguments?.getInt(WARRANTYDURATION)
        this.warrantyQyt = arguments?.getString(WARRANTYQYT)
        this.productPrice = arguments?.getString(PRODUCTPRICE)
        this.warrantyPrice = arguments?.getString(WARRANTYPRICE)
        this.warrantySelected = arguments?.getBoolean(WARRANTYSELECTED)
        this.tjcPlus = arguments?.getBoolean(TJCPLUS)
        setValues()
    }
    private fun setValues(){
        warrantyDetailsBinding.tvProductTitle.text = productName
        // Duration is in months and becomes a years or months label through calDuration.
        warrantyDetailsBinding.tvWarrantyTitle.text = calDuration(warrantyDuration!!)
        val productcount = getString(R.string.cross)+" "+productQyt
        warrantyDetailsBinding.tvProductCount.text= productcount
        // Prices are computed from the starting warranty quantity before tjcPlusUser decides which
        // price views are visible.
        tjcPlus?.let {  warrantyProductTotalSet(warrantyQyt.toString(), it) }
        tjcPlus?.let { tjcPlusUser(it) }
        // Any exception thrown while starting the Glide load is caught and ignored.
        context?.let{
            try {
                Glide.with(requireContext())
                    .load(productImage)
                    .placeholder(R.drawable.ic_plp_img)
                    .into(warrantyDetailsBinding.imgProductid)
            }catch (e:Exception){

            }
        }
        // set higlight default values
        if(tjcPlus!=null){
            // Seeds the custom warranty view with the starting duration, quantity, unit price,
            // selection state, tjcPlus flag, the "default" tag and the product quantity.
            warrantyDetailsBinding.custWarranty.saveDurationQuantityPrice(warrantyDuration!!,warrantyQyt!!.toInt(),warrantyPrice!!.toDouble(),warrantySelected!!,tjcPlus!!,"default",productQyt.toString().toInt())
        }
        //condtional set maxvalue of quantity
        warrantyDetailsBinding.custWarranty.setMaxCountValue(productQyt!!.toInt())
        //condtional check disable include maincart
        if(warrantyQyt == productQyt){
            // The comparison is on the raw strings, so the increase button is disabled only when
            // both texts match exactly, for example "2" and "2" but not "02" and "2".
            warrantyDetailsBinding.custWarranty.makeDisableIncreaseButton()
        }
    }
    /**
     * A tjcPlus user sees the tjcplus note and the zero-price label instead of the editable
     * warranty view; anyone else sees the reverse.
     */
    private fun tjcPlusUser(tjcplus:Boolean){
        if(tjcplus){
            warrantyDetailsBinding.consTjcplusFirstpoint.visibility = View.VISIBLE
            warrantyDetailsBinding.tvZeroWarrantyPrice.visibility = View.VISIBLE
            warrantyDetailsBinding.custWarranty.visibility = View.GONE
        }else{
            warrantyDetailsBinding.consTjcplusFirstpoint.visibility = View.GONE
            warrantyDetailsBinding.tvZeroWarrantyPrice.visibility = View.GONE
            warrantyDetailsBinding.custWarranty.visibility = View.VISIBLE
        }
    }
    /**
     * Fills the count, product price, warranty price and total labels for a given warranty count.
     * Example: count "3", warrantyPrice "4.5", product 10.0 with productQyt "2" gives a product
     * price of 20.0 and a warranty of 13.5. The total is 33.5 when the warranty is selected, or
     * 20.0 for tjcPlus or unselected.
     */
    private fun warrantyProductTotalSet(warrantycount:String,tjcplus:Boolean){
        warrantyDetailsBinding.tvWarrantyCount.text = getString(R.string.cross)+" "+warrantycount
        val warrantypricetotal = warrantyPrice?.toDouble()?.times(warrantycount.toInt())
        val mainsingleproductprice = CurrencyHelper.convertPriceStringToDouble(productPrice)
        val mainproducttotalprice = mainsingleproductprice?.times(productQyt!!.toInt())
        warrantyDetailsBinding.tvProductPrice.text =  CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),"${mainproducttotalprice}")
        if(tjcplus){
            totalpricevalue = mainproducttotalprice.toString()
            val priceFreeWarranty = CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),"${warrantypricetotal}")
            val spannable: Spannable = SpannableString(priceFreeWarranty)
            if (priceFreeWarranty != null) {
                // The strikethrough covers the whole formatted warranty price, from index 0 to its
                // length.
                spannable.setSpan(
                    StrikethroughSpan(),
                    0,
                    priceFreeWarranty.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            warrantyDetailsBinding.tvWarrantyPrice.text = spannable
        }else{
            warrantyDetailsBinding.tvWarrantyPrice.text =  CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),"${warrantypricetotal}")
            if(warrantySelected==true){
                var totalpriceset:String? = null
                if(warrantypricetotal!=null && mainproducttotalprice!=null){
                    totalpriceset = (warrantypricetotal+mainproducttotalprice).toString()
                }
                // Stays null if either price could not be computed.
                totalpricevalue = totalpriceset
            }else{
                totalpricevalue = mainproducttotalprice?.toString()
            }
        }
        warrantyDetailsBinding.tvTotalamount.text =  CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),"${totalpricevalue}")
    }
    /**
     * Whole years when the months divide by 12, otherwise months: 24 gives "2 " plus the year
     * label, 18 gives "18 " plus the months label, and 0 gives "0 " plus the year label.
     */
    private fun calDuration(duration: Int): String {
        val value = if((duration % 12) == 0) {
            (duration / 12).toString() + " " + resources.getString(R.string.yearwarranty)
        } else {
            duration.toString() + " " + resources.getString(R.string.monthswarranty)
        }
        return value
    }
    override fun onDestroyView() {
        (activity as MainActivity).activityBinding.mainAppbar.visibility = View.VISIBLE
        // Built before super.onDestroyView, reading the live quantity text and checkbox so the
        // caller gets the user's last edits under the "tjcwarranty" result key.
        val bundle = Bundle()
        bundle.putString("productCount", productQyt)
        bundle.putString("warrantyCount", warrantyDetailsBinding.custWarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString())
        bundle.putString("warrantyDuration", warrantyDuration.toString())
        bundle.putString("warrantyPrice", warrantyPrice.toString())
        bundle.putBoolean("warrantyChecked", warrantyDetailsBinding.custWarranty.customviewWarrantyprogramBinding.chWarranty.isChecked)
        // The tjcPlus key is left out of the result when the flag is null.
        tjcPlus?.let {  bundle.putBoolean("tjcPlus", it) }
        setFragmentResult("tjcwarranty",bundle)
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    /**
     * Only the back image is handled; it closes the dialog, which in turn triggers the result in
     * onDestroyView.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_bck ->{
                dismiss()
            }
        }
    }
    /**
     * Makes characters 35 to 53 of the knowmoreaboutservice string a bold blue link. The indices
     * are fixed, so the resource text must be at least 53 characters long with the link words in
     * that range, or setSpan throws.
     */
    private fun clickTermsNdCondition() {
        val paymentWaysText = getString(R.string.knowmoreaboutservice)
        val paymentLink = SpannableString(paymentWaysText)
        val clickableSpanLinks = object : ClickableSpan() {
            override fun onClick(textView: View) {
               try {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.WARRANTY_TERMS_AND_CONDITIONS)
                    bundle.putString(
                        ApiUtils.STATIC_LINK_TITLE,
                        getString(R.string.warrantytermsandconditions)
                    )
                    // Opens the webview destination with the warranty terms link and title; any
                    // exception, such as a failed navigation, is swallowed.
                    navController.navigate(R.id.webview, bundle)
                }catch (e : Exception){ }
            }
        }
        paymentLink.setSpan(clickableSpanLinks, 35, 53, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        paymentLink.setSpan(
            StyleSpan(Typeface.BOLD), 35, 53,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        paymentLink.setSpan(
            ForegroundColorSpan(Color.BLUE), 35, 53,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        warrantyDetailsBinding.tvTermsncondition.text = paymentLink
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        warrantyDetailsBinding.tvTermsncondition.movementMethod = LinkMovementMethod.getInstance()
    }
}
