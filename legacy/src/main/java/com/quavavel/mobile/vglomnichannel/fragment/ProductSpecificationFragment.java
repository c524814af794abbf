/*
 * Shows one product's description, grouped specification tables, bid history and collapsible
 * sections for bid history, details, reviews and Q&A. initializeUI looks up the views, sets up the
 * review web view and creates the fragment model, while bindEvents attaches a toggle listener to
 * each section header that animates its panel and reports the change to an optional listener.
 * setProductDetailData stores the product in the model, then builds one feature group per feature
 * through setProductDetailsView, which delegates each row to setFeatureItemView or
 * setFeatureMaterialsView and closes the group with setDividerView. setProductDetailData and
 * setBidHistoryView use views and the model created in initializeUI, so that must have run first.
 * Flags set through the setters and public fields are read when rows are built or a header is
 * clicked, so they only affect later calls or clicks.
 */
package com.quavavel.mobile.vglomnichannel.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.FeatureItem;
import com.quarinix.mobile.ecommercereferenceapp.model.FeatureModel;
import com.quarinix.mobile.ecommercereferenceapp.model.MaterialsModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.listener.ProductSpecificationFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.ProductSpecificationFragmentModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fragment whose public view fields are filled by initializeUI and then read by the binding and
 * rendering methods below.
 */
public class ProductSpecificationFragment extends BaseFragment {

    public LinearLayout productFeatureContainer;
    public LinearLayout productBidHistoryContainer;
    public LinearLayout middleProductBidHistoryContainer;
    public LinearLayout productDetailsContainer;
    public LinearLayout productBidHistoryDetailsContainer;
    public TextView description;
    public TextView descriptionTitle;
    public FrameLayout bidHistoryContainer;
    public FrameLayout middleBidHistoryContainer;
    public FrameLayout detailsContainer;
    public LinearLayout reviewsContent;
    public LinearLayout qnaContent;
    public FrameLayout reviewsContainer;
    public TextView bidHistoryButton;
    public TextView middleBidHistoryButton;
    public TextView detailsButton;
    public TextView reviewsButton;
    public FrameLayout qaContainer;
    public ImageView qaArrow;
    public ImageView reviewsArrow;
    public TextView qaButton;
    public LinearLayout middleProductBidHistoryDetailsContainer;
    /**
     * Expansion state of the details, reviews and Q&A panels; each starts false, so the first
     * click on a header expands it, and nothing resets them when new content is set.
     */
    public boolean isExpand = false, isReviewsExpand = false, isQnAExpand = false;
    /**
     * Expansion state of the two bid history panels, kept separately because each has its own
     * header and listener.
     */
    private boolean isBidHistoryExpand = false, isMiddleBidHistoryExpand = false;
    public View rootView;
    /**
     * Layout resource handed to the base class through getLayout.
     */
    private int mLayout = R.layout.fragment_product_specification;
    public WebView reviewWebView;
    public ProgressBar reviewwebviewProgressBar;
    public LinearLayout webReviewContent;
    /**
     * Chooses which reviews panel the reviews header animates: the web review panel when true, the
     * plain reviews panel otherwise.
     */
    public boolean isWebReviewContent = false;
    /**
     * When true, groups use the no-border category layout and get a divider view appended after
     * their rows; when false, the bordered layout is used and no divider is added.
     */
    public boolean isShowborderBottom = false;
    /**
     * Selects which of the two bid history sections setBidHistoryView fills and shows.
     */
    public boolean isMiddleBidHistory = false;
    /**
     * May be null; every callback site checks it before calling.
     */
    ProductSpecificationFragmentListener productSpecificationFragmentListener;
    public ProductSpecificationFragmentModel productSpecificationFragmentModel;
    public ImageView bidHistoryArrow;
    public ImageView middleBidHistoryArrow;
    public ImageView detailsArrow;
    /**
     * On tablets the reviews toggle notifies the listener when the animation ends; otherwise it
     * notifies at once.
     */
    public boolean isTablet = false;

    /**
     * The product's features list must be non-null, since the enhanced for loop dereferences it; a
     * null product fails on the first line.
     */
    public void setProductDetailData(ProductModel name) {
        productSpecificationFragmentModel.setProductInfo(name);
        // Clearing the old groups makes repeated calls replace the feature tables rather than
        // append to them.
        if (productFeatureContainer.getChildCount() > 0) {
            productFeatureContainer.removeAllViews();
        }
        if (!TextUtils.isEmpty(name.getDescription())) {
            Spanned htmlString;
            // From API 24 the flags overload is required; FROM_HTML_MODE_LEGACY keeps the older
            // spacing between block elements.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlString = Html.fromHtml(name.getDescription(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                //noinspection deprecation
                htmlString = Html.fromHtml(name.getDescription());
            }
            description.setText(htmlString);
        } else {
            // TextUtils.isEmpty treats null as empty, so a missing or blank description shows the
            // placeholder string.
            description.setText(R.string.no_description);
        }
        // Groups are appended in list order, one per feature that has rows to show.
        for (FeatureModel item : name.getFeatures()) {
            setProductDetailsView(item);
        }

    }

    /**
     * Binds every view field from the given root, then configures the web view and creates a fresh
     * model.
     */
    @Override
    protected void initializeUI(View view) {
        // Only the first root view is kept, while all other fields are rebound to whatever view is
        // passed on each call.
        if (rootView == null) {
            this.rootView = view;
        }
        productBidHistoryDetailsContainer = (LinearLayout) view.findViewById(R.id.bid_history_content);
        productBidHistoryContainer = (LinearLayout) view.findViewById(R.id.product_bid_history_content);
        middleProductBidHistoryDetailsContainer = (LinearLayout) view.findViewById(R.id.middle_bid_history_content);
        middleProductBidHistoryContainer = (LinearLayout) view.findViewById(R.id.middle_product_bid_history_content);
        productDetailsContainer = (LinearLayout) view.findViewById(R.id.product_spec_details_content);
        productFeatureContainer = (LinearLayout) view.findViewById(R.id.product_spec_feature_content);
        reviewsContent = (LinearLayout) view.findViewById(R.id.product_spec_review_content);
        qnaContent = (LinearLayout) view.findViewById(R.id.product_spec_qna_content);
        bidHistoryContainer = (FrameLayout) view.findViewById(R.id.product_bid_history_container);
        middleBidHistoryContainer = (FrameLayout) view.findViewById(R.id.middle_product_bid_history_container);
        detailsContainer = (FrameLayout) view.findViewById(R.id.product_spec_details_container);
        reviewsContainer = (FrameLayout) view.findViewById(R.id.product_spec_reviews_container);
        qaContainer = (FrameLayout) view.findViewById(R.id.product_spec_qa_container);
        bidHistoryButton = (TextView) view.findViewById(R.id.product_spec_details_button);
        middleBidHistoryButton = (TextView) view.findViewById(R.id.middle_product_bid_history_button);
        detailsButton = (TextView) view.findViewById(R.id.product_spec_details_button);
        bidHistoryArrow = (ImageView) view.findViewById(R.id.product_bid_history_arrow);
        middleBidHistoryArrow = (ImageView) view.findViewById(R.id.middle_product_bid_history_arrow);
        detailsArrow = (ImageView) view.findViewById(R.id.product_spec_details_arrow);
        description = (TextView) view.findViewById(R.id.product_spec_description);
        descriptionTitle = (TextView) view.findViewById(R.id.product_spec_description_title);
        reviewsButton = (TextView) view.findViewById(R.id.product_spec_reviews_button);
        reviewsArrow = (ImageView) view.findViewById(R.id.product_spec_reviews_arrow);
        qaButton = (TextView) view.findViewById(R.id.product_spec_qa_button);
        qaArrow = (ImageView) view.findViewById(R.id.product_spec_qa_arrow);

        webReviewContent = (LinearLayout) view.findViewById(R.id.product_spec_review_web_content);
        reviewWebView = (WebView) view.findViewById(R.id.review_webview);

        reviewwebviewProgressBar = (ProgressBar) view.findViewById(R.id.webview_progress_indicator);
        // Must follow the lookups above, since the web view client it installs uses reviewWebView
        // and the progress bar.
        startWebViewContent();

        // A new model is created on each call, so product info stored by an earlier
        // setProductDetailData call is not carried over.
        productSpecificationFragmentModel = new ProductSpecificationFragmentModel();
    }

    /**
     * Attaches one click listener per section header; each flips its flag first, so the flag holds
     * the state after the click, then animates the matching panel.
     */
    @Override
    protected void bindEvents() {
        // The listener hears onDetailsExpanded or onDetailsCollapsed only in onAnimationEnd, after
        // the panel has finished changing height.
        bidHistoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBidHistoryExpand = !isBidHistoryExpand;
                if (isBidHistoryExpand) {
                    ViewUtil.expand(productBidHistoryDetailsContainer, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (productSpecificationFragmentListener != null) {
                                productSpecificationFragmentListener.onDetailsExpanded();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }  else {
                    ViewUtil.collapse(productBidHistoryDetailsContainer, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (productSpecificationFragmentListener != null) {
                                productSpecificationFragmentListener.onDetailsCollapsed();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });

        // Same toggle for the middle bid history panel; it reports through the same details
        // callbacks, so the listener cannot tell the three details-type sections apart.
        middleBidHistoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMiddleBidHistoryExpand = !isMiddleBidHistoryExpand;
                if (isMiddleBidHistoryExpand) {
                    ViewUtil.expand(middleProductBidHistoryDetailsContainer, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (productSpecificationFragmentListener != null) {
                                productSpecificationFragmentListener.onDetailsExpanded();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }  else {
                    ViewUtil.collapse(middleProductBidHistoryDetailsContainer, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (productSpecificationFragmentListener != null) {
                                productSpecificationFragmentListener.onDetailsCollapsed();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });
        // Toggles the details panel and reports through the same details callbacks once the
        // animation ends.
        detailsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                if (isExpand) {
                    ViewUtil.expand(productDetailsContainer, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (productSpecificationFragmentListener != null) {
                                productSpecificationFragmentListener.onDetailsExpanded();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    ViewUtil.collapse(productDetailsContainer, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (productSpecificationFragmentListener != null) {
                                productSpecificationFragmentListener.onDetailsCollapsed();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });
        // The panel is picked at each click from isWebReviewContent, so the value set by
        // setIsWebViewContent is read at click time rather than at bind time.
        reviewsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReviewsExpand = !isReviewsExpand;
                LinearLayout webContent;
                if (isWebReviewContent) {
                    webContent = webReviewContent;
                } else {
                    webContent = reviewsContent;
                }
                if (isReviewsExpand) {
                    if (isTablet) {
                        ViewUtil.expand(webContent, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (productSpecificationFragmentListener != null) {
                                    productSpecificationFragmentListener.onReviewsExpanded();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        // Off tablets no animation listener is passed and the listener is told
                        // straight away, before the panel has finished animating.
                        ViewUtil.expand(webContent, null);
                        if (productSpecificationFragmentListener != null) {
                            productSpecificationFragmentListener.onReviewsExpanded();
                        }
                    }
                } else {
                    if (isTablet) {
                        ViewUtil.collapse(webContent, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (productSpecificationFragmentListener != null) {
                                    productSpecificationFragmentListener.onReviewsCollapsed();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        ViewUtil.collapse(webContent, null);
                        if (productSpecificationFragmentListener != null) {
                            productSpecificationFragmentListener.onReviewsCollapsed();
                        }
                    }
                }
            }
        });

        // Q&A never waits for the animation: the panel starts animating and the listener is
        // notified in the same click.
        qaContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQnAExpand = !isQnAExpand;
                if (isQnAExpand) {
                    ViewUtil.expand(qnaContent, null);
                    if (productSpecificationFragmentListener != null) {
                        productSpecificationFragmentListener.onQAExpanded();
                    }
                } else {
                    ViewUtil.collapse(qnaContent, null);
                    if (productSpecificationFragmentListener != null) {
                        productSpecificationFragmentListener.onQACollapsed();
                    }
                }
            }
        });
    }

    /**
     * Returns the specification layout the base class inflates.
     */
    @Override
    protected int getLayout() {
        return mLayout;
    }

    /**
     * Both bid containers are cleared on every call; a non-empty list shows only the header chosen
     * by isMiddleBidHistory and leaves the other header as it was, while a null or empty list
     * hides both. For example, with isMiddleBidHistory true and three bids, the middle header
     * becomes visible and gets three rows, and the main container stays empty.
     */
    public void setBidHistoryView(List<BidHistoryProductModel> list) {
        productBidHistoryContainer.removeAllViews();
        middleProductBidHistoryContainer.removeAllViews();
        if (list != null && !list.isEmpty()) {
            if (isMiddleBidHistory) {
                middleBidHistoryContainer.setVisibility(View.VISIBLE);
            } else {
                bidHistoryContainer.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < list.size(); i++) {
                // The target container is passed as parent only for layout parameters;
                // attachToRoot is false and the row is added explicitly below.
                LinearLayout bidHistoryItem = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bid_history_item_list_pdp, isMiddleBidHistory ? middleProductBidHistoryContainer: productBidHistoryContainer, false);
                TextView bidder_name = (TextView) bidHistoryItem.findViewById(R.id.bidder_name);
                TextView bid_value = (TextView) bidHistoryItem.findViewById(R.id.bid_value);
                TextView bid_time = (TextView) bidHistoryItem.findViewById(R.id.bid_time);
                bidder_name.setText(list.get(i).getName());
                bid_value.setText(list.get(i).getBidPrice());
                // Fall back to the end date when no bid time is given
                String bidTime = DateFormat.getDateTimeInstance().format(new Date(list.get(i).getEndDate()));
                if (!TextUtils.isEmpty(list.get(i).getBidTime())) {
                    bidTime = list.get(i).getBidTime();
                }
                bid_time.setText(bidTime);
                // Adds the row to the same container that was used as its inflate parent.
                if (isMiddleBidHistory) {
                    middleProductBidHistoryContainer.addView(bidHistoryItem);
                } else {
                    productBidHistoryContainer.addView(bidHistoryItem);
                }

            }
        } else {
            // With no bids neither bid history section is shown.
            bidHistoryContainer.setVisibility(View.GONE);
            middleBidHistoryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one category group and fills it from the first non-empty list among feature items,
     * materials and features; if all three are null or empty, the group is inflated but never
     * added, so nothing is shown. With three feature items, indices 0 and 2 are highlighted and
     * only row 2 hides its divider.
     */
    public void setProductDetailsView(FeatureModel featureModel) {
        LinearLayout parentLayout;
        if (isShowborderBottom) {
            parentLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.spec_category_list_layout_noborder, productFeatureContainer, false);
        } else {
            parentLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.spec_category_list_layout, productFeatureContainer, false);
        }

        TextView title = (TextView) parentLayout.findViewById(R.id.product_spec_category_title);
        // A blank category hides the title, but the group's rows are still added.
        if (TextUtils.isEmpty(featureModel.getCategory())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(featureModel.getCategory());
        }

        if (featureModel.getFeatureItems() != null && featureModel.getFeatureItems().size()>0) {
            for (int i = 0 ; i < featureModel.getFeatureItems().size(); i++) {
                // Even indexes are highlighted, giving alternating bands; the last-index flag
                // removes the trailing row divider.
                setFeatureItemView(featureModel.getFeatureItems().get(i), parentLayout, i == featureModel.getFeatureItems().size() - 1, i%2 == 0);
            }
            // The divider goes after all rows, so it sits at the bottom of the group.
            setDividerView(parentLayout);

            productFeatureContainer.addView(parentLayout);
        } else if (featureModel.getMaterials() != null && featureModel.getMaterials().size()>0) {

            for (int i = 0 ; i < featureModel.getMaterials().size(); i++) {
                // Only index 0 keeps the column header row, so the table shows one header at its
                // top.
                setFeatureMaterialsView(featureModel.getMaterials().get(i), parentLayout, i == featureModel.getMaterials().size()-1, i == 0);
            }
            setDividerView(parentLayout);

            productFeatureContainer.addView(parentLayout);
        } else if (featureModel.getFeatures() != null && featureModel.getFeatures().size() > 0) {
            for (int i = 0 ; i < featureModel.getFeatures().size(); i++) {
                // These entries are rendered with the same four-column rows and header rule as
                // materials.
                setFeatureMaterialsView(featureModel.getFeatures().get(i), parentLayout, i == featureModel.getFeatures().size()-1, i == 0);
            }
            setDividerView(parentLayout);
            productFeatureContainer.addView(parentLayout);
        }
    }

    /**
     * Adds a divider only when isShowborderBottom is set; otherwise the call leaves the group
     * unchanged.
     */
    public void setDividerView(ViewGroup parentLayout) {
        if (isShowborderBottom) {
            parentLayout.addView(LayoutInflater.from(getActivity()).inflate(R.layout.spec_category_divider, parentLayout, false));
        }
    }

    /**
     * Inflates one four-column row with serial, name, quantity and weight and appends it to the
     * parent; the header part is hidden unless this is the first row, and the divider is hidden on
     * the last row.
     */
    public void setFeatureMaterialsView(MaterialsModel materialsModel, ViewGroup parent, boolean isLastIndex, boolean isFirstIndex) {
        View materialsView = LayoutInflater.from(getActivity()).inflate(R.layout.spec_list_item_layout_four_column, parent, false);

        TextView serial = (TextView) materialsView.findViewById(R.id.product_spec_list_serial);
        TextView name = (TextView) materialsView.findViewById(R.id.product_spec_list_name);
        TextView qty = (TextView) materialsView.findViewById(R.id.product_spec_list_qty);
        TextView weight = (TextView) materialsView.findViewById(R.id.product_spec_list_weight);

        LinearLayout container = (LinearLayout) materialsView.findViewById(R.id.product_spec_list_title);
        View divider = materialsView.findViewById(R.id.product_spec_list_divider);

        serial.setText(materialsModel.getSerial());
        name.setText(materialsModel.getName());
        qty.setText(materialsModel.getQty());
        weight.setText(materialsModel.getWeight());

        parent.addView(materialsView);

        // Hiding the header after addView still takes effect, as layout runs on the next pass.
        if (!isFirstIndex) {
            container.setVisibility(View.GONE);
        }
        divider.setVisibility(!isLastIndex ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates one key and value row, appends it to the parent, and sets its background to the
     * highlight colour or white, hiding the divider on the last row.
     */
    public void setFeatureItemView(FeatureItem item, ViewGroup parent, boolean isLastIndex, boolean isHighlightItem) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.spec_list_item_layout, parent, false);

        LinearLayout containerLayout = (LinearLayout) itemView.findViewById(R.id.product_spec_list_container);
        TextView title = (TextView) itemView.findViewById(R.id.product_spec_list_title);
        TextView value = (TextView) itemView.findViewById(R.id.product_spec_list_value);
        View divider = itemView.findViewById(R.id.product_spec_list_divider);

        title.setText(item.getKey());
        value.setText(item.getValue());

        parent.addView(itemView);

        if (isHighlightItem) {
            containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.quantity_button));
        } else {
            containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        }

        divider.setVisibility(!isLastIndex ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing null turns off every callback, since each call site checks for null.
     */
    public void setProductSpecificationFragmentListener(ProductSpecificationFragmentListener productSpecificationFragmentListener) {
        this.productSpecificationFragmentListener = productSpecificationFragmentListener;
    }

    /**
     * Returns the root stored by the first initializeUI call, not necessarily the latest view
     * passed in.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Applies one drawable to all five section arrows; ids of zero or below leave the current
     * arrows unchanged.
     */
    public void setArrowImage(int id) {
        if (id > 0) {
            bidHistoryArrow.setImageResource(id);
            middleBidHistoryArrow.setImageResource(id);
            detailsArrow.setImageResource(id);
            reviewsArrow.setImageResource(id);
            qaArrow.setImageResource(id);
        }
    }

    /**
     * A value of zero is ignored and the buttons keep their layout colours.
     */
    public void setTextColor(int color) {
        // Zero is also fully transparent black in ARGB, so that colour cannot be applied through
        // this method.
        if (color != 0) {
            bidHistoryButton.setTextColor(color);
            middleBidHistoryButton.setTextColor(color);
            detailsButton.setTextColor(color);
            reviewsButton.setTextColor(color);
            qaButton.setTextColor(color);
        }
    }

    /**
     * True removes the Q&A header from layout entirely; false makes it visible again.
     */
    public void hideQAView(boolean isHidden) {
        qaContainer.setVisibility(isHidden ? View.GONE :  View.VISIBLE);
    }

    /**
     * True removes the reviews header from layout entirely; false makes it visible again.
     */
    public void hideReviewsView(boolean isHidden) {
        reviewsContainer.setVisibility(isHidden ? View.GONE :  View.VISIBLE);
    }

    /**
     * Read on the next reviews header click, which then animates the web panel or the plain
     * reviews panel.
     */
    public void setIsWebViewContent(boolean isWebViewContent) {
        isWebReviewContent = isWebViewContent;
    }

    /**
     * Enables JavaScript so the script injected after each page load can run, and installs a
     * client that hides the web view behind the progress bar while a page loads.
     */
    public void startWebViewContent() {
        reviewWebView.getSettings().setJavaScriptEnabled(true);
        reviewWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default client, which returns false, so the web view loads the
                // requested URL itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                reviewwebviewProgressBar.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the web view's space, so the panel height does
                // not jump while the page loads.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                reviewwebviewProgressBar.setVisibility(View.GONE);

                // Hide the page's own navigation chrome inside the embedded review view
                view.loadUrl("javascript:$('.nav-wrapper').hide();" +
                        "$('footer').hide();" +
                        "$('.tab-spacer').hide();" +
                        "$('.filters').hide();" +
                        "$('#content').css('padding-top', '0')");
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Read by setBidHistoryView, so it must be set before bid history is rendered for rows to land
     * in the intended section.
     */
    public void setMiddleBidHistory(boolean isMiddleHistory) {
        this.isMiddleBidHistory = isMiddleHistory;
    }

    /**
     * Read at each reviews header click to decide whether the listener is notified at animation
     * end or immediately.
     */
    public void setTablet(boolean isTablet) {
        this.isTablet = isTablet;
    }
}
