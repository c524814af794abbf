/*
 * Runs on every scroll of the product detail list and syncs views outside the list with what is
 * visible: the activity's header title, the related searches row's bottom margin, the Add to Bag
 * button and the activity's site-wide y coordinate. Each section's position is found by searching
 * fragment.pdpPageData for its PdpPageDataType. That index is compared with the layout manager's
 * first and last visible positions, which treats list indices as adapter positions.
 */
package com.dorleza.ui.fragments.pdp

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.pdp.PdpPageDataAdapter
import com.dorleza.ui.adapter.pdp.PdpPageDataType

internal class ProductDetailsScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: ProductDetailsNewFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Get the first visible item position
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // This repeats the first visible position through the recycler's own layout manager and
        // throws if that manager is not a LinearLayoutManager.
        val firstItemVisible =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // The title shows once the first row has scrolled off; with no rows the position is -1 and
        // the title stays hidden.
        if (firstItemVisible > 0) {
            (fragment.activity!! as MainActivity).setPdpHeaderTitleVisibility(true)
        } else {
            (fragment.activity!! as MainActivity).setPdpHeaderTitleVisibility(false)
        }

        // firstOrNull plus indexOf gives the index of the first matching row, or -1 when the
        // section is absent; the same pattern repeats for each section below.
        val pdpRelatedSearchIndex =
            fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_RELATED_SEARCHES }
                ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
        // The margin flag is true only when the related searches row is the sole visible row, for
        // example index 7 with first and last visible both 7.
        if (pdpRelatedSearchIndex != -1 && firstVisibleItemPosition == pdpRelatedSearchIndex && lastVisibleItemPosition == pdpRelatedSearchIndex) {
            fragment.pdpPageDataAdapter?.mAdapterListitemCvPdpRelatedSearchsBinding?.mListItemPdp?.updateBottomMargin(
                true
            )
        } else {
            fragment.pdpPageDataAdapter?.mAdapterListitemCvPdpRelatedSearchsBinding?.mListItemPdp?.updateBottomMargin(
                false
            )
        }

        // Check if the product bundle is already visible
        val pdpProductBundleIndex =
            fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }
                ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
        val pdpOtherSimilarIndex =
            fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS }
                ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
        val pdpViewSimilarIndex =
            fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR }
                ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
        val pdpYouMayLikeIndex =
            fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE }
                ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
        val pdpRecentIndex =
            fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED }
                ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
        // The button is hidden when any listed section overlaps the visible range. With first 3
        // and last 6, a view similar row at 5 hides it, while one at 8 does not.
        var isNeedToHideCTA = false
        if (pdpViewSimilarIndex != -1 && (firstVisibleItemPosition <= pdpViewSimilarIndex) && (pdpViewSimilarIndex <= lastVisibleItemPosition)) {
            isNeedToHideCTA = true
        }

        if (pdpYouMayLikeIndex != -1 && (firstVisibleItemPosition <= pdpYouMayLikeIndex) && (pdpYouMayLikeIndex <= lastVisibleItemPosition)) {
            isNeedToHideCTA = true
        }

        if (pdpProductBundleIndex != -1 && (firstVisibleItemPosition <= pdpProductBundleIndex) && (pdpProductBundleIndex <= lastVisibleItemPosition)) {
            isNeedToHideCTA = true
        }

        if (pdpOtherSimilarIndex != -1 && (firstVisibleItemPosition <= pdpOtherSimilarIndex) && (pdpOtherSimilarIndex <= lastVisibleItemPosition)) {
            isNeedToHideCTA = true
        }

        if (pdpRecentIndex != -1 && (firstVisibleItemPosition <= pdpRecentIndex) && (pdpRecentIndex <= lastVisibleItemPosition)) {
            isNeedToHideCTA = true
        }

        // The header row only counts while the button reads notify me or notified, so in that
        // state the button also hides while the header is on screen.
        if (fragment._binding.btAddToBag.text == fragment.getString(R.string.notify_me) || fragment._binding.btAddToBag.text == fragment.getString(
                R.string.notified
            )
        ) {
            val pdpHeaderIndex =
                fragment.pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_HEADER }
                    ?.let { fragment.pdpPageData.indexOf(it) } ?: -1
            if (pdpHeaderIndex != -1 && (firstVisibleItemPosition <= pdpHeaderIndex) && (pdpHeaderIndex <= lastVisibleItemPosition)) {
                isNeedToHideCTA = true
            }
        }

        // Visibility is set on every scroll event, not only when it changes.
        if (isNeedToHideCTA) {
            fragment.setVisibilityOfAddToBAGCTA(false)
        } else {
            fragment.setVisibilityOfAddToBAGCTA(true)
        }
        // At the top of the list, the coordinate is 0 only while the header details view's top
        // item is on screen; every other case sends 1.
        if (firstItemVisible == 0) {
            val pdpDataAdapter = (recyclerView.adapter as PdpPageDataAdapter)
            val customViewPdpHeaderDetails =
                pdpDataAdapter.mListitemPdpHeaderDetailsBinding?.mListItemPdp
                    ?.binding?.viewTopItem
            if (fragment.isViewOnScreen(
                    customViewPdpHeaderDetails
                )
            ) {
                (fragment.activity!! as MainActivity).changeSiteWideYAxisCoordinate(0)
            } else {
                (fragment.activity!! as MainActivity).changeSiteWideYAxisCoordinate(1)
            }
        } else {
            (fragment.activity!! as MainActivity).changeSiteWideYAxisCoordinate(1)
        }
    }
}
