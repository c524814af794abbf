/*
 * Builds review and rating HTTP calls against four ApiUtils base URLs, queues them through
 * RetrofitConnect and passes their outcomes to java.util.Observable observers. Each public method
 * registers its call with this object as the listener, tagged with a Request key. When the call
 * completes, onReceiveResult uses that key to choose the response class and notifies observers
 * with the converted object. Failures while building a call, and errors delivered to
 * onReceiveError, reach observers as an ErrorHandler instead. Observers must therefore tell
 * payloads apart by their runtime type, or by response_type for the two calls that share a class.
 */
package com.dorleza.viewmodel.reviewrating

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.reviewrating.AddReviewRatingCatalogItem
import com.dorleza.repository.model.requestModel.reviewrating.AddReviewRatingRequestModel
import com.dorleza.repository.model.requestModel.reviewrating.AddReviewRatingRequestModelYotpo
import com.dorleza.repository.model.requestModel.reviewrating.AddReviewRatingUser
import com.dorleza.repository.model.requestModel.reviewrating.ReviewMedia
import com.dorleza.repository.model.requestModel.reviewrating.ReviewMediaPhoto
import com.dorleza.repository.model.requestModel.reviewrating.UploadImagesRequestModel
import com.dorleza.repository.model.requestModel.reviewrating.YotPoImageProcessRequestModel
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponse
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.repository.model.responseModel.reviewrating.UpdateYotpoRatingResponse
import com.dorleza.repository.model.responseModel.reviewrating.UploadImagesResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewVoteUpDown
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Response

/**
 * The only state is context, used just to read the stored user name and email when the caller
 * supplies none. A null context is passed unchanged to getPref.
 */
class ReviewRatingsViewModel(val context: Context?) :
    Observable(), LifecycleObserver, ApiResponseListener {

    /**
     * This only queues the call. The listing arrives later through onReceiveResult as a
     * YotpoReviewListingResponse. If RetrofitConnect has no instance, nothing is sent and nothing
     * is reported. An exception while building the call reaches observers as an ErrorHandler.
     */
    fun fetchYotpoReviewList(
        productSku: String,
        page: Int,
        sortBy: String,
        starFilter: Int,
        apiKeyYotpo: String
    ) {
        // -1 is the marker for no star filter and is sent as null; any other value, for example 4,
        // is sent unchanged.
        val filter = if (starFilter == -1) null else starFilter
        try {
            val url = "v1/widget/$apiKeyYotpo/products/$productSku/reviews.json"
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.YOTPO_BASE_URL)
                ?.getProductReviews(url, sortBy, "desc", 50, page, filter)
            // getInstance is called a second time here. If it returns null, the call is neither
            // queued nor reported.
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.PRODUCT_YOTPO_REVIEW_LISTING) }
        } catch (e: Exception) {
            onReceiveError(Request.PRODUCT_YOTPO_REVIEW_LISTING, e.toString())
        }
    }

    /**
     * Builds a path such as reviews/abc/vote/up/true for a like, or .../vote/down/true otherwise.
     * The reply reaches observers as a YotpoReviewVoteUpDown.
     */
    fun reviewLikeDislike(reviewId: String, isLike: Boolean) {
        val action = if (isLike) "up" else "down"
        try {
            val url = "reviews/$reviewId/vote/$action/true"
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.YOTPO_BASE_URL)
                ?.onReviewLikeDislike(url)
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.PRODUCT_YOTPO_REVIEW_VOTE_UP_DOWN) }
        } catch (e: Exception) {
            onReceiveError(Request.PRODUCT_YOTPO_REVIEW_VOTE_UP_DOWN, e.toString())
        }
    }

    fun createReviewRating(productSku: String, rating: String, reviewTitle: String, reviewBody: String, reviewPhotos: List<ProductReviewImage>, userFullName: String?, userEmail: String?) {
        try {
            val nickName: String
            val nickLastName: String
            // A supplied full name takes priority and is used whole as the first name, with an
            // empty last name.
            if (userFullName != null && userFullName.isNotEmpty()) {
                nickName = userFullName
                nickLastName = ""
            } else {
                // Stored user name is split into first and last name
                val username = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String
                // Splitting is on single spaces, so "Ana Maria Lopez" gives first name "Ana" and
                // last name "Maria", and "Lopez" is dropped. An empty stored name gives a single
                // empty element, so nickName is "". A double space yields an empty last name.
                val nickNames = username.split(" ").toTypedArray()
                nickName = nickNames[0]
                nickLastName = if (nickNames.size > 1) nickNames[1] else ""
            }
            val useEmail: String = if (userEmail != null && userEmail.isNotEmpty()) {
                userEmail
            } else {
                // If getPref returns something other than a String, the cast throws. The catch
                // below then reports the failure as an error for PRODUCT_CREATE_REVIEWRATING.
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            }

            val catalogItem = AddReviewRatingCatalogItem(productSku)
            val catalogItemList: MutableList<AddReviewRatingCatalogItem> = ArrayList()
            catalogItemList.add(catalogItem)

            val reviewMediaList: MutableList<ReviewMediaPhoto> = ArrayList()
            for (reviewPhoto in reviewPhotos) {
                // Each photo becomes a ReviewMediaPhoto holding an empty first field and the
                // base64 form from convertToBase64WithDataType. Photo order is kept.
                reviewMediaList.add(ReviewMediaPhoto("", reviewPhoto.convertToBase64WithDataType()))
            }

            // With no photos, the request carries a null media object rather than an empty list.
            val reviewMedia: ReviewMedia? = if (reviewMediaList.isNotEmpty()) ReviewMedia(
                reviewMediaList
            ) else null

            val user = AddReviewRatingUser(nickName, nickLastName, useEmail)

            // The rating string is passed through without checking, and the catalog list always
            // holds exactly this one SKU.
            val reviewRatingsRequest = AddReviewRatingRequestModel(reviewTitle, reviewBody, rating, catalogItemList, user, reviewMedia)

            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TURNTO_BASE_URL)
                ?.createProductReview(ApiUtils.PRODUCTREVIEWRATING, reviewRatingsRequest)
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.PRODUCT_CREATE_REVIEWRATING) }

        } catch (e: java.lang.Exception) {
            onReceiveError(Request.PRODUCT_CREATE_REVIEWRATING, e.toString())
        }
    }

    /**
     * The prepared request model is sent unchanged. The reply is converted to
     * UploadImagesResponse.
     */
    fun uploadImages(
        reviewPhotos: UploadImagesRequestModel
    ) {
        try {
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.uploadImages(ApiUtils.UPLOAD_IMAGES, reviewPhotos)
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.UPLOAD_IMAGES) }

        } catch (e: java.lang.Exception) {
            onReceiveError(Request.UPLOAD_IMAGES, e.toString())
        }
    }

    /**
     * pId, orderId and rating are forwarded unchanged to updateYotpoRating. The reply is converted
     * to UpdateYotpoRatingResponse.
     */
    fun updateYotoRatingForOrders(
        pId: String,
        orderId: String,
        rating: String
    ) {
        try {
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.WEBSITE_API_BASE_URL)
                ?.updateYotpoRating(ApiUtils.UPDATE_YOTPO_RATING, pId, orderId, rating)
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.UPDATE_YOTPO_RATING) }

        } catch (e: java.lang.Exception) {
            onReceiveError(Request.UPDATE_YOTPO_RATING, e.toString())
        }
    }

    fun createReviewRatingForYotpo(
        productSku: String, rating: String, reviewTitle: String, reviewBody: String, productTitle: String, productImageUrl: String, productUrl: String
        , userFullName: String?
        , userEmail: String?, apiKeyYotpo: String
    ) {
        try {
            val nickName: String
            val useEmail: String
            // Unlike createReviewRating, a stored user name is used whole here and is not split
            // into first and last name.
            if (userFullName != null && userFullName.isNotEmpty()) {
                nickName = userFullName
            } else {
                nickName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String
            }
            if (userEmail != null && userEmail.isNotEmpty()) {
                useEmail = userEmail
            } else {
                useEmail = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            }
            // Arguments are positional, so their order must match the
            // AddReviewRatingRequestModelYotpo constructor.
            val request = AddReviewRatingRequestModelYotpo(
                apiKeyYotpo,
                productSku,
                productTitle,
                productUrl,
                productImageUrl,
                nickName,
                useEmail,
                reviewBody,
                reviewTitle,
                rating
            )

            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.YOTPO_BASE_URL)
                ?.createProductReviewYotpo(ApiUtils.PRODUCTREVIEWRATING_YOTPO, request)
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.PRODUCT_CREATE_REVIEWRATING_YOTPO) }

        } catch (e: java.lang.Exception) {
            onReceiveError(Request.PRODUCT_CREATE_REVIEWRATING_YOTPO, e.toString())
        }
    }

    /**
     * The upload token, the utoken and the URL list are packed into one
     * YotPoImageProcessRequestModel. The reply shares its class with the Yotpo review creation
     * reply.
     */
    fun processReviewImagesYotpo(imageUploadToken: String, imageUrls: List<String>, yotpoUtoken: String) {
        try {
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.YOTPO_BASE_URL)
                ?.reviewImagesProcessYotpo(ApiUtils.REVIEW_IMAGES_PROCESS_YOTPO, YotPoImageProcessRequestModel(imageUploadToken, yotpoUtoken, imageUrls))
            call?.let { RetrofitConnect.getInstance()?.addRetrofitCalls(it, this, Request.REVIEW_IMAGES_PROCESS_YOTPO) }

        } catch (e: java.lang.Exception) {
            onReceiveError(Request.REVIEW_IMAGES_PROCESS_YOTPO, e.toString())
        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // The Request key chooses the class that dataConvertor parses into. An unrecognised key
        // returns early, so observers are not notified at all.
        val responseData: Any? = when {
            Request.PRODUCT_YOTPO_REVIEW_VOTE_UP_DOWN.equals(request) -> {
                RetrofitConnect.getInstance()?.dataConvertor(response, YotpoReviewVoteUpDown::class.java)
            }
            Request.PRODUCT_YOTPO_REVIEW_LISTING.equals(request) -> {
                RetrofitConnect.getInstance()?.dataConvertor(response, YotpoReviewListingResponse::class.java)
            }
            Request.UPDATE_YOTPO_RATING.equals(request) -> {
                RetrofitConnect.getInstance()?.dataConvertor(response, UpdateYotpoRatingResponse::class.java)
            }
            Request.UPLOAD_IMAGES.equals(request) -> {
                RetrofitConnect.getInstance()?.dataConvertor(response, UploadImagesResponse::class.java)
            }
            Request.PRODUCT_CREATE_REVIEWRATING.equals(request) -> {
                RetrofitConnect.getInstance()?.dataConvertor(response, ProductReviewCreateResponse::class.java)
            }
            Request.PRODUCT_CREATE_REVIEWRATING_YOTPO.equals(request) -> {
                // This branch and the next both parse into ProductReviewCreateResponseYotpo, so
                // response_type ("create_review" or "image_process") is the only way observers can
                // tell them apart. If dataConvertor returns null, apply is skipped and observers
                // receive null.
                RetrofitConnect.getInstance()?.dataConvertor(response, ProductReviewCreateResponseYotpo::class.java)?.apply { response_type = "create_review" }
            }
            Request.REVIEW_IMAGES_PROCESS_YOTPO.equals(request) -> {
                RetrofitConnect.getInstance()?.dataConvertor(response, ProductReviewCreateResponseYotpo::class.java)?.apply { response_type = "image_process"}
            }
            else -> return
        }
        // java.util.Observable ignores notifyObservers unless setChanged was called first, so this
        // order is required.
        setChanged()
        notifyObservers(responseData)
    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Every error carries code 0 and the raw message string. The request key tells observers
        // which call failed.
        notifyObservers(ErrorHandler(0, error, request))
    }

}
