/*
 * Holds one offer's name, description, image URL, type and link, and carries it between Android
 * components as a Parcelable. The three Gson-annotated fields take their values from the JSON keys
 * named in @SerializedName. The Parcel constructor and CREATOR rebuild an instance by calling
 * readFromParcel, which must read fields in the same order that writeToParcel writes them.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersItemModel implements Parcelable {


    @Expose
    @SerializedName("name")
    private String offersName;
    @Expose
    @SerializedName("desc")
    private String offersDescription;
    @Expose
    @SerializedName("imageUrl")
    private String offersImageUrl;
    private String type;
    private String link;


    public String getOffersName() {
        return offersName;
    }

    public void setOffersName(String offersName) {
        this.offersName = offersName;
    }

    public String getOffersDescription() {
        return offersDescription;
    }

    public void setOffersDescription(String offersDescription) {
        this.offersDescription = offersDescription;
    }

    public String getOffersImageUrl() {
        return offersImageUrl;
    }

    public void setOffersImageUrl(String offersImageUrl) {
        this.offersImageUrl = offersImageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, and it hands each
     * Parcel to the constructor below.
     */
    public static final Creator<OffersItemModel> CREATOR = new Creator<OffersItemModel>() {
        @Override
        public OffersItemModel createFromParcel(Parcel in) {
            return new OffersItemModel(in);
        }

        @Override
        public OffersItemModel[] newArray(int size) {
            return new OffersItemModel[size];
        }
    };


    public OffersItemModel(Parcel source) {
        readFromParcel(source);

    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or every later field is read shifted into the
     * wrong slot.
     */
    public void readFromParcel(Parcel source) { //same order you wrote it in your writeToParcel method
        offersName = source.readString();
        offersDescription = source.readString();
        offersImageUrl = source.readString();
        type = source.readString();
        link = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(offersName);
        dest.writeString(offersDescription);
        dest.writeString(offersImageUrl);
        dest.writeString(type);
        dest.writeString(link);

    }

}
