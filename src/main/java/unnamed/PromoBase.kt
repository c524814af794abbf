package unnamed

import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo

/**
 * Answer to applying (PROMOCODE) or removing (account/coupon) a promo code: the checkout as it
 * stands afterwards, or error when the code is refused.
 */
data class PromoBase(val couponInfo: CheckoutInfo, val error: Error?)
