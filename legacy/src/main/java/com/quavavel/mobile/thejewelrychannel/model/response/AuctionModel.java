/*
 * Wraps one ProductInfoModel as an auction, and both AuctionResponseModel and
 * AuctionProductResponseModel hold it.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.io.Serializable;

/**
 * Declared Serializable, so Java serialization of a non-null productInfo also needs
 * ProductInfoModel to be Serializable.
 */
public class AuctionModel extends CommonResponseModel implements Serializable {
    private ProductInfoModel productInfo;

    public ProductInfoModel getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoModel productInfo) {
        this.productInfo = productInfo;
    }
}
