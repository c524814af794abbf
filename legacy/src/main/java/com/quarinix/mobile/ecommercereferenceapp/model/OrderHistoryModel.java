/*
 * Holds one order-history row and lets it travel in a Bundle by implementing Parcelable by hand.
 * writeToParcel writes six strings and then the nested details object, and the Parcel constructor
 * reads them back in that same order; that order is the invariant to keep when adding a field.
 * CREATOR rebuilds instances through that constructor.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One order of the order history. Parcelable, as the order list is handed to the orders page in a Bundle.
 */
public class OrderHistoryModel implements Parcelable {
    private String trackNumber;
    private String detailId;
    private String date;
    private String items;
    private String totalPrice;
    private String status;
    private OrderDetailsModel orderDetailsModel;

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderDetailsModel getOrderDetailsModel() {
        return orderDetailsModel;
    }

    public void setOrderDetailsModel(OrderDetailsModel orderDetailsModel) {
        this.orderDetailsModel = orderDetailsModel;
    }

   /**
    * Needed because declaring the Parcel constructor removes the implicit no-argument one that
    * callers use to build rows before calling setters.
    */
   public OrderHistoryModel() {
   }

   protected OrderHistoryModel(Parcel in) {
       trackNumber = in.readString();
       detailId = in.readString();
       date = in.readString();
       items = in.readString();
       totalPrice = in.readString();
       status = in.readString();
       // Must stay last, mirroring writeSerializable at the end of writeToParcel; a null details
       // object is written and read back as null.
       orderDetailsModel = (OrderDetailsModel) in.readSerializable();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(trackNumber);
       dest.writeString(detailId);
       dest.writeString(date);
       dest.writeString(items);
       dest.writeString(totalPrice);
       dest.writeString(status);
       dest.writeSerializable(orderDetailsModel);
   }

   @Override
   public int describeContents() {
       // Returns 0 because no file descriptors are flattened into the parcel.
       return 0;
   }

   public static final Creator<OrderHistoryModel> CREATOR = new Creator<OrderHistoryModel>() {
       @Override
       public OrderHistoryModel createFromParcel(Parcel in) {
           return new OrderHistoryModel(in);
       }

       @Override
       public OrderHistoryModel[] newArray(int size) {
           return new OrderHistoryModel[size];
       }
   };
}
