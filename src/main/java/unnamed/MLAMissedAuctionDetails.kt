package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One lot of a missed multi-lot auction: mLASubGroupCode ties it to a size's auction code,
 * options.size is the variation shown, quantityAvailable a number as text.
 */
data class MLAMissedAuctionDetails(
    @SerializedName("MLASubGroupCode")
    val mLASubGroupCode: String,
    val auctionCode: String,
    val stockCode: String,
    val quantityAvailable: String,
    val orderable: Boolean,
    val options: Options
) {
    data class Options(val size: String)
}
