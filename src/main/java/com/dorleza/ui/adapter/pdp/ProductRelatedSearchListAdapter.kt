/*
 * Lists related search strings as tappable rows, hides the separator under the last row and
 * reports taps to the listener set through setMatchesItemClickListener. updateData diffs the
 * current data against the new list before replacing it, then dispatches the changes so
 * RecyclerView can apply inserts, removals and moves instead of a full refresh. Every row uses a
 * single layout id as its view type, and onCreateViewHolder checks that id before inflating the
 * binding.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemPdpRelatedSearchBinding

class ProductRelatedSearchListAdapter(
    private val context: Context,
) : RecyclerView.Adapter<ProductRelatedSearchListAdapter.ViewHolder>() {

    /**
     * This list is public and mutable; edits made directly to it bypass updateData and so send no
     * change notifications.
     */
    val data: MutableList<String> = ArrayList()

    /**
     * The diff must be calculated before data is cleared, because the callback holds data itself
     * as its old list; after clear and addAll it would read the new contents on both sides.
     */
    fun updateData(newList: List<String>) {
        val diffResult = DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    var viewPortSpaceWidthWithoutMargin: Int = 0

    override fun getItemCount(): Int {
        return data.size
    }

    private var mLastClickTime: Long = 0


    /**
     * The only accepted view type is the layout id returned by getItemViewType; any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.adapter_listitem_pdp_related_search -> {
                Log.d("RecentlyViewFragment", "For products onCreateViewHolder:")
                ViewHolder(
                    AdapterListitemPdpRelatedSearchBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val viewDataBinding = holder.binding) {
            is AdapterListitemPdpRelatedSearchBinding -> {

                viewDataBinding.tvSearchText.text = data[position]
                // areContentsTheSame always returns false, so surviving rows are rebound after
                // updateData, and a row that stops being last gets its separator back.
                if (position == data.size -1){
                    viewDataBinding.viewSeparator.visibility  = View.GONE
                }else{
                    viewDataBinding.viewSeparator.visibility = View.VISIBLE
                }


                // The listener is read at click time, so one set after binding still receives
                // taps; the position and text are those captured when this row was bound.
                viewDataBinding.constRootView.setOnClickListener {
                    mProductRelatedSearchClickListener?.onSearchItemClick(position, data[position])
                }
            }
        }
    }


    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_pdp_related_search
    }

    class MyDiffUtilSearchCallback(
        private val oldList: List<String>,
        private val newList: List<String>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * A string is its own identity, so equal text in the old and new lists counts as the same
         * row and a reordered entry is reported as a move.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are always treated as changed so every item is rebound
            return false
        }

    }


    private var mProductRelatedSearchClickListener: ProductRelatedSearchClickListener? = null

    interface ProductRelatedSearchClickListener {
        fun onSearchItemClick(position: Int, item: String)
    }

    /**
     * This replaces any earlier listener, since only one is held at a time.
     */
    fun setMatchesItemClickListener(mProductRelatedSearchClickListener: ProductRelatedSearchClickListener) {
        this.mProductRelatedSearchClickListener = mProductRelatedSearchClickListener
    }
}
