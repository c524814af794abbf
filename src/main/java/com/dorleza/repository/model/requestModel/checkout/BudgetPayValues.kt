/*
 * Makes budget-pay figures Parcelable so they can pass between Android components; CREATOR
 * rebuilds them.
 */
package com.dorleza.repository.model.requestModel.checkout

import android.os.Parcel
import android.os.Parcelable

class BudgetPayValues(
  val initialPayment: Double,
  val furtherInstallments: Int,
  val monthlyPayment: Double,
  val bpOrderTotal: String,
  val selectedButton: String
) : Parcelable {
  /**
   * Fields are written in constructor order; createFromParcel must read them in this same order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(initialPayment)
    parcel.writeInt(furtherInstallments)
    parcel.writeDouble(monthlyPayment)
    parcel.writeString(bpOrderTotal)
    parcel.writeString(selectedButton)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<BudgetPayValues> {
    override fun createFromParcel(parcel: Parcel): BudgetPayValues {
      // The !! reads fail only on a null string, which writeToParcel never writes.
      return BudgetPayValues(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<BudgetPayValues?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BudgetPayValues> = Creator()
  }

}
