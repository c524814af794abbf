/*
 * Shows the order history screen as two tabs, web orders and TV orders, with a ViewPager behind
 * them. onCreateView adds both tabs and subscribes each one to a count LiveData in the
 * activity-scoped SharedViewModel. It then builds the pager adapter from the tab count and picks
 * the starting page. Each count update relabels its tab and calls set, which moves the pager and
 * rewrites the summary text for that page.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.OrderHomeFragmentBinding
import com.dorleza.ui.adapter.orderhistory.OrderTabViewPagerAdapter
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.orderhistory.SharedViewModel
import java.util.Observable
import java.util.Observer

class OrderHomeFragment : BaseFragment(), Observer {
    var adapter: OrderTabViewPagerAdapter? = null
    private lateinit var OrderHomeBinding: OrderHomeFragmentBinding
    private val model: SharedViewModel by activityViewModels()
    private var totalWebOrder = 0
    private var tabPosition: String?=""
    private var totalPhoneOrder = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        OrderHomeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_home_fragment, container, false
        )

        Constants.TVORDERFRAGMENG = false
        // When present, this must be an integer string, because it is later passed through toInt.
        tabPosition = arguments?.getString("tabposition")
        (OrderHomeBinding.tabLayout.newTab() ?: null)?.let { tab ->
            OrderHomeBinding.tabLayout.addTab(tab)
            // If a tabposition argument was given, every web count update jumps back to that page.
            // Otherwise the pager stays on its current page and only the summary is refreshed.
            model.orderPlaced.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                totalWebOrder = it
                tab.text =
                    "Web Orders ($totalWebOrder)"
                tabPosition?.let { set(it.toInt()) } ?: run {
                    set(OrderHomeBinding.viewPager.currentItem)
                }
            })
            // LiveData delivers nothing until the view lifecycle starts, so this plain label shows
            // first and is replaced by the counted label.
            tab.text = "Web Orders"
        }


        (OrderHomeBinding.tabLayout.newTab() ?: null)?.let { tab ->
            OrderHomeBinding.tabLayout.addTab(tab)
            model.selectedPhoneOrder.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                totalPhoneOrder = it
                tab.text =
                    "TV Orders ($totalPhoneOrder)"
                tabPosition?.let { set(it.toInt()) } ?: run {
                    set(OrderHomeBinding.viewPager.currentItem)
                }
            })
            tab.text = "TV Orders"
        }


        // Runs after both tabs are added, because the adapter is sized from tabCount, which is 2
        // here.
        setViewpager()

        // Selects the initial page: the tabposition argument if given, otherwise the web tab at 0.
        tabPosition?.let {
            set(it.toInt())
        } ?: run {
            set(0)
        }
        return OrderHomeBinding.root
    }


    /**
     * set view pager
     */
    private fun setViewpager() {
        adapter = context?.let {
            OrderTabViewPagerAdapter(
                it,
                childFragmentManager,
                OrderHomeBinding.tabLayout.tabCount
            )
        }

        OrderHomeBinding.viewPager.adapter = adapter
        // With 2 pages this gives 1, so the other tab's page stays loaded. With 1 page it also
        // gives 1.
        OrderHomeBinding.viewPager.offscreenPageLimit =
            if (adapter!!.count > 1) adapter!!.count - 1 else 1

        // Swipes update the selected tab here, and tab taps call set through the listener below,
        // so the tabs and pages stay in step both ways.
        OrderHomeBinding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                OrderHomeBinding.tabLayout
            )
        )
        OrderHomeBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                set(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Position 0 reads totalWebOrder and any other position reads totalPhoneOrder. A count of 1
     * gives "1 Order Placed", and 3 gives "3 Orders Placed". A zero count leaves the previous text
     * in place. Every branch sets the total container to GONE.
     */
    fun set(position: Int) {
        OrderHomeBinding.viewPager.currentItem = position
        if (position == 0) {
            if (totalWebOrder != 0 && totalWebOrder == 1) {
                OrderHomeBinding.constraintLayoutOrdertotal.visibility = View.GONE
                OrderHomeBinding.textViewOrderListCount.text = "${totalWebOrder} Order Placed"
            } else if (totalWebOrder > 1) {
                OrderHomeBinding.constraintLayoutOrdertotal.visibility = View.GONE
                OrderHomeBinding.textViewOrderListCount.text = "${totalWebOrder} Orders Placed"
            } else {
                OrderHomeBinding.constraintLayoutOrdertotal.visibility = View.GONE
            }
        } else {
            if (totalPhoneOrder != 0 && totalPhoneOrder == 1) {
                OrderHomeBinding.constraintLayoutOrdertotal.visibility = View.GONE
                OrderHomeBinding.textViewOrderListCount.text = "${totalPhoneOrder} Order Placed"
            } else if (totalPhoneOrder > 1) {
                OrderHomeBinding.constraintLayoutOrdertotal.visibility = View.GONE
                OrderHomeBinding.textViewOrderListCount.text = "${totalPhoneOrder} Orders Placed"
            } else {
                OrderHomeBinding.constraintLayoutOrdertotal.visibility = View.GONE
            }
        }
    }

    /**
     * Configures the shared header for this screen each time it resumes: back button and "MY
     * ORDERS" title on, menu, logo and close off.
     */
    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("MY ORDERS")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    override fun update(o: Observable?, arg: Any?) {
    }



}
