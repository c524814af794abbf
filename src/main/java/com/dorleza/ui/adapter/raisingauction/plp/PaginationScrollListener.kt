/*
 * Shows scroll progress as "last fully visible position/total" in a TextView supplied by the
 * subclass. It asks the subclass to load more once the visible window reaches the end of the
 * adapter, unless the subclass reports that it is loading or on the last page.
 */
package com.dorleza.ui.adapter.raisingauction.plp

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        //get the last visible item position
       val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
        visibleCount().text = lastItem.toString() + "/" + totalCount()
        val visibleItemCount: Int = layoutManager.getChildCount()
        val totalItemCount: Int = layoutManager.getItemCount()
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // For example, 5 children plus a first visible position of 15 reaches 20 items and
            // triggers a load. The check firstVisibleItemPosition >= 0 skips the -1 returned when
            // nothing is laid out.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0){
                loadMoreItems()


            }
        }
    }



    protected abstract fun loadMoreItems()
    protected abstract fun isLoading(): Boolean
    protected abstract fun isLastPage(): Boolean
    protected abstract fun visibleCount(): TextView
    protected abstract fun totalCount(): Int


}
