/*
 * Shows the checkout's applicable shipping methods as a vertical list. Each constructor inflates
 * the delivery_options layout through data binding. setValues marks which method is shown, builds
 * a CheckoutDeliveryOptionAdapter over copies of the method and address lists, and attaches it
 * with the caller's click listener. The interaction flag is kept here as well as in the adapter,
 * so it can be set before or after setValues.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.DeliveryOptionsBinding
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter

class DeliveryOptionCustomview : ConstraintLayout {

  private var layoutManager: RecyclerView.LayoutManager? = null
  private val tag = DeliveryOptionCustomview::class.simpleName
  private var horizontalLayout: LinearLayoutManager? = null
  private lateinit var deliveryOptionsBinding: DeliveryOptionsBinding
  /**
   * Defaults to true, and every adapter built by setValues starts with the latest value.
   */
  private var isViewAvalableForIntersaction: Boolean = true
  /**
   * Null until the first setValues call, then replaced by a new adapter on each call.
   */
  var checkoutDeliveryOptionAdapter: CheckoutDeliveryOptionAdapter? = null

  @JvmOverloads
  constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr) {
    initView()
  }

  private fun initView() {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // attachToRoot is true, so the layout becomes this view's child and the binding is ready for
    // setValues.
    deliveryOptionsBinding = DataBindingUtil.inflate(inflater, R.layout.delivery_options, this, true)
  }

  fun setValues(
    shippingMethodId: String,
    applicableShippingMethods: List<ApplicableShippingMethod>,
    mItemClickListener: CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    deliveryAddrList: List<Addresse>,
  ) {

    layoutManager = LinearLayoutManager(context)
    deliveryOptionsBinding.recyclerViewDeliveryOptions.layoutManager = layoutManager
    // Show the method matching the given id; without a match, show the first one
    var selected = false
    // Stops at the first match, so entries before it get isShow = false and entries after it keep
    // whatever isShow value they already had. With no match, every entry ends up false here.
    for (element in applicableShippingMethods) {
      if (element.id == shippingMethodId) {
        element.isShow = true
        selected = true
        break
      } else {
          element.isShow = false
      }

    }

    // Example: ids [a, b, c] with shippingMethodId "x" leave all three false, so this line makes a
    // the shown one.
    if(!selected)
    {
       applicableShippingMethods[0].isShow = true
    }

    // toMutableList hands the adapter new lists that hold the same method objects, so it sees the
    // isShow flags set above.
    checkoutDeliveryOptionAdapter = CheckoutDeliveryOptionAdapter(
      context,
      applicableShippingMethods.toMutableList(),
      shippingMethodId, deliveryAddrList.toMutableList()
    )
    horizontalLayout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    deliveryOptionsBinding.recyclerViewDeliveryOptions.layoutManager = horizontalLayout
    deliveryOptionsBinding.recyclerViewDeliveryOptions.adapter = checkoutDeliveryOptionAdapter
    checkoutDeliveryOptionAdapter?.setDeliveryOptionsListener(mItemClickListener)
    // The adapter is new, so the stored flag is applied again; otherwise a value set earlier would
    // be lost.
    checkoutDeliveryOptionAdapter?.setIntersactionValue(isViewAvalableForIntersaction)
  }

  fun setIntersactionValue(isViewAvalableForIntersaction: Boolean) {
    this.isViewAvalableForIntersaction = isViewAvalableForIntersaction
    // Before setValues there is no adapter, and the stored value is applied once one is built.
    checkoutDeliveryOptionAdapter?.setIntersactionValue(isViewAvalableForIntersaction)

  }
}
