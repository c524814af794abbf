/*
 * A ConstraintLayout that shows one home-screen section: a header (title, item count, "see all")
 * over a RecyclerView. It reads its settings from XML attributes once, in the constructor, before
 * inflating, so that setTitleBackground can apply them. The raw title attribute picks the section:
 * most set*Adapter methods install their adapter only when the title exactly matches their section
 * name, and the see-all click goes to a SeeAllListener callback picked by the same title. Product
 * lists are cut to Constants.homeItemMaxQty before they reach an adapter.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.AFBannerContent
import com.dorleza.repository.model.responseModel.home.EssentialsContent
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.home.Lookbook
import com.dorleza.repository.model.responseModel.likelist.Product
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.home.LikelistAdapter
import com.dorleza.ui.adapter.home.LuxuryJewellery
import com.dorleza.ui.adapter.home.MissedAuction
import com.dorleza.ui.adapter.home.PearlJewelleryAdapter
import com.dorleza.ui.adapter.home.PopularAdapter
import com.dorleza.ui.adapter.home.TjcLookBookAdapter
import com.dorleza.ui.adapter.home.TopSellingAdapter
import com.dorleza.ui.adapter.home.WatchesAdapter
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.ItemDecorationAlbumColumns

import java.util.Locale

import unnamed.Products

class HomeCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set in initView and later used by setTjcLookBookAdapter to log banner views; if initView
     * fails before its assignment, the logging throws and that method's catch swallows it.
     */
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var rvHome: RecyclerView? = null
    /**
     * Raw attribute text, never normalised; every section check compares against it
     * case-sensitively, while only titleTv shows the capitalised form.
     */
    private var title: String? = null
    private var titleHide: String? = null
    private var backgroundColor: String? = null
    private var countHide: String? = null
    private var seeAllHide: String? = null
    private var homeHeader: View? = null
    private var tvCount: TextView? = null
    private var seeAllTv: TextView? = null
    private var mainConstaint: ConstraintLayout? = null
    private var popularListAdapter: PopularAdapter? = null
    private var tjcLookBookAdapter: TjcLookBookAdapter? = null
    private var likeListAdapter: LikelistAdapter? = null
    private var topSellingAdapter: TopSellingAdapter? = null
    private var watchesAdapter: WatchesAdapter? = null
    private var jewelleryAdapter: LuxuryJewellery? = null
    private var missedAuctionAdapter: MissedAuction? = null
    private var hpRecommendationAdapter: HpRecommendationAdapter? = null
    private var horizontalLayout: LinearLayoutManager? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var pearlAdapter: PearlJewelleryAdapter? = null
    var titleTv: TextView? = null
    private val tag = HomeCustomView::class.simpleName
    /**
     * Null until setSeeAllListener is called; until then see-all clicks do nothing.
     */
    private var seeAllListener: SeeAllListener? = null

    /**
     * The attributes must be read first, because initView ends by calling setTitleBackground,
     * which reads these fields.
     */
    init {
        obtainStyledAttributes(context, attrs, defStyleAttr)
        initView()
    }

    /**
     * When the view is built from code with no AttributeSet, every attribute field stays null, so
     * the header parts all stay visible and no title-gated adapter method installs anything.
     */
    private fun obtainStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.Home, defStyleAttr, 0)
            title = typedArray.getString(R.styleable.Home_home_title)
            titleHide = typedArray.getString(R.styleable.Home_home_titleTitleHide)
            countHide = typedArray.getString(R.styleable.Home_home_countHide)
            seeAllHide = typedArray.getString(R.styleable.Home_home_titleSeeAllHide)
            backgroundColor = typedArray.getString(R.styleable.Home_home_headerBackgroundColor)
            // getString has already copied the values into the fields, so the TypedArray can be
            // recycled right after.
            typedArray.recycle()
        }
    }

    private fun initView() {
        try {
            val layoutInflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            // With attachToRoot true the layout becomes this view's child, and the lookups below
            // search the inflated tree.
            val view: View = layoutInflater.inflate(
                R.layout.customview_home_items, this, true
            )
            rvHome = view.findViewById(R.id.rv_home)
            titleTv = view.findViewById(R.id.titleTv)
            homeHeader = view.findViewById(R.id.home_header)
            tvCount = view.findViewById(R.id.tv_count)
            seeAllTv = view.findViewById(R.id.seeAllTv)
            mainConstaint = view.findViewById(R.id.mainConstaint)
            firebaseAnalytic = FirebaseAnalytics.getInstance(context)
            // Dispatches on the raw title, which is matched against distinct literals, so at most
            // one callback fires per click.
            seeAllTv?.setOnClickListener {
                try {
                    if (title.equals("Pearl Jewellery")) seeAllListener?.pearlClick()
                    if (title.equals("Designer Jewellery")) seeAllListener?.topSellingSeeAllClick()
                    if (title.equals("Watches")) seeAllListener?.watchesClick()
                    if (title.equals("Your Like List")) seeAllListener?.likeListClick()
                    if (title.equals("New Fashion Collection")) seeAllListener?.ncseeAllClick()
                    if (title.equals("Missed Auction")) seeAllListener?.missedAuctionClick()
                } catch (e: Exception) {

                }
            }
            setTitleBackground()
        } catch (e: Exception) {
        }

    }
    private fun setTitleBackground() {
        try {
            // The title is lowercased first so that capitalising each word gives title case, e.g.
            // "NEW fashion collection" becomes "New Fashion Collection"; a null title becomes an
            // empty string.
            val title1: String = title.orEmpty().lowercase(Locale.getDefault())
            titleTv?.text = "" + title1.split(' ')
                .joinToString(separator = " ", transform = String::capitalize)
            titleTv?.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            Log.v("title", title.toString())
            // String?.equals is null-safe, so a missing attribute compares false and leaves the
            // part visible; only the exact lowercase "yes" hides it.
            if (titleHide.equals("yes")) {
                titleTv?.visibility = GONE
            } else {
                titleTv?.visibility = VISIBLE
            }
            if (countHide.equals("yes")) {
                tvCount?.visibility = GONE
            } else {
                tvCount?.visibility = VISIBLE
            }
            if (seeAllHide.equals("yes")) {
                seeAllTv?.visibility = GONE
            } else {
                seeAllTv?.visibility = VISIBLE
            }
            // The whole header is hidden only when both the title and see-all are hidden; hiding
            // the count alone never affects it.
            if (seeAllHide.equals("yes") && titleHide.equals("yes")) {
                homeHeader?.visibility = GONE
            } else {
                homeHeader?.visibility = VISIBLE
            }
            // If the colour attribute is missing or not a valid colour, parseColor throws; the
            // catch then leaves the background unchanged, but the visibility settings above remain
            // applied.
            mainConstaint?.setBackgroundColor(Color.parseColor(backgroundColor))
            title.equals("")
        } catch (e: Exception) {
        }
    }

    /**
     * Splits on single spaces, so repeated spaces leave empty words that pass through unchanged;
     * only the trailing space is trimmed, e.g. "top  selling" gives "Top  Selling".
     */
    fun strcapitalise(str: String): String {
        var wordstr = ""
        val i = str.split(" ").toMutableList().iterator()
        while (i.hasNext()) {
            wordstr += i.next().capitalize() + " "
        }
        return wordstr.trim()
    }

    /**
     * Unlike most set*Adapter methods, this one is not gated on the title; the last layout manager
     * assigned, the horizontal one, is the one that takes effect.
     */
    fun setPopularAdapter(popularList: List<AFBannerContent>, listener1: PopularAdapter.ProductListItemClickListener) {
        try {
            layoutManager = LinearLayoutManager(context)
            rvHome?.layoutManager = layoutManager
            popularListAdapter = PopularAdapter(context, popularList)
            horizontalLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvHome?.layoutManager = horizontalLayout
            rvHome?.adapter = popularListAdapter
            popularListAdapter?.setMatchesItemClickListener(listener1)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs only for the "New Fashion Collection" section and shows the items as a vertical
     * two-column grid instead of a horizontal row.
     */
    fun setTopSellingAdapter(content: List<EssentialsContent>,
                             listener1: TopSellingAdapter.ProductListItemClickListener) {
        try {
            if (title.equals("New Fashion Collection")) {
                layoutManager = LinearLayoutManager(context)
                rvHome?.layoutManager = layoutManager
                topSellingAdapter = TopSellingAdapter(context, content)
                val verticalLayout = GridLayoutManager(context, 2)
                // Adds the spacing decoration only once, so calling this method again does not
                // stack extra borders; if rvHome is null, the !! throws and the catch skips the
                // setup.
                if (rvHome?.itemDecorationCount!! < 1) {
                    rvHome?.addItemDecoration(
                        ItemDecorationAlbumColumns(
                            resources.getDimensionPixelSize(R.dimen.border_size),
                            resources.getInteger(R.integer.tab_list_preview_columns)
                        )
                    )
                }
                verticalLayout.orientation = RecyclerView.VERTICAL
                rvHome?.layoutManager = verticalLayout
                rvHome?.adapter = topSellingAdapter
                topSellingAdapter?.setMatchesItemClickListener(listener1)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The adapter is installed only for "TJC Lookbook", but the loop below runs whatever the
     * title.
     */
    fun setTjcLookBookAdapter(content: List<Lookbook>,
                              listener1: TjcLookBookAdapter.TJCLookBookitemClickListener) {
        try {
            if (title.equals("TJC Lookbook")) {
                layoutManager = LinearLayoutManager(context)
                rvHome?.layoutManager = layoutManager
                tjcLookBookAdapter = TjcLookBookAdapter(context, content)
                horizontalLayout =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvHome?.layoutManager = horizontalLayout
                rvHome?.adapter = tjcLookBookAdapter
                tjcLookBookAdapter?.setMatchesItemClickListener(listener1)
            }
            // Logs one "VIEW" banner event per lookbook entry, so three entries give three events,
            // each carrying that entry's promo and creative fields.
            for (i in content.indices) {
                val bannerPromoTitle = content[i].promoName
                val bannerTitle = content[i].creativeName
                val bannerPromoId = content[i].promoId
                val bannerCreativeSlot = content[i].creativeSlot
                val bannerLocationId = content[i].locationId
                FirebaseEvents.logHomeScreenViewOffersBanner(
                    firebaseAnalytic,
                    bannerPromoTitle,
                    bannerTitle,
                    bannerPromoId,
                    bannerCreativeSlot,
                    bannerLocationId,
                    "VIEW",
                    "NO_VERSION"
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The count label shows the full list size, while the adapter gets at most homeItemMaxQty
     * items: with 12 likes and a cap of 8, the label reads 12 and 8 cards appear.
     */
    fun setLikeListAdapter(products: java.util.ArrayList<Product>,
                           listener1: LikelistAdapter.ProductListItemClickListener) {
        try {
            val homeList = if (products.size <= Constants.homeItemMaxQty)
                      products
            else          ArrayList(products.subList(0, Constants.homeItemMaxQty))
            tvCount?.text = "" + products.size
            if (title.equals("Your Like List")) {
                layoutManager = LinearLayoutManager(context)
                rvHome?.layoutManager = layoutManager
                likeListAdapter = LikelistAdapter(context, homeList)
                horizontalLayout =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvHome?.layoutManager = horizontalLayout
                rvHome?.adapter = likeListAdapter
                likeListAdapter?.setMatchesItemClickListener(listener1)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Has no try/catch, so any exception here reaches the caller, unlike most of the other
     * setters.
     */
    fun setJewelleryAdapter(jewellerycontent: List<com.dorleza.repository.model.responseModel.plp.Product>,
                            listener1: LuxuryJewellery.DesignJwelleryListItemClickListener) {
        var jwellery = jewellerycontent
        if (jwellery.size > Constants.homeItemMaxQty) {
            // subList returns a view backed by the caller's list, not a copy, so the adapter sees
            // later changes to those first items.
            jwellery = jwellery.subList(0, Constants.homeItemMaxQty)
        }
        if (title.equals("Designer Jewellery")) {
            layoutManager = LinearLayoutManager(context)
            rvHome?.layoutManager = layoutManager
            jewelleryAdapter = LuxuryJewellery(context, jwellery)
            horizontalLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvHome?.layoutManager = horizontalLayout
            rvHome?.adapter = jewelleryAdapter
            jewelleryAdapter?.setDesignJewelleryItemClickListener(listener1)
        }
    }

    /**
     * Like the jewellery setter, this cuts the list and then installs the adapter only for the
     * "Watches" title.
     */
    fun setWatchesAdapter(watchesproducts: List<com.dorleza.repository.model.responseModel.plp.Product>,
                          listener1: WatchesAdapter.ProductListItemClickListener) {
        var watch = watchesproducts
        if (watch.size > Constants.homeItemMaxQty) {
            watch = watch.subList(0, Constants.homeItemMaxQty)
        }
        if (title.equals("Watches")) {
            watchesAdapter = WatchesAdapter(context, watch)
            horizontalLayout =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvHome?.layoutManager = horizontalLayout
            rvHome?.layoutManager = horizontalLayout
            // Turns off nested scrolling, so the RecyclerView does not pass scroll events up to a
            // scrolling parent.
            rvHome?.setNestedScrollingEnabled(false)
            rvHome?.adapter = watchesAdapter
            watchesAdapter?.setMatchesItemClickListener(listener1)
        }
    }

    /**
     * Installs its adapter whatever the title, with no size cap, and always hides see-all,
     * overriding the XML attribute.
     */
    fun setHomePageRecommendationAdapter(
        watchesproducts: List<HpRecommendationProductItem>,
         listener1: HpRecommendationAdapter.HomePageRecommendationItemClickListener
    ) {
        hpRecommendationAdapter = HpRecommendationAdapter(context, watchesproducts)
        horizontalLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvHome?.layoutManager = horizontalLayout
        rvHome?.layoutManager = horizontalLayout
        rvHome?.setNestedScrollingEnabled(false)
        rvHome?.adapter = hpRecommendationAdapter
        hpRecommendationAdapter?.setMatchesItemClickListener(listener1)
        // Hiding see-all here leaves homeHeader visible, because only setTitleBackground updates
        // the header's visibility.
        seeAllTv?.visibility = View.GONE
    }

    /**
     * Cuts the list like the other product setters, but installs the adapter only when the title
     * is "Missed Auction"; exceptions are swallowed.
     */
    fun setMissedAuctionAdapter(products: List<Products>,
                                listener1: MissedAuction.ProductListItemClickListener) {
        try {
            var missed = products
            if (missed.size > Constants.homeItemMaxQty) {
                missed = missed.subList(0, Constants.homeItemMaxQty)
            }
            if (title.equals("Missed Auction")) {
                layoutManager = LinearLayoutManager(context)
                rvHome?.layoutManager = layoutManager
                missedAuctionAdapter = MissedAuction(context, missed)
                horizontalLayout =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvHome?.layoutManager = horizontalLayout
                rvHome?.adapter = missedAuctionAdapter
                missedAuctionAdapter?.setMatchesItemClickListener(listener1)
            }
        } catch (e: Exception) {
        }
    }

    fun setPearlJewelleryAdapter(pearllist: List<com.dorleza.repository.model.responseModel.plp.Product>,
                                 listener1: PearlJewelleryAdapter.ProductListItemClickListener) {
        var pearl = pearllist
        if (pearl.size > Constants.homeItemMaxQty) {
            pearl = pearl.subList(0, Constants.homeItemMaxQty)
        }
        if (title.equals("Pearl Jewellery")) {
            // The cast needs the view's context to be a FragmentActivity; any other context throws
            // ClassCastException, and since there is no catch here it reaches the caller.
            pearlAdapter = PearlJewelleryAdapter(context as FragmentActivity, pearl)
            horizontalLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvHome?.layoutManager = horizontalLayout
            rvHome?.setNestedScrollingEnabled(false)
            rvHome?.adapter = pearlAdapter
            pearlAdapter?.setMatchesItemClickListener(listener1)
        }

    }

    /**
     * Replaces any previous listener; the click handler set up in initView reads this field when
     * each click happens.
     */
    fun setSeeAllListener(seeAllListener: SeeAllListener) {
        this.seeAllListener = seeAllListener
    }

    /**
     * Callbacks the host implements to open full listings; the click handler picks which one to
     * call from the section title.
     */
    interface SeeAllListener {
        fun shopLiveTvClick()
        fun topSellingSeeAllClick()
        fun watchesClick()
        fun pearlClick()
        fun likeListClick()
        fun ncseeAllClick()
        fun missedAuctionClick()
    }
}
