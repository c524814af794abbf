/*
 * Shows a product's details in one of two modes: a regular listing with price, sale, stock and
 * shipping lines, or an auction view with bid price, end time and a live countdown. Either
 * setProductDetailData or setProductDetailDataRA stores the product in a shared
 * ProductDetailsFragmentModel, switches which container is visible and fills the views. It then
 * builds the image carousel and its indicator dots, which are built only the first time. In
 * auction mode a Handler reposts a runnable every second. The runnable advances a clock value that
 * the host seeds through setCurrentTimerHeader and redraws the countdown until the end time
 * passes. User actions such as paging, zoom, video, retail, saving and review clicks are forwarded
 * to a ProductDetailsFragmentListener.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.ImageCarouselAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ProductDetailsFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductDetailsFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.HackyViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

/**
 * Fragment that holds both the normal and the auction layouts and shows one at a time; views are
 * looked up in initializeUI and wired in bindEvents.
 */
public class ProductDetailsBasicFragment extends BaseFragment implements ViewPager.OnPageChangeListener
{
    public LinearLayout containerLayout;

    //Normal View
    public ImageView soldBadge;
    /**
     * Holds the product last passed to either set method; the carousel, page listener, video
     * clicks and countdown all read the product from here.
     */
    public ProductDetailsFragmentModel productDetailsFragmentModel;
    public HackyViewPager imageCarousel;
    public TextView productTitle;
    public TextView productSubtitle;
    public TextView productSku;
    public TextView lcPrice;
    public TextView lcPreSalePrice;
    public TextView saving;
    public TextView stock;
    public TextView shipping;
    public TextView estimatedDelivery;
    public TextView shippingTo;
    public TextView promo;
    public LinearLayout reviewContainer;
    public TextView reviewLink;
    public ImageView reviewImage;
    public TextView budgetpayPayments;
    public ImageView budgetPayIcon;
    public TextView videoLink;
    public TextView retailPrice;
    public ImageView zoomButton;
    public TextView raBidPrice;
    public TextView raBidName;
    public TextView raCountTimer;
    public TextView raRetailPrice;
    public TextView raBidEndDate;
    public TextView raBidEndHour;
    public TextView raSavings;
    public LinearLayout raBidTimeContainer;
    public LinearLayout raSoldContainer;
    public TextView raStatusInfo;
    public LinearLayout raInfoRightContainer;
    //R&A view
    public LinearLayout raVideoLink;
    public LinearLayout productDetailRAContainer;
    public LinearLayout productDetailNormalContainer;
    public LinearLayout carouselIndicator;
    public ImageView noImage;
    /**
     * True while the current carousel image is zoomed; it blocks indicator-dot clicks and picks
     * the zoom button icon.
     */
    boolean isZoomIn = false;
    /**
     * Set once the countdown reaches zero; it stops the runnable from reposting itself and stops
     * setProductDetailDataRA from starting the timer again.
     */
    boolean isAuctionEnded = false;
    /**
     * Index of the page last selected in the carousel; the zoom handler passes it to the adapter
     * so the visible image is the one zoomed.
     */
    public int currentImageIndex;
    ProductDetailsFragmentListener productDetailsFragmentListener;
    public ImageCarouselAdapter adapter;
    /**
     * Selects the alternate auction presentation: other bid text templates, a numeric end date,
     * timer colour changes and Sold/Ended status text. It is set only through
     * setChangeTimerCountDownColor.
     */
    private boolean isChangeTimerCountDownColor;
    /**
     * When false, tapping an indicator dot does not move the carousel.
     */
    private boolean isEnableClickImageIndicator = true;
    private Handler mHandler = new Handler();
    private Timer mTimer = new Timer();
    /**
     * Clock value in milliseconds that the countdown is measured against. setCurrentTimerHeader
     * seeds it, and each runnable tick adds 1000 instead of reading the device clock.
     */
    private long currentTimerHeader;
    /**
     * Set in onDetach so that a tick already in progress skips updating views that belong to a
     * detached fragment.
     */
    private boolean isDetach = false;
    /**
     * Guards startUpdateTimer so repeated calls to setProductDetailDataRA do not post more than
     * one ticking runnable.
     */
    private boolean isTimerRunning = false;
    /**
     * Time zone ID for US Central time, used to format the auction end date shown with the " CT"
     * suffix.
     */
    public static final String TIME_ZONE_CST = "CST6CDT";
    private View rootView;
    /**
     * Ticks once per second. It advances the clock, redraws the remaining time and reposts itself
     * on the same Handler while the auction is running.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable()
    {
        @Override
        public void run()
        {

            // Advances the clock before drawing. The first post is delayed by 1000 ms, so the
            // first frame shows the seeded value plus one second, which keeps it in step with real
            // elapsed time.
            currentTimerHeader = currentTimerHeader + 1000L;

            // The repost below still happens after detach unless the auction ended; onDetach's
            // cancelUpdate clears any callbacks that are already queued.
            if (!isDetach)
                updateTimeRemaining(currentTimerHeader);

            // Repeat this runnable code block again every 1000 ms until the auction has ended
            if (!isAuctionEnded)
                mHandler.postDelayed(this, 1000L);
        }
    };


    //region OnPageChange Listener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    /**
     * Marks the dot at the selected position with the selected drawable and every other dot with
     * the unselected one. It records the index for zoom and reports the image URL to the listener.
     */
    @Override
    public void onPageSelected(int position)
    {
        currentImageIndex = position;
        // Walks all indicator children, which setUpCarouselIndicator creates one per image. The
        // child at the same index as the page therefore corresponds to that page.
        for (int i = 0; i < carouselIndicator.getChildCount(); i++)
        {

            ImageView childImageView = (ImageView) carouselIndicator.getChildAt(i);
            if (i == position)
            {
                ViewUtil.setImageDrawable(childImageView, R.drawable.carousel_indicator_selected, getActivity());
            } else
            {
                ViewUtil.setImageDrawable(childImageView, R.drawable.carousel_indicator_non_selected, getActivity());
            }
        }

        // Reads from the same image list the adapter was built from, so the position is a valid
        // index into it.
        String imageUrl = productDetailsFragmentModel.getProductInfo().getImage().get(position);

        productDetailsFragmentListener.onImageChanged(imageUrl, position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
    //endregion

    @Override
    protected void initializeUI(View rootView)
    {
        // Kept so getRootView can return it; setCustomLayout replaces it with the container's root
        // view.
        this.rootView = rootView;
        //------- Normal view --------------//
        containerLayout = (LinearLayout) rootView.findViewById(R.id.product_details_container);
        carouselIndicator = (LinearLayout) rootView.findViewById(R.id.product_details_carousel_indicator);
        noImage = (ImageView) rootView.findViewById(R.id.product_details_no_image);
        imageCarousel = (HackyViewPager) rootView.findViewById(R.id.product_details_image_carousel);
        videoLink = (TextView) rootView.findViewById(R.id.product_details_video_link);
        retailPrice = (TextView) rootView.findViewById(R.id.product_details_retail);
        zoomButton = (ImageView) rootView.findViewById(R.id.product_details_zoom);
        productTitle = (TextView) rootView.findViewById(R.id.product_details_title);
        productSubtitle = (TextView) rootView.findViewById(R.id.product_details_subtitle);
        productSku = (TextView) rootView.findViewById(R.id.product_details_sku);
        lcPrice = (TextView) rootView.findViewById(R.id.product_details_lc);
        lcPreSalePrice = (TextView) rootView.findViewById(R.id.product_details_lc_presale);
        saving = (TextView) rootView.findViewById(R.id.product_details_saving);
        stock = (TextView) rootView.findViewById(R.id.product_details_stock);
        shipping = (TextView) rootView.findViewById(R.id.product_details_shipping);
        estimatedDelivery = (TextView) rootView.findViewById(R.id.product_details_estimated_delivery);
        shippingTo = (TextView) rootView.findViewById(R.id.product_details_shipping_to);
        productDetailNormalContainer = (LinearLayout) rootView.findViewById(R.id.product_details_normal);
        promo = (TextView) rootView.findViewById(R.id.product_details_promo);

        //------- R&A View -----------------//
        productDetailRAContainer = (LinearLayout) rootView.findViewById(R.id.product_details_ra);
        raBidPrice = (TextView) rootView.findViewById(R.id.product_details_ra_bid_price);
        raBidName = (TextView) rootView.findViewById(R.id.product_details_ra_bid_name);
        raCountTimer = (TextView) rootView.findViewById(R.id.product_details_ra_time);
        raRetailPrice = (TextView) rootView.findViewById(R.id.product_details_ra_retail_price);
        raBidEndDate = (TextView) rootView.findViewById(R.id.product_details_ra_date);
        raBidEndHour = (TextView) rootView.findViewById(R.id.product_details_ra_hour);
        raSavings = (TextView) rootView.findViewById(R.id.product_details_ra_saving);
        raBidTimeContainer = (LinearLayout) rootView.findViewById(R.id.product_details_ra_bid_time_container);
        raSoldContainer = (LinearLayout) rootView.findViewById(R.id.product_details_ra_sold_container);
        soldBadge = (ImageView) rootView.findViewById(R.id.product_details_ra_sold_image);
        raInfoRightContainer = (LinearLayout) rootView.findViewById(R.id.product_details_ra_info_right);
        raVideoLink = (LinearLayout) rootView.findViewById(R.id.product_details_video_link_ra);
        raStatusInfo = (TextView) rootView.findViewById(R.id.product_details_ra_sold_info);

        //----- Review -------------------//
        reviewContainer = (LinearLayout) rootView.findViewById(R.id.review_item_container);
        reviewImage = (ImageView) rootView.findViewById(R.id.review_items_image);
        reviewLink = (TextView) rootView.findViewById(R.id.review_item_link);

        budgetPayIcon = (ImageView) rootView.findViewById(R.id.budgetpay_icon);
        budgetpayPayments = (TextView) rootView.findViewById(R.id.budget_pay_payments_hyperlink);
        // A new empty model is created on every call, including the call made from
        // setCustomLayout. Product data has to be set again after that.
        productDetailsFragmentModel = new ProductDetailsFragmentModel();
    }

    /**
     * Fills the normal (non-auction) layout and hides the auction container. The "$" positions in
     * the formatted text drive where colour and strike-through spans start.
     */
    public void setProductDetailData(ProductModel productModel)
    {
        boolean isSalePriceAvailable = false;

        productDetailNormalContainer.setVisibility(View.VISIBLE);
        productDetailRAContainer.setVisibility(View.GONE);


        productDetailsFragmentModel.setProductInfo(productModel);

        productTitle.setText(productModel.getName());
        if (productModel.getSubtitle() != null)
        {
            productSubtitle.setVisibility(View.VISIBLE);
            productSubtitle.setText(productModel.getSubtitle());
        } else
        {
            productSubtitle.setVisibility(View.GONE);
        }
        productSku.setText(productModel.getSkuId());

        // Template of the form "<price type>: <format>". The trailing format placeholder is filled
        // later with either the sale price or the regular lc price. When the price type is null
        // the string still builds, but the branch at the bottom sets lcPrice without using it.
        String tempLCPrice = productModel.getPrice().getPriceType()
                             + ": "
                             + getString(R.string.lc_price_only_format_text_string);


        // A price type containing "sale" or "offer", compared in lower case, counts as a sale. For
        // example "Today's Offer" matches and "Regular" does not.
        if (productModel.getPrice().getPriceType() != null &&
            (productModel.getPrice().getPriceType().toLowerCase().contains("sale") ||
             productModel.getPrice().getPriceType().toLowerCase().contains("offer")))
        {
            isSalePriceAvailable = true;
        }

        if (isSalePriceAvailable)
        {

            // On a sale the regular lc price moves to its own view and is struck through along its
            // whole length.
            String tempLCPreSalePrice = String.format(getString(R.string.lc_price_format_text), productModel.getPrice().getLc());

            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(tempLCPreSalePrice);
            spannableBuilder.setSpan(new StrikethroughSpan(), 0, tempLCPreSalePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lcPreSalePrice.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
            lcPreSalePrice.setVisibility(View.VISIBLE);


            // The template is filled with the sale price, so lcPrice shows the price type followed
            // by the sale amount.
            tempLCPrice = String.format(tempLCPrice, CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), productModel.getPrice().getSale()));

            // The spans are placed relative to the first "$". Example for "Sale: $10.00": index 6,
            // so the price colour covers "$10.00" (6 to 12) and the sale colour covers "Sale:" (0
            // to 5), leaving the space uncoloured.
            int indexOfDollarSign = tempLCPrice.indexOf("$");
            SpannableStringBuilder lcPriceSpannable = new SpannableStringBuilder(tempLCPrice);
            lcPriceSpannable.setSpan(
                    new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.lc_price, getActivity())),
                    indexOfDollarSign,
                    tempLCPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lcPriceSpannable.setSpan(
                    new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.sale_text, getActivity())),
                    0,
                    indexOfDollarSign - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            lcPrice.setText(lcPriceSpannable, TextView.BufferType.SPANNABLE);
        } else
        {
            // Without a sale, the price type prefix is shown only when a type exists; otherwise
            // lcPrice holds just the formatted lc amount.
            if (productModel.getPrice().getPriceType() != null)
            {
                String parsedLC = CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), productModel.getPrice().getLc());
                lcPrice.setText(String.format(tempLCPrice, parsedLC));
            } else
            {
                lcPrice.setText(CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), productModel.getPrice().getLc()));
            }

        }
        // Retail is shown only when its string form is not "0.0". A zero retail value therefore
        // hides the line rather than showing a zero price.
        if (!String.valueOf(productModel.getPrice().getRetail()).equals("0.0"))
        {
            retailPrice.setVisibility(View.VISIBLE);
            retailPrice.setText(CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), productModel.getPrice().getRetail()));
        } else
        {
            retailPrice.setVisibility(View.GONE);
        }

        // The first format argument is always an empty string; a sale swaps in the sale-specific
        // saving template with the same arguments.
        String savingFormat = String.format(getActivity().getString(R.string.saving_format_text), "", productModel.getPrice().getSaving());

        if (isSalePriceAvailable)
        {
            savingFormat = String.format(getActivity().getString(R.string.saving_sale_format_text), "", productModel.getPrice().getSaving());
        }

        saving.setText(savingFormat);
        stock.setText(productModel.getStock());
        shipping.setText(productModel.getShipDay());
        estimatedDelivery.setText(String.format(getActivity().getString(R.string.estimated_delivery_format_text), productModel.getEstimatedDelivery()));
        shippingTo.setText(productModel.getShippingTo());


        // Promo is only ever made visible here. An empty promo leaves the view at whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(productModel.getPromo()))
        {
            promo.setText(productModel.getPromo());
            promo.setVisibility(View.VISIBLE);

        }

        // Only the exact text "in stock." (any case) gets the in-stock colour; any other stock
        // text, including null-safe empty text, gets the limited colour.
        if (productModel.getStock().equalsIgnoreCase("in stock."))
        {
            ViewUtil.setTextColor(stock, R.color.stock_text, getActivity());
        } else
        {
            ViewUtil.setTextColor(stock, R.color.stock_limit_text, getActivity());
        }

        // Runs after the retail text is set, so the strike-through covers the retail amount from
        // its "$" onward.
        setStrikeThroughPrice(retailPrice);

        // Builds the carousel only if no adapter exists yet, so images from a later product passed
        // to this method are not reloaded.
        setUpImageCarousel();

        // The video link is hidden for a missing or empty URL or one pointing at a .swf file;
        // otherwise it keeps its current visibility.
        if (productModel.getVideoUrl() == null || productModel.getVideoUrl().isEmpty() || productModel.getVideoUrl().contains(".swf"))
        {
            videoLink.setVisibility(View.GONE);
        }

        // Placed last so a not-available price overrides every price text set above.
        if (productModel.getPrice().getIsNA())
        {
            lcPrice.setVisibility(View.VISIBLE);
            lcPrice.setText(getActivity().getString(R.string.price_format_text_not_available));
        }
    }


    /**
     * Fills the auction layout and hides the normal container. It formats the current bid and the
     * end time in Central time, and starts the one-second countdown if it is not already running
     * and the auction has not ended.
     */
    public void setProductDetailDataRA(ProductModel productModel)
    {
        productDetailNormalContainer.setVisibility(View.GONE);
        productDetailRAContainer.setVisibility(View.VISIBLE);

        productDetailsFragmentModel.setProductInfo(productModel);

        productTitle.setText(productModel.getName());
        if (productModel.getSubtitle() != null)
        {
            productSubtitle.setVisibility(View.VISIBLE);
            productSubtitle.setText(productModel.getSubtitle());
        } else
        {
            productSubtitle.setVisibility(View.GONE);
        }
        productSku.setText(productModel.getSkuId());

        // In alternate mode the text uses the plural template when there are more than one
        // bidders, and the singular template for 0 or 1. Otherwise one template receives both the
        // price and the bidder count.
        String bidFormat = "";
        if (isChangeTimerCountDownColor)
        {
            if (productModel.getBidderCount() > 1)
            {
                bidFormat = String.format(getResources().getString(R.string.ra_bidder_user_plurals), productModel.getPrice().getLc(), productModel.getBidderCount());
            } else
            {
                bidFormat = String.format(getResources().getString(R.string.ra_bidder_user_singular), productModel.getPrice().getLc(), productModel.getBidderCount());
            }

        } else
        {
            bidFormat = String.format(getResources().getString(R.string.ra_bid_price_format_text),
                    productModel.getPrice().getLc(), productModel.getBidderCount());
        }

        SpannableStringBuilder lcPriceSpannable = new SpannableStringBuilder(bidFormat);
        // With no "$" in the text the span starts at 0, so the whole bid text takes the price
        // colour.
        int indexOfDollarSign = 0;
        if (bidFormat.contains("$"))
        {
            indexOfDollarSign = bidFormat.indexOf("$");
        }

        lcPriceSpannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)),
                indexOfDollarSign,
                bidFormat.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        raBidPrice.setText(lcPriceSpannable, TextView.BufferType.SPANNABLE);
        // The second argument supplies the separator, and the strike-through that follows starts
        // at the first "$" of the result.
        raRetailPrice.setText(String.format(getActivity().getString(R.string.retail_price_format_text),
                ": ", productModel.getPrice().getRetail()));
        setStrikeThroughPrice(raRetailPrice);

        // cal uses the device's default time zone and feeds only the numeric alternate-mode date;
        // cstCal drives the Central-time display.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(productModel.getBidEndTime());

        Calendar cstCal = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE_CST));
        cstCal.setTimeInMillis(productModel.getBidEndTime());

        // Calendar.MONTH is zero-based, which matches indexing into the month name array.
        String month = getMonthFromCalendar(cstCal.get(Calendar.MONTH));
        String date = String.valueOf(cstCal.get(Calendar.DATE));

        // Ordinal suffix from the day's digits: 10 to 19 always take "th" (11th, 12th, 13th);
        // otherwise the last digit decides, so 21 gives "21st", 22 gives "22nd", 3 gives "3rd" and
        // 30 gives "30th".
        if (date.length() == 2 && date.startsWith("1"))
            date += "th";
        else if (date.endsWith("1"))
            date += "st";
        else if (date.endsWith("2"))
            date += "nd";
        else if (date.endsWith("3"))
            date += "rd";
        else
        {
            date += "th";
        }

        String year = String.valueOf(cstCal.get(Calendar.YEAR));
        // A 12-hour clock with seconds and an AM/PM marker in Central time, followed by " CT" in
        // the normal display.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_CST));

        // Alternate mode shows day/month/year in the device time zone and lowercases the AM/PM
        // marker. The replace calls only change text that the locale renders as "AM" or "PM".
        if (isChangeTimerCountDownColor)
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            String auctionEnded = simpleDateFormat.format(cal.getTime());
            auctionEnded = auctionEnded.replace("AM", "am");
            auctionEnded = auctionEnded.replace("PM", "pm");
            raBidEndDate.setText(auctionEnded);
        } else
        {
            raBidEndDate.setText(month + " " + date + ", "
                                 + year + " " + timeFormat.format(cstCal.getTime()) + " CT");
        }

        // Savings text is set only when a saving value is present; otherwise raSavings keeps its
        // earlier text.
        if (!TextUtils.isEmpty(productModel.getPrice().getSaving()))
        {
            raSavings.setText(String.format(
                    getActivity().getString(R.string.saving_format_text),
                    "",
                    productModel.getPrice().getSaving()));
        }

        if (productModel.getVideoUrl() == null ||
            productModel.getVideoUrl().isEmpty() ||
            productModel.getVideoUrl().contains(".swf"))
        {
            raVideoLink.setVisibility(View.GONE);
        }

        setUpImageCarousel();

        // Both flags are checked, so calling this method again on a data refresh does not queue a
        // second ticking runnable.
        if (!isAuctionEnded && !isTimerRunning)
        {
            startUpdateTimer();
        }


    }

    /**
     * Creates the adapter, page limit and indicator dots only on the first call. Setting the
     * offscreen limit to the image count keeps every page alive once loaded.
     */
    private void setUpImageCarousel()
    {
        if (adapter == null)
        {
            adapter = new ImageCarouselAdapter(getActivity(),
                    productDetailsFragmentModel.getProductInfo().getImage());
            imageCarousel.setOffscreenPageLimit(productDetailsFragmentModel.getProductInfo().getImage().size());
            imageCarousel.setAdapter(adapter);
            setUpCarouselIndicator();

            // With no images the zoom button is hidden and the placeholder is shown. Otherwise the
            // placeholder is hidden and the zoom button keeps its current visibility.
            if (productDetailsFragmentModel.getProductInfo().getImage().isEmpty())
            {
                zoomButton.setVisibility(View.GONE);
                noImage.setVisibility(View.VISIBLE);
            } else

            {
                noImage.setVisibility(View.GONE);
            }
        }
    }


    //region SetUp Carousel Indicator
    public void setUpCarouselIndicator()
    {
        if (carouselIndicator.getChildCount() > 0)
        {
            carouselIndicator.removeAllViews();
        }
        for (int index = 0; index < productDetailsFragmentModel.getProductInfo().getImage().size(); index++)
        {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.image_carousel_indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.image_carousel_indicator_size)
            );
            // Margins are raw pixel values, not dimension resources, so the gap between dots does
            // not scale with screen density.
            layoutParams.setMargins(1, 1, 1, 1);
            imageView.setLayoutParams(layoutParams);
            if (index == 0)
            {
                ViewUtil.setImageDrawable(imageView, R.drawable.carousel_indicator_selected, getActivity());
            } else
            {
                ViewUtil.setImageDrawable(imageView, R.drawable.carousel_indicator_non_selected, getActivity());
            }


            // Copied into a final local so each click listener captures its own index rather than
            // the loop variable.
            final int position = index;
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Dot taps are ignored while an image is zoomed, because paging is disabled
                    // then, and while the host has turned dot clicks off.
                    if (!isZoomIn && isEnableClickImageIndicator)
                    {
                        imageCarousel.setCurrentItem(position);
                    }
                }
            });

            carouselIndicator.addView(imageView);
        }
    }
    //endregion

    @Override
    protected void bindEvents()
    {
        // Registers this fragment as the page listener; each selection then updates the dots and
        // reports the image via onPageSelected.
        imageCarousel.addOnPageChangeListener(this);


        // Both video links read the URL from the model at click time, so they follow whichever
        // product was set last.
        videoLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onVideoClicked(productDetailsFragmentModel.getProductInfo().getVideoUrl());
                }
            }
        });

        raVideoLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onVideoClicked(productDetailsFragmentModel.getProductInfo().getVideoUrl());
                }
            }
        });


        // Zoom Button Click Event Handler
        zoomButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The zoom state is flipped first, and each step after it uses the new value. The
                // adapter zooms or unzooms the current page, paging is turned off while zoomed,
                // and the listener receives ZOOM_IN or ZOOM_OUT.
                isZoomIn = !isZoomIn;
                adapter.enableZoom(isZoomIn, currentImageIndex);

                // Enable or disable image carousel paging
                imageCarousel.setPagingEnabled(!isZoomIn);

                // Notify Event listener
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onZoomClicked(zoomButton, isZoomIn ? ZoomType.ZOOM_IN : ZoomType.ZOOM_OUT);
                }

                // Runs after the flip so the icon shows the action the next tap will take.
                setZoomButtonImage();
            }
        });

        retailPrice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onRetailPriceClicked(view);
                }
            }
        });

        saving.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onSavingClicked(view);
                }
            }
        });

        raRetailPrice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onRetailPriceClicked(view);
                }
            }
        });

        raSavings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onSavingClicked(view);
                }
            }
        });

        reviewLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (productDetailsFragmentListener != null)
                {
                    productDetailsFragmentListener.onReadReviewClicked(view);
                }
            }
        });
    }


    @Override
    protected int getLayout()
    {
        return R.layout.fragment_product_details_basic;
    }

    public void setZoomButtonImage()
    {

        // The icon shows zoom_in while not zoomed and zoom_out while zoomed.
        int drawable = !isZoomIn ? R.drawable.zoom_in : R.drawable.zoom_out;
        ViewUtil.setImageDrawable(zoomButton, drawable, getActivity());

    }

    public void setProductDetailsFragmentListener(ProductDetailsFragmentListener productDetailsFragmentListener)
    {
        this.productDetailsFragmentListener = productDetailsFragmentListener;
    }

    /**
     * Strikes through from the first "$" to the end, or the whole text if there is none. For
     * "Retail: $20.00" only "$20.00" is struck. The text is copied as a plain string first, so any
     * spans it already had are dropped.
     */
    private void setStrikeThroughPrice(TextView info)
    {
        if (info.getText().toString().contains("$"))
        {
            int currencySymbol = info.getText().toString().indexOf("$");
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(info.getText().toString());
            spannableBuilder.setSpan(
                    new StrikethroughSpan(),
                    currencySymbol,
                    info.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
        } else
        {
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(info.getText().toString());
            spannableBuilder.setSpan(new StrikethroughSpan(), 0, info.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
        }

    }


    /**
     * Both arguments are resource IDs: a drawable for the placeholder image and a colour for its
     * background.
     */
    public void setNoImage(int drawableImage, int colorImage)
    {
        noImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), drawableImage));
        noImage.setBackgroundColor(ContextCompat.getColor(getActivity(), colorImage));
    }


    /**
     * Loads the image at the given URL asynchronously with Glide into the review image view.
     */
    public void setReviewImage(String reviewImageURL)
    {
        Glide.with(getActivity())
             .load(reviewImageURL)
             .into(reviewImage);
    }


    /**
     * Does nothing when not attached to an activity. It replaces the container's children with the
     * inflated layout, then runs initializeUI on the container's root view so every field is
     * looked up again. That call also resets the model and rootView, and bindEvents then rewires
     * the listeners. The adapter is left as it is.
     */
    public void setCustomLayout(int customLayoutId)
    {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        containerLayout.removeAllViews();
        View childView = View.inflate(activity, customLayoutId, null);
        containerLayout.addView(childView);
        View root = containerLayout.getRootView();
        initializeUI(root);
        bindEvents();
    }

    /**
     * Splits the time left into days, hours, minutes and seconds and writes them as zero-padded
     * pairs. It refreshes the leading-bidder line and reports it to the listener each tick. At
     * zero or below it switches to the ended layout.
     */
    public void updateTimeRemaining(long currentTime)
    {

        long timeDiff = productDetailsFragmentModel.getProductInfo().getBidEndTime() - currentTime;

        if (timeDiff > 0L)
        {
            // Example: timeDiff 90,061,000 ms is 1 day + 1 h + 1 min + 1 s, shown as "01 : 01 : 01
            // : 01". Days are padded only to two digits, so 100 days shows "100".
            int sec = (int) (timeDiff / 1000) % 60;
            int min = (int) ((timeDiff / (1000 * 60)) % 60);
            int hrs = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
            int day = (int) (timeDiff / (1000 * 60 * 60 * 24));

            String seconds = sec > 9 ? sec + "" : "0" + sec;
            String mins = min > 9 ? min + "" : "0" + min;
            String hours = hrs > 9 ? hrs + "" : "0" + hrs;
            String days = day > 9 ? day + "" : "0" + day;

            raCountTimer.setText(days + " : " + hours + " : " + mins + " : " + seconds);

            // While running, the highest bid is reported with the ended flag false on every tick,
            // either with the bidder's name or with an empty name when there is none.
            if (!productDetailsFragmentModel.getProductInfo().getBidderName().isEmpty())
            {
                String bidderNameFormat = String.format(getResources().getString(R.string.ra_bid_name_format_text),
                        productDetailsFragmentModel.getProductInfo().getBidderName());

                SpannableStringBuilder sp = new SpannableStringBuilder(bidderNameFormat);

                // Colours from where the name first appears in the formatted text to the end of
                // that text.
                int start = bidderNameFormat.indexOf(productDetailsFragmentModel.getProductInfo().getBidderName());
                int end = bidderNameFormat.length();

                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(sp, TextView.BufferType.SPANNABLE);

                productDetailsFragmentListener.onSetHighestBid(
                        ProductDetailsBasicFragment.this,
                        productDetailsFragmentModel.getProductInfo().getBidderName(),
                        false,
                        productDetailsFragmentModel.getProductInfo().isBidYou()
                );


            } else
            {
                SpannableStringBuilder sp = new SpannableStringBuilder(getResources().getText(R.string.ra_bid_no_bidder));
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(sp, TextView.BufferType.SPANNABLE);

                productDetailsFragmentListener.onSetHighestBid(
                        ProductDetailsBasicFragment.this,
                        "",
                        false,
                        productDetailsFragmentModel.getProductInfo().isBidYou()
                );
            }

            // In alternate mode the timer turns dark red once under five minutes (300,000 ms)
            // remain and uses the link colour before that.
            if (isChangeTimerCountDownColor)
            {
                // Less than five minutes left
                if (timeDiff < 5L * 60L * 1000L)
                {
                    raCountTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.ra_timer_text_dark_red));
                } else
                {
                    raCountTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.phone_link));
                }
            }

        } else
        {
            // The end branch runs once: after isAuctionEnded is set the runnable stops reposting,
            // so no later tick reaches it.
            raCountTimer.setText(R.string.ra_bid_time_starting);
            if (isChangeTimerCountDownColor)
            {
                raCountTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.ra_timer_text_dark_red));
                // The status reads "Sold" when any bidder exists and "Ended" when the bidder count
                // is zero.
                if (productDetailsFragmentModel.getProductInfo().getBidderCount() != 0)
                {
                    raStatusInfo.setText("Sold");
                } else
                {
                    raStatusInfo.setText("Ended");
                }
            }

            raBidTimeContainer.setVisibility(View.GONE);
            raSoldContainer.setVisibility(View.VISIBLE);

            boolean isBidExist = productDetailsFragmentModel.getProductInfo().getBidderCount() > 0;
            // The sold badge appears only when there was at least one bid and the alternate
            // presentation is off.
            soldBadge.setVisibility((isBidExist && !isChangeTimerCountDownColor) ? View.VISIBLE : View.GONE);

            // Gives the right-hand info column a weight of 1 so it takes up the space freed by
            // hiding the bid time container.
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) raInfoRightContainer.getLayoutParams();
            ll.weight = 1.0f;
            raInfoRightContainer.setLayoutParams(ll);

            // A winner line needs at least one bid and a non-null name; otherwise the no-bidder
            // text is shown and an empty name is reported with the ended flag true.
            if (isBidExist && productDetailsFragmentModel.getProductInfo().getBidderName() != null)
            {

                String bidderWinnerFormat = String.format(getResources().getString(R.string.ra_bid_winner_format_text), productDetailsFragmentModel.getProductInfo().getBidderName());
                SpannableStringBuilder sp = new SpannableStringBuilder(bidderWinnerFormat);

                int start = bidderWinnerFormat.indexOf(productDetailsFragmentModel.getProductInfo().getBidderName());
                int end = bidderWinnerFormat.length();

                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(sp, TextView.BufferType.SPANNABLE);

                productDetailsFragmentListener.onSetHighestBid(
                        ProductDetailsBasicFragment.this,
                        productDetailsFragmentModel.getProductInfo().getBidderName(),
                        true,
                        productDetailsFragmentModel.getProductInfo().isBidYou()
                );


            } else
            {
                SpannableStringBuilder sp = new SpannableStringBuilder(getResources().getText(R.string.ra_bid_no_bidder));
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(sp, TextView.BufferType.SPANNABLE);

                productDetailsFragmentListener.onSetHighestBid(
                        ProductDetailsBasicFragment.this,
                        "",
                        true,
                        productDetailsFragmentModel.getProductInfo().isBidYou()
                );
            }
            // The flag is set before cancelUpdate. The running tick calls this method before its
            // repost check, so the flag is what stops the repost, while cancelUpdate clears
            // anything else still queued.
            raSavings.setVisibility(View.VISIBLE);
            productDetailsFragmentListener.onAuctionEnded(ProductDetailsBasicFragment.this);
            isAuctionEnded = true;
            cancelUpdate();
        }
    }

    /**
     * The first tick runs after one second; the runnable keeps rescheduling itself from then on.
     */
    private void startUpdateTimer()
    {
        mHandler.postDelayed(updateRemainingTimeRunnable, 1000L);
        isTimerRunning = true;
    }


    /**
     * Maps a zero-based Calendar month to the matching entry of the month_calendar string array.
     */
    private String getMonthFromCalendar(int month)
    {
        return getResources().getStringArray(R.array.month_calendar)[month];
    }


    /**
     * Ignores non-positive resource IDs and calls made before the views are looked up.
     */
    public void setSoldBadgeImage(int drawable)
    {
        if (drawable > 0 && soldBadge != null)
        {
            soldBadge.setImageDrawable(ContextCompat.getDrawable(getActivity(), drawable));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this Handler, including the
     * ticking runnable. The timer is cancelled and nulled, so a second call skips it.
     */
    private void cancelUpdate()
    {

        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Stops the ticks first, then marks the fragment detached so a tick already executing skips
     * its view update.
     */
    @Override
    public void onDetach()
    {
        cancelUpdate();
        isDetach = true;
        super.onDetach();
    }

    public View getRootView()
    {
        return rootView;
    }

    /**
     * Call after initializeUI, since it hides raBidName. Call it before setProductDetailDataRA,
     * because that method reads the flag to pick its templates and date format.
     */
    public void setChangeTimerCountDownColor(boolean changeTimerCountDownColor)
    {
        isChangeTimerCountDownColor = changeTimerCountDownColor;
        raBidName.setVisibility(View.GONE);
    }

    /**
     * Sent to onZoomClicked to say whether the tap zoomed in or out.
     */
    public enum ZoomType
    {
        ZOOM_OUT, ZOOM_IN
    }

    /**
     * Ignores non-positive resource IDs and keeps the current icon in that case.
     */
    public void setBudgetPayIcon(int drawable)
    {
        if (drawable > 0)
        {
            budgetPayIcon.setImageResource(drawable);
        }
    }

    public void setEnableClickImageIndicator(boolean enableClickImageIndicator)
    {
        isEnableClickImageIndicator = enableClickImageIndicator;
    }

    /**
     * Sets the clock value the countdown is measured from, in the same milliseconds as the bid end
     * time. Each tick adds 1000 to it, so calling this again moves the countdown to the new
     * reference.
     */
    public void setCurrentTimerHeader(long currentTimerHeader)
    {
        this.currentTimerHeader = currentTimerHeader;
    }
}
