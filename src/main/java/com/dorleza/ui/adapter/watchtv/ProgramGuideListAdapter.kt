/*
 * Shows a list of program guide entries as presenter cards and reports taps to a registered
 * listener. updateData diffs the incoming list against the adapter's own copy with
 * MyDiffUtilSearchCallback, swaps the contents, then dispatches the changes so that only changed
 * rows rebind. onBindViewHolder styles each card from the shared data list by its position (first,
 * last or other) and its selected flag, and loads the presenter image with Glide. Taps are
 * reported only after setMatchesItemClickListener has been called; until then clicks do nothing.
 */
package com.dorleza.ui.adapter.watchtv

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemSingleitemPresenterBinding
import unnamed.ProgramGuide

class ProgramGuideListAdapter(private val context: Context) : RecyclerView.Adapter<ProgramGuideListAdapter.ViewHolder>() {
    /**
     * The adapter's own copy of the entries; only updateData changes it, and binding and click
     * handling both read from it.
     */
    private val data: MutableList<ProgramGuide> = mutableListOf()
    private var mItemClickListener: ProgramGuideClickListener? = null


    fun updateData(newList: List<ProgramGuide>) {
        // The callback gets the live data list itself, not a copy, so the diff must be fully
        // computed before data is cleared; calculateDiff runs synchronously, so the old contents
        // are still there at this point.
        val diffResult = DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))
        data.clear()
        data.addAll(newList)
        // Dispatch comes after the list is replaced so that any rebind it triggers already reads
        // the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return when (viewType) {
            R.layout.listitem_singleitem_presenter -> {
                val binding = ListitemSingleitemPresenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * There is one view type, and the layout resource id serves as its value; onCreateViewHolder
     * accepts only this id and throws for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.listitem_singleitem_presenter
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = holder.binding

        when (item) {
            is ListitemSingleitemPresenterBinding -> {
                // Both spacings fall back to 0 when resources are null.
                val normalSpace = context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0
                val lastSpace = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
                // The last card gets the wider end margin. Because of this, the diff callback also
                // compares first and last status, so a row that stops being last is rebound.
                val spaceParam = if (position == data.size - 1) {
                    lastSpace
                } else {
                    normalSpace
                }

                // The layout params object is edited in place; the cast requires the root to carry
                // margin layout params.
                val contParms = item.constCategoriesRoot.layoutParams as ViewGroup.MarginLayoutParams
                contParms.marginEnd = spaceParam

                val presenterDataModel = data[position]

                val title = presenterDataModel.title


                // Only the first word of the title is shown as the presenter name
                val spitChar = title.split(" ")

                var presenterName: String = title

                if (spitChar.isNotEmpty()) {
                    presenterName = spitChar[0]
                }


                item.tvPresenterName.text = presenterName
                // An entry titled "Shop" with day "All" hides the presenter image and shows only
                // the day. Every other entry shows the day, a space, then startToEndHour, and
                // makes the image visible again.
                if (presenterDataModel.title == "Shop" && presenterDataModel.day == "All") {
                    item.ivPresenter.visibility = View.GONE
                    item.tvShowTime.text = "${presenterDataModel.day}"
                } else {
                    item.tvShowTime.text = "${presenterDataModel.day} ${presenterDataModel.startToEndHour}"
                    item.ivPresenter.visibility = View.VISIBLE
                }

                val presenterLp = item.tvPresenterName.layoutParams as ConstraintLayout.LayoutParams
                val presenterTimeLp = item.tvShowTime.layoutParams as ConstraintLayout.LayoutParams
                // Each branch sets every constraint, margin and end padding, because holders are
                // recycled; a holder first bound at position 0 and reused elsewhere would
                // otherwise keep the first card's layout.
                if (position == 0) {
                    presenterLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    presenterTimeLp.endToEnd = item.tvPresenterName.id
                    presenterLp.marginStart = 0

                    item.constViewHandler.setPadding(
                        item.constViewHandler.paddingLeft,
                        item.constViewHandler.paddingTop,
                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0,
                        item.constViewHandler.paddingBottom
                    )
                } else {
                    presenterLp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    presenterTimeLp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    presenterLp.marginStart = context.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0

                    item.constViewHandler.setPadding(
                        item.constViewHandler.paddingLeft,
                        item.constViewHandler.paddingTop,
                        context.resources?.getDimension(R.dimen._8sdp)?.toInt() ?: 0,
                        item.constViewHandler.paddingBottom
                    )
                }


                // Both branches set the same fonts, icon visibility, background and time colour,
                // so a recycled card never keeps the previous entry's selected look.
                when (presenterDataModel.selected) {
                    true -> {
                        setFontTypeface(item.tvPresenterName, "fonts/OpenSans-Bold.ttf")
                        setFontTypeface(item.tvShowTime, "fonts/OpenSans-SemiBold.ttf")
                        item.ivBottomIcon.visibility = View.VISIBLE
                        item.constViewHandler.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                        item.tvShowTime.setTextColor(ContextCompat.getColor(context, R.color.black))

                    }
                    else -> {
                        setFontTypeface(item.tvPresenterName, "fonts/OpenSans-Regular.ttf")
                        setFontTypeface(item.tvShowTime, "fonts/OpenSans-Regular.ttf")
                        item.ivBottomIcon.visibility = View.INVISIBLE
                        item.constViewHandler.setBackgroundResource(R.drawable.rounded_light_gray_bordered_bg_white)
                        item.tvShowTime.setTextColor(ContextCompat.getColor(context, R.color.grey_text_light_order))
                    }
                }


                // The current position and its item are read at click time and passed to the
                // listener.
                item.constViewHandler.setOnClickListener {
                    // The position is NO_POSITION while the row is being removed or an update is
                    // pending; the check keeps data from being indexed with -1.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener?.onProgramGuideItemClick(currentPosition, data[currentPosition])
                    }
                }

                // A non-empty URL loads with a placeholder. An empty or null one clears any
                // pending request and the image, so a recycled card does not show the previous
                // presenter. Any exception here is caught, and binding ends normally.
                try {
                    val presenterUrl = presenterDataModel.presenterImage
                    if (!presenterUrl.isNullOrEmpty()) {
                        Glide.with(context)
                            .load(presenterUrl)
                            .placeholder(R.drawable.shimmer_placeholder)
                            .into(item.ivPresenter)
                    } else {
                        Glide.with(context).clear(item.ivPresenter)
                        item.ivPresenter.setImageDrawable(null)
                    }
                } catch (e: Exception) {
                }


            }

        }

    }

    /**
     * The typeface is created from assets on every call; if loading fails, the view keeps its
     * current typeface.
     */
    private fun setFontTypeface(textView: TextView, fontName: String) {
        try {
            val tf = Typeface.createFromAsset(context.assets, fontName)
            textView.typeface = tf
        } catch (exception: Exception) {
        }
    }

    /**
     * The holder keeps the binding as a general ViewBinding, so onBindViewHolder checks its
     * concrete type before using its views.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Entries are matched by date alone. Contents compare selected, title, hours, date, day and
     * first/last status, so a change only to presenterImage does not rebind.
     */
    class MyDiffUtilSearchCallback(private val oldList: List<ProgramGuide>, private val newList: List<ProgramGuide>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].date == newList[newItemPosition].date
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val o1 = oldList[oldItemPosition]
            val o2 = newList[newItemPosition]
            // Example: going from [A, B] to [A, B, C], B matches by date but was last and now is
            // not. Its contents therefore differ, and B is rebound with the normal end margin.
            return o1.selected == o2.selected
                    && o1.title == o2.title
                    && o1.startToEndHour == o2.startToEndHour
                    && o1.date == o2.date
                    && o1.day == o2.day
                    && (oldItemPosition == 0) == (newItemPosition == 0)
                    && (oldItemPosition == oldList.size - 1) == (newItemPosition == newList.size - 1)
        }

    }

    interface ProgramGuideClickListener {
        fun onProgramGuideItemClick(position: Int, item: ProgramGuide)
    }

    /**
     * Replaces any listener set earlier; only one listener is held.
     */
    fun setMatchesItemClickListener(listener1: ProgramGuideClickListener) {
        mItemClickListener = listener1
    }
}
