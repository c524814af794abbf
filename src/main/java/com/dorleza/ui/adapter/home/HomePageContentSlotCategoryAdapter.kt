/*
 * Renders a list of SlotListItem entries as category tiles in a RecyclerView, with a separate
 * "view more" tile for entries whose viewItemType matches ViewItemMore. getItemViewType returns a
 * layout resource id, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * branches on the binding's runtime type. Image choice, tile sizes, heading visibility and the
 * layout mode (grid or horizontal row) all come from the shared SlotCategoryProperties object.
 * setSlotProperty must be called before the first bind, and setMatchesItemClickListener before the
 * first click, or the lateinit fields throw UninitializedPropertyAccessException.
 */
package com.dorleza.ui.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemContentSlotSingleitemCategoryBinding
import com.dorleza.databinding.ListitemViewmoreCategoriesBinding
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.home.ViewItemType
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import java.util.Locale

/**
 * This adapter is to categories items in home page
 * Binding type : Common binding i.e. ViewHolder
 *
 * @property context
 * @property dataItem
 */
class HomePageContentSlotCategoryAdapter(
    private val context: Context,
    private val dataItem: List<SlotListItem>
): RecyclerView.Adapter<HomePageContentSlotCategoryAdapter.ViewHolder>() {

    /**
     * Read only inside the click lambdas, so it is looked up at click time rather than at bind
     * time.
     */
    private lateinit var mItemClickListener: CategoryListItemClickListener
    /**
     * Read on every bind. Because the stored instance has var fields, changes made to it after
     * setSlotProperty show up at the next bind.
     */
    private lateinit var slotCategoryProperties: SlotCategoryProperties

    /**
     * for loading view based on view type
     * @see getItemViewType
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the layout id returned by getItemViewType, so it picks the binding to
        // inflate; any other value throws.
        return when (viewType) {
            R.layout.listitem_viewmore_categories -> {
                ViewHolder(
                    ListitemViewmoreCategoriesBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.listitem_content_slot_singleitem_category -> {
                ViewHolder(
                    ListitemContentSlotSingleitemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * Function to handle all binding in category layouts
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder keeps a plain ViewBinding, so the `is` checks below smart-cast it to pick the
        // bind path.
        val binding = holder.binding
        val listItem = dataItem[position]

        if (binding is ListitemContentSlotSingleitemCategoryBinding) {
            // Heading
            binding.tvHeading.text = listItem.title?.lowercase()?.capitalizeFirstLetter()

            // image
            var imageURL = listItem.imageUrl
            // fetch the image based on devices
            if (slotCategoryProperties.isRunningInTablet) {
                // On a tablet with UI version 3, search or search RA, imageUrlV3Tablet is used; on
                // any other tablet, imageUrlTablet is used. If the chosen URL is null or empty,
                // imageUrl stays, not the other tablet URL.
                if (slotCategoryProperties.appUiVersion == ApiUtils.UI_VERSION_3 || slotCategoryProperties.appUiVersion == ApiUtils.UI_SEARCH || slotCategoryProperties.appUiVersion == ApiUtils.UI_SEARCH_RA) {
                    if (!listItem.imageUrlV3Tablet.isNullOrEmpty()) {
                        imageURL = listItem.imageUrlV3Tablet.toString()
                    }
                } else if (!listItem.imageUrlTablet.isNullOrEmpty()) {
                    imageURL = listItem.imageUrlTablet.toString()
                }
            } else {
                // Phones switch to imageUrlV3 only for the same three versions; otherwise they
                // keep imageUrl.
                if (slotCategoryProperties.appUiVersion == ApiUtils.UI_VERSION_3 || slotCategoryProperties.appUiVersion == ApiUtils.UI_SEARCH || slotCategoryProperties.appUiVersion == ApiUtils.UI_SEARCH_RA) {
                    if (!listItem.imageUrlV3.isNullOrEmpty()) {
                        imageURL = listItem.imageUrlV3.toString()
                    }
                }
            }

            // load the image
            Glide.with(context)
                .load(imageURL)
                .placeholder(R.drawable.shimmer_placeholder)
                .into(binding.image)

            // Grid margins etc.
            val marginBottom: Int
            // Each branch below assigns both margins exactly once.
            val marginRight: Int
            // list type 0 is the grid layout
            if (slotCategoryProperties.listType == 0) {
                // In grid mode only the image height is forced to itemWidthHeight; its width comes
                // from the layout.
                val params = binding.image.layoutParams
                params.height = slotCategoryProperties.itemWidthHeight

                // hide heading for grid
                binding.tvHeading.visibility = View.GONE

                // Grid mode divides by itemsInEachRow, so it must be non-zero before binding; the
                // default of 0 throws ArithmeticException here. With 3 per row and 7 items,
                // position 5 is row 1, column 2, and maxRow is (7 - 1) / 3 = 2.
                val rowNumber = position / slotCategoryProperties.itemsInEachRow
                val maxRow = (dataItem.size - 1) / slotCategoryProperties.itemsInEachRow
                val itemNumberInRow = position % slotCategoryProperties.itemsInEachRow

                // Every row except the last gets bottom spacing. With 7 items and 3 per row,
                // positions 0 to 5 get the spacing and position 6 gets 0.
                marginBottom = if (rowNumber < maxRow)
                    context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0
                else
                    0

                // The last column gets the screen's right padding instead of item spacing. With 3
                // per row, position 5 is column 2 and gets screen_padding_right.
                marginRight = context.resources?.getDimension(
                    if (itemNumberInRow != slotCategoryProperties.itemsInEachRow - 1)
                        R.dimen.small_space_between_views
                    else
                        R.dimen.screen_padding_right
                )?.toInt() ?: 0

                LogDebugUtils.logDebug("rowNumber", "$position = $rowNumber")
                LogDebugUtils.logDebug("rowNumber", "maxRow = $maxRow")

            } else {
                // In the horizontal row only the final position gets the screen's right padding,
                // so the last tile does not touch the edge.
                marginRight = context.resources?.getDimension(
                    if (position != dataItem.size - 1)
                        R.dimen.small_space_between_views
                    else
                        R.dimen.screen_padding_right
                )?.toInt() ?: 0

                // set margin for scroll with every item and bottom
                marginBottom = 0

                // Both branches set heading visibility explicitly, because a recycled holder would
                // otherwise keep the state from its previous bind, including GONE from grid mode.
                // Tile size differs for tablet and phone.
                val itemSize = if (slotCategoryProperties.appUiVersion != ApiUtils.UI_VERSION_3 && slotCategoryProperties.appUiVersion != ApiUtils.UI_SEARCH && slotCategoryProperties.appUiVersion != ApiUtils.UI_SEARCH_RA) {
                    binding.tvHeading.visibility = View.GONE
                    context.resources?.getDimension(
                        if (slotCategoryProperties.isRunningInTablet)
                            R.dimen._95sdp
                        else
                            R.dimen._65sdp
                    )?.toInt() ?: 0
                } else {
                    binding.tvHeading.visibility = View.VISIBLE
                    context.resources?.getDimension(
                        if (slotCategoryProperties.isRunningInTablet)
                            R.dimen._72sdp
                        else
                            R.dimen._60sdp
                    )?.toInt() ?: 0
                }

                // set layout width
                binding.clCategoriesRoot.layoutParams.width = itemSize

                // The image is made square at the same size as the root width.
                binding.image.layoutParams.width  = itemSize
                binding.image.layoutParams.height  = itemSize
            }

            // get layout params
            val lp = binding.clCategoriesRoot.layoutParams
            // Margins are applied only when the params are ConstraintLayout or RecyclerView
            // params; any other type is left unchanged. The params are then assigned back so the
            // new margins take effect.
            when (lp) {
                is ConstraintLayout.LayoutParams -> {
                    lp.setMargins(0, 0, marginRight, marginBottom)
                }
                is RecyclerView.LayoutParams -> {
                    lp.setMargins(0, 0, marginRight, marginBottom)
                }
            }

            // set layout params
            binding.clCategoriesRoot.layoutParams = lp


            // on item clicked
            binding.clCategoriesRoot.setOnClickListener {
                // The lambda captures the position at bind time, and the listener receives that
                // position together with the item.
                mItemClickListener.onCategoryItemClick(position, listItem)
            }
        } else if (binding is ListitemViewmoreCategoriesBinding) {
            // Only these three versions resize the view-more tile and show its heading; the others
            // keep the size from the layout.
            if (slotCategoryProperties.appUiVersion == ApiUtils.UI_VERSION_3 || slotCategoryProperties.appUiVersion == ApiUtils.UI_SEARCH || slotCategoryProperties.appUiVersion == ApiUtils.UI_SEARCH_RA) {
                binding.tvHeading.visibility = View.VISIBLE
                val itemSize = context.resources?.getDimension(
                    if (slotCategoryProperties.isRunningInTablet)
                        R.dimen._72sdp
                    else
                        R.dimen._60sdp
                )?.toInt() ?: 0
                // set layout width and height
                binding.rlViewMoreRoot.layoutParams.width  = itemSize
                binding.rlViewMoreRoot.layoutParams.height = itemSize
            }

            // show possible image
            if (!listItem.imageUrl.isNullOrEmpty()) {
                // With an image, the handler background is transparent so the image shows. Both
                // branches set background and visibility, so a recycled holder never keeps stale
                // state.
                binding.rlViewMoreHandler.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                binding.viewMoreImage.visibility = View.VISIBLE
                Glide.with(context)
                    .load(listItem.imageUrl) // image url
                    .placeholder(R.drawable.shimmer_placeholder) // any placeholder to load at start
                    .into(binding.viewMoreImage)  // imageview object
            } else {
                binding.rlViewMoreHandler.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.light_gray_color_2
                    )
                )

                binding.viewMoreImage.visibility = View.GONE
            }

            // on click event
            binding.rlViewMoreRoot.setOnClickListener {
                // The see-all callback carries no position or item.
                mItemClickListener.onCategorySeeAllClick()
            }
        }
    }

    /**
     * to get the count of items to show
     * @see RecyclerView.Adapter.getItemCount
     *
     * @return List<SlotListItem> -> size
     */
    override fun getItemCount(): Int {
        // The count includes any view-more entries, since they are rows in the same list.
        return dataItem.size
    }

    /**
     * to get the start case of string
     * */
    @SuppressLint("DefaultLocale")
    private fun String.capitalizeFirstLetter(): String {
        // The string is split on single spaces, and each word's first lowercase character is
        // title-cased using the default locale. Called on the lowercased title, "HOME DECOR"
        // becomes "Home Decor". trimEnd drops trailing spaces, while empty words from double
        // spaces are kept.
        return this.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        }.trimEnd()
    }

    /**
     * Function to return the layout for the view
     * @see RecyclerView.Adapter.getItemViewType
     *
     * @return integer-res-id
     */
    override fun getItemViewType(position: Int): Int {
        // The returned layout ids double as view types, which onCreateViewHolder matches on.
        val listItem = dataItem[position]

        return when (listItem.viewItemType) {
            // Only the ViewItemMore value selects the view-more layout; every other value uses the
            // single-category layout.
            ViewItemType.ViewItemMore.value -> R.layout.listitem_viewmore_categories
            else -> R.layout.listitem_content_slot_singleitem_category
        }
    }

    /**
     * to set the click listener on items
     * @see CategoryListItemClickListener
     *
     * @param listener1 is object of CategoryListItemClickListener
     * */
    fun setMatchesItemClickListener(listener1: CategoryListItemClickListener) {
        // This replaces any earlier listener. Click lambdas read the field when clicked, so
        // already bound items also use the new one.
        this.mItemClickListener = listener1
    }

    /**
     * associated interface to handle click event
     *
     * @see onCategoryItemClick
     * @see onCategorySeeAllClick
     * */
    interface CategoryListItemClickListener {
        /**
         * Receives the adapter position and the bound item for a regular category tile.
         */
        fun onCategoryItemClick(position: Int, listItem: SlotListItem)

        /**
         * Fired by the view-more tile.
         */
        fun onCategorySeeAllClick()
    }

    /**
     * ViewHolder for the adapter
     * */
    class ViewHolder (val binding: ViewBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * set the object to property here
     * @see SlotCategoryProperties
     * @property slotCategoryProperties
     * */
    fun setSlotProperty(slotCategoryProperties: SlotCategoryProperties) {
        /**
         * The same instance is kept, not copied, so later changes to its fields take effect on the
         * next bind.
         */
        this.slotCategoryProperties = slotCategoryProperties
    }

    /**
     * Class variables with default parmas
     *
     * @property itemWidthHeight
     * @property listType
     * @property itemsInEachRow
     * @property appUiVersion
     * @property isRunningInTablet
     */
    data class SlotCategoryProperties (
        var itemWidthHeight: Int = 0,
        var listType: Int = 0,
        var itemsInEachRow: Int = 0,
        var appUiVersion: String = "",
        var isRunningInTablet: Boolean = false
    )
}
