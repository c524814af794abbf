package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;
import java.io.Serializable;

/**
 * Response of the add/remove like-list requests.
 */
public class AddDeleteLikeListResponseModel extends CommonResponseModel implements Serializable {
}
