/*
 * Shows a horizontally scrolling row of recommended products, with left and right arrow buttons
 * that move it one item at a time. initializeUI finds the views and builds the adapter over an
 * empty list. bindEvents then wires item clicks, both arrows and a scroll listener, so it needs
 * initializeUI to have run first. setProductList must run before any arrow is tapped, because it
 * is the only place the layout manager is created and attached. Item clicks and arrow taps go to
 * an optional listener set with setRecommendedProductFragmentListener.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.RecommendedProductAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.RecommendedProductFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendedProductFragment extends BaseFragment {

    public RecyclerView mProductListView;

    /**
     * The list the adapter shows and that item clicks index into; setProductList replaces it as a
     * whole.
     */
    public List<ProductModel> productList;

    public RecommendedProductAdapter recommendedProductAdapter;

    RecommendedProductFragmentListener recommendedProductFragmentListener;

    public ImageView leftArrow;
    public ImageView rightArrow;

    public TextView mTitle;
    /**
     * Assigned only in setProductList; both arrow handlers read it to find which items are fully
     * visible.
     */
    CustomLinearLayoutManager mLinearLayoutManager;
    public View rootView;

    @Override
    protected void initializeUI(View view) {
        rootView = view;
        // Starts empty so the adapter has a non-null list before any products arrive.
        productList = new ArrayList<>();
        mProductListView = (RecyclerView) view.findViewById(R.id.recommended_product_list);
        leftArrow = (ImageView) view.findViewById(R.id.recommended_product_left);
        rightArrow = (ImageView) view.findViewById(R.id.recommended_product_right);
        mTitle = (TextView) view.findViewById(R.id.recommended_product_content_title);
        recommendedProductAdapter = new RecommendedProductAdapter(getActivity(), productList);

    }

    @Override
    protected void bindEvents() {
        recommendedProductAdapter.setOnItemClickListener(new RecommendedProductAdapter.ProductListListener() {
            @Override
            public void onProductClick(int position) {
                // A click is dropped when no listener is set or the list is empty. The position
                // indexes productList, which is the same list handed to the adapter.
                if (recommendedProductFragmentListener != null) {
                    if (productList != null && !productList.isEmpty()) {
                        recommendedProductFragmentListener.onItemClick(RecommendedProductFragment.this, productList.get(position));
                    }
                }
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the item just past the last fully visible one; with items 0 to 3 fully
                // visible, the target is 4.
                int firstImgPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition() + 1;
                setLeftArrowState(false);
                // Shows the disabled right arrow when the target is the last item: with 5 items,
                // target 4 gives 4 + 1 == 5.
                setRightArrowArrowState(((firstImgPosition + 1) == recommendedProductAdapter.getItemCount()));
                mProductListView.smoothScrollToPosition(firstImgPosition);
                setLeftArrowState(false);

                // The listener hears about the tap only if one has been set.
                if (recommendedProductFragmentListener != null) {
                    recommendedProductFragmentListener.onLeftArrowClicked(v, RecommendedProductFragment.this);
                }

            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the item just before the first fully visible one. If item 0 is already
                // fully visible this gives -1, so nothing scrolls, but the listener below is still
                // notified.
                int firstImgPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1;
                if (firstImgPosition >= 0) {
                    mProductListView.smoothScrollToPosition(firstImgPosition);
                    // Reaching item 0 shows the disabled left arrow. The right arrow goes back to
                    // its normal image because there is now content to the right.
                    setLeftArrowState((firstImgPosition == 0));
                    setRightArrowArrowState(false);
                }

                if (recommendedProductFragmentListener != null) {
                    recommendedProductFragmentListener.onRightArrowClicked(v, RecommendedProductFragment.this);
                }

            }
        });

        mProductListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the right arrow only when the total scrollable width exceeds the view's
                // own width, meaning the items do not all fit; otherwise GONE removes it from
                // layout.
                if (mProductListView.computeHorizontalScrollRange() > mProductListView.getWidth()) {
                    rightArrow.setVisibility(View.VISIBLE);
                } else {
                    rightArrow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passing true shows the disabled left image and false the normal one; setRightArrowArrowState
     * follows the same rule.
     */
    public void setLeftArrowState(boolean isClicked) {
        if (!isClicked) {
            ViewUtil.setImageDrawable(leftArrow, R.drawable.arrow_left, getActivity());
        } else {
            ViewUtil.setImageDrawable(leftArrow, R.drawable.arrow_left_disable, getActivity());
        }
    }

    public void setRightArrowArrowState(boolean isClicked) {
        if (!isClicked) {
            ViewUtil.setImageDrawable(rightArrow, R.drawable.arrow_right, getActivity());
        } else {
            ViewUtil.setImageDrawable(rightArrow, R.drawable.arrow_right_disable, getActivity());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_recomended_product;
    }

    public void setRecommendedProductFragmentListener(RecommendedProductFragmentListener recommendedProductFragmentListener) {
        this.recommendedProductFragmentListener = recommendedProductFragmentListener;
    }

    /**
     * Each call builds a fresh horizontal layout manager, gives the adapter the new list and
     * reattaches both to the RecyclerView, so calling it again rebinds everything to the new data.
     */
    public void setProductList(List<ProductModel> productList) {
        this.productList = productList;
        mLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendedProductAdapter.setProductsData(this.productList);
        mProductListView.setLayoutManager(mLinearLayoutManager);
        mProductListView.setAdapter(recommendedProductAdapter);
        recommendedProductAdapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }


    public View getRootView() {
        return rootView;
    }

    /**
     * A linear layout manager whose smooth scrolls move at a fixed MILLISECONDS_PER_INCH per
     * physical inch, whatever the display density.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        /**
         * Time in milliseconds to scroll across one inch of screen.
         */
        private static final float MILLISECONDS_PER_INCH = 50f;
        private Context mContext;

        public CustomLinearLayoutManager(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {

            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates to the layout manager so the scroller knows in which direction the
                    // target item lies.
                    return CustomLinearLayoutManager.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                // This controls how fast the smooth scroll moves
                @Override
                protected float calculateSpeedPerPixel
                (DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. At 480 dpi this is 50 / 480 ≈ 0.104 ms, so
                    // 480 pixels (one inch) take 50 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }

            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        /**
         * Reports horizontal scrolling as always allowed, whatever orientation is set on it.
         */
        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

    }
}
