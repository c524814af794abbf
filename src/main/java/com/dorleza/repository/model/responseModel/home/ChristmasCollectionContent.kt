/*
 * Carries a product collection listing as a Parcelable so it can be passed between Android
 * components: its name, counts, products, filters and sort options. writeToParcel writes the
 * fields in one fixed order and puts each list's size before its elements.
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. Products are written as Gson JSON strings behind a 1/0 presence flag. Each filter is
 * written as a category string followed by a typed list of SortBy.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.SortBy

data class ChristmasCollectionContent(
        val name: String,
        val totalProduct: Int,
        @SerializedName("availableWarrantyId")
        @Expose
        val availableWarrantyID: List<Any>,
        val totalPages: Long,
        val breadcrumbs: List<Any>,
        val products: List<Product>?,
        val filter: List<Filter>,
        val sortBy: List<SortBy>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChristmasCollectionContent> = Creator()
    }

    class Creator : Parcelable.Creator<ChristmasCollectionContent> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ChristmasCollectionContent {
            // Each list argument reads a count first and then that many elements, matching
            // writeToParcel step for step.
            return ChristmasCollectionContent(
                    parcel.readString()!!,
                    parcel.readInt(),
                    List(parcel.readInt()) { parcel.readValue(ChristmasCollectionContent::class.java.classLoader) } as List<Any>,
                    parcel.readLong(),
                    List(parcel.readInt()) { parcel.readValue(ChristmasCollectionContent::class.java.classLoader) } as List<Any>,
                    // a leading 0 marks a null product list
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { Gson().fromJson(parcel.readString(), Product::class.java) },
                    List(parcel.readInt()) { Filter(parcel.readString()!!, parcel.createTypedArrayList(SortBy.CREATOR)!!) },
                    List(parcel.readInt()) { parcel.readValue(ChristmasCollectionContent::class.java.classLoader) } as List<SortBy>
            )
        }

        override fun newArray(size: Int): Array<ChristmasCollectionContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(totalProduct)
        parcel.writeInt(availableWarrantyID.size)
        availableWarrantyID.forEach {
            parcel.writeValue(it)
        }
        parcel.writeLong(totalPages)
        parcel.writeInt(breadcrumbs.size)
        breadcrumbs.forEach {
            parcel.writeValue(it)
        }
        // For two products this writes 1, then 2, then two JSON strings, while a null list writes
        // only 0.
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(Gson().toJson(it))
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(filter.size)
        filter.forEach {
            parcel.writeString(it.category)
            parcel.writeTypedList(it.params)
        }
        parcel.writeInt(sortBy.size)
        sortBy.forEach {
            parcel.writeValue(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
