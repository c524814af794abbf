package com.dorleza.ui.adapter.pdp

import com.dorleza.repository.model.responseModel.pdp.CouponCodeData
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss
import com.dorleza.ui.customview.pdp.CustomViewPdpContentDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc
import com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle
import com.dorleza.ui.customview.pdp.CustomViewPdpVariantDetails

import java.util.ArrayList
import java.util.HashMap

/**
 * Data class to hold the data for each type of view in PDP
 *
 */

data class PdpPageDataItem(
    val pageDataType: PdpPageDataType? = null,
    var pDetailsInformation: ProductDetailInformation? = null,
    var mPdpProductBundleData: CustomViewPdpProductBundle.PdpProductBundleData? = null,
    var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null,
    var viewPortSpaceWidth: Int? = null,
    var tjcPlusProducts: ArrayList<TJCPlusProductItem>? = null,
    var isTjcPlusActivated: Boolean? = false,
    var isWarrantySelected: Boolean? = null,
    var isViewSimilarProductLoaded: Boolean? = false,
    var freeDeliveryWorth: String? = null,
    var freeWarrantyWorth: String? = null,
    var mProductListing: ArrayList<Product>? = null,
    var mCouponCodeData: CouponCodeData? = null,
    val relatedSearchList: List<String>? = null,
    var mPdpContentDetailsData: CustomViewPdpContentDetails.PdpContentDetailsData? = null,
    var mPdpVariantData: CustomViewPdpVariantDetails.PdpVariantData? = null,
    var mBuyMorePayLessData: CustomViewPdpBuyMorePayLesss.BuyMorePayLessData? = null,
    var mPdpHeaderData: CustomViewPdpHeaderDetails.PdpHeaderData? = null,
    var mTrustEbcData: CustomViewPdpEbc.TrustEbcData? = null,

    var productTotalQty: Int? = 0,
    var currentActivatedQty: Int = 1,
    var isLiveTVProductAuction: Boolean? = null,
    var itemState: HashMap<Int, ScrollState> = hashMapOf()
) {
}
