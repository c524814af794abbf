/*
 * Drives the purchase panel for one product: a quantity stepper, a size dropdown shown in a
 * ListPopupWindow, add-to-cart and fast-buy buttons, and an auction bid panel that setAuctionData
 * swaps in for the purchase panel. initializeUI finds every view and creates a fresh
 * PurchaseFragmentModel. bindEvents attaches click handlers that forward to
 * PurchaseFragmentListener or AuctionPurchaseFragmentListener only when one is set. The stepper
 * keeps its value in currentQuantity. setQuantity stores the upper bound in the model, and
 * changeQuantity enables or disables the plus and minus icons against it. The
 * OnFragmentSuccessAdded callback fires from onActivityCreated, after the views exist, so the
 * owner knows the setters can be called.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AuctionPurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.PurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.PurchaseFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

import java.util.List;

public class PurchaseFragment extends BaseFragment {
    public LinearLayout container;
    public LinearLayout priceContainer;
    public AppCompatCheckBox raEmailNotificationCheckbox;
    public TextView raContactUsText;
    public ImageView decreaseQuantity;
    public ImageView increaseQuantity;
    public LinearLayout quantityContainer;
    public LinearLayout purchase_quantity_sub_container;
    public TextView quantityCount;
    public TextView purchaseQuantityInfoTitle;
    public TextView purchaseOptionInfoTitle;
    private View rootView;
    /**
     * Starts at 1, and setQuantity resets it to 1. changeQuantity and setCurrentQuantity move it,
     * and the quantity listeners receive it.
     */
    private int currentQuantity = 1;
    public int cartCurrentQuantity = 0;

    public TextView sizeDropdown;

    public Button addToCartButton;
    public Button fastBuyButton;

    public TextView whatThis;
    public TextView dollarSign;
    public TextView priceText;
    public TextView purchaseCallUsText;

    public LinearLayout fastbuyInfoContainer;
    public LinearLayout buttonContainer;
    public LinearLayout optionContainer;
    public TextView optionSizeDropdownErrorText;

    public LinearLayout layoutBlueDropdown;

    PurchaseFragmentListener purchaseFragmentListener;
    public PurchaseFragmentModel purchaseFragmentModel;

    public boolean isShowInfoTitle;

    public LinearLayout auctionButtonContainer;
    public Button auctionMaxBidButton;
    public Button auctionBidNowButton;
    public Button auctionLoginButton;
    public Button auctionPurchaseHelp;
    public FrameLayout auctionInputBidContainer;
    private EditText amountField;
    private OnFragmentSuccessAdded onFragmentSuccessAdded;

    public LinearLayout auctionRootContainer;
    public LinearLayout purchaseRootContainer;

    AuctionPurchaseFragmentListener auctionPurchaseFragmentListener;

    public ListPopupWindow listPopupWindow;
    public DropdownListAdapter mDropdownListAdapter;
    boolean isTablet = false;
    /**
     * getLayout returns this value, so changing it takes effect only if done before the fragment's
     * view is created. setCustomLayout does not touch it.
     */
    public int customLayout = R.layout.fragment_purchase_livetv;
    /**
     * Size labels containing this text never get the SKU suffix added, even when isFromWatchTv is
     * true.
     */
    public final String BUY_ALL_TEXT = "BUY ALL";

    /**
     * When true, dropdown labels are shown as "label (sku)", for example "M (123)".
     */
    private boolean isFromWatchTv = false;

    public PurchaseFragment() {}

    @Override
    protected int getLayout() {
        return customLayout;
    }

    @Override
    protected void initializeUI(final View rootView) {
        // Kept so that setSizeList can later find the popup's anchor view, and so getRootView can
        // return it.
        this.rootView = rootView;
        container = (LinearLayout) rootView.findViewById(R.id.purchase_container);
        priceContainer = (LinearLayout) rootView.findViewById(R.id.price_container);
        auctionButtonContainer = (LinearLayout) rootView.findViewById(R.id.auction_purchase_button_container);
        auctionInputBidContainer = (FrameLayout) rootView.findViewById(R.id.auction_purchase_amount_container);
        auctionMaxBidButton = (Button) rootView.findViewById(R.id.auction_purchase_max_bid_button);
        auctionBidNowButton = (Button) rootView.findViewById(R.id.auction_purchase_bid_now_button);
        raEmailNotificationCheckbox = (AppCompatCheckBox) rootView.findViewById(R.id.cya_tnc_check);
        raContactUsText = (TextView) rootView.findViewById(R.id.auction_purchase_call_us);
        addToCartButton = (Button) rootView.findViewById(R.id.purchase_add_to_cart_button);
        fastBuyButton = (Button) rootView.findViewById(R.id.purchase_fast_buy_button);
        decreaseQuantity = (ImageView) rootView.findViewById(R.id.purchase_quantity_decrease);
        increaseQuantity = (ImageView) rootView.findViewById(R.id.purchase_quantity_increase);
        quantityCount = (TextView) rootView.findViewById(R.id.purchase_quantity_count);
        purchaseQuantityInfoTitle = (TextView) rootView.findViewById(R.id.purchase_quantity_info_title);
        purchaseOptionInfoTitle = (TextView) rootView.findViewById(R.id.purchase_option_info_title);
        sizeDropdown = (TextView) rootView.findViewById(R.id.purchase_size_dropdown);
        // Stays invisible until setSizeList receives a non-empty list.
        sizeDropdown.setVisibility(View.INVISIBLE);
        layoutBlueDropdown = (LinearLayout) rootView.findViewById(R.id.layoutBlueDropdown);

        whatThis = (TextView) rootView.findViewById(R.id.purchase_what_this);
        purchaseCallUsText = (TextView) rootView.findViewById(R.id.purchase_call_us);

        //containers
        quantityContainer = (LinearLayout) rootView.findViewById(R.id.purchase_quantity_container);
        purchase_quantity_sub_container = (LinearLayout) rootView.findViewById(R.id.purchase_quantity_sub_container);
        optionContainer = (LinearLayout) rootView.findViewById(R.id.purchase_option_container);
        buttonContainer = (LinearLayout) rootView.findViewById(R.id.purchase_button_container);
        fastbuyInfoContainer = (LinearLayout) rootView.findViewById(R.id.purchase_fast_buy_info_container);
        optionSizeDropdownErrorText = (TextView) rootView.findViewById(R.id.size_dropdown_error_message);

        auctionRootContainer = (LinearLayout) rootView.findViewById(R.id.auction_purchase_root_container);
        purchaseRootContainer = (LinearLayout) rootView.findViewById(R.id.purchase_root_container);

        auctionLoginButton = (Button) rootView.findViewById(R.id.auction_login_button);
        auctionPurchaseHelp = (Button) rootView.findViewById(R.id.auction_purchase_help);
        amountField = (EditText) rootView.findViewById(R.id.auction_purchase_amount_field);
        dollarSign = (TextView) rootView.findViewById(R.id.auction_purchase_amount_dollar_sign);
        priceText = (TextView) rootView.findViewById(R.id.price_text);

        // A new model on each call, so re-running initializeUI (as setCustomLayout does) discards
        // the stored maximum quantity and size list.
        purchaseFragmentModel = new PurchaseFragmentModel();

        // Below KitKat, listPopupWindow stays null, and the dropdown click handlers then do
        // nothing.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            listPopupWindow = new ListPopupWindow(getActivity());
        }


    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated the view hierarchy has been built and initializeUI has assigned the
        // fields, so the owner may call the setters from this callback.
        if (onFragmentSuccessAdded != null) {
            onFragmentSuccessAdded.onSuccessAdded();
        }
    }

    @Override
    protected void bindEvents() {
        addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (purchaseFragmentListener != null) {
                    purchaseFragmentListener.onAddToCartClicked(view);
                }
            }
        });

        fastBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (purchaseFragmentListener != null) {
                    purchaseFragmentListener.onFastBuyClicked(view);
                }
            }
        });

        decreaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The quantity is updated before the listener is told, so the listener gets the
                // new value. For example, tapping minus at 3 reports 2.
                changeQuantity(-1);
                if (purchaseFragmentListener != null) {
                    purchaseFragmentListener.onDecreaseQuantityClicked(view, currentQuantity);
                }
            }
        });

        increaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                changeQuantity(1);
                if (purchaseFragmentListener != null) {
                    purchaseFragmentListener.onIncreaseQuantityClicked(view, currentQuantity);
                }
            }
        });

        sizeDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listPopupWindow != null) {
                    listPopupWindow.show();
                }
            }
        });

        // Some layouts may not contain this view, hence the null check. Both it and sizeDropdown
        // open the same popup.
        if (layoutBlueDropdown != null) {
            layoutBlueDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (listPopupWindow != null) {
                        listPopupWindow.show();
                    }
                }
            });
        }

        whatThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (purchaseFragmentListener != null) {
                    purchaseFragmentListener.onFastBuyInfoClicked(view);
                }
            }
        });

        auctionLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (auctionPurchaseFragmentListener != null) {
                    auctionPurchaseFragmentListener.onAuctionLoginToBidClicked(v);
                }
            }
        });


        auctionPurchaseHelp.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (auctionPurchaseFragmentListener != null) {
                    auctionPurchaseFragmentListener.onAuctionHelpClicked(v);
                }
            }
        });


        auctionMaxBidButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (auctionPurchaseFragmentListener != null) {
                    auctionPurchaseFragmentListener.onAuctionMaxBidClicked(v);
                }
            }
        });

        auctionBidNowButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (auctionPurchaseFragmentListener != null) {
                    auctionPurchaseFragmentListener.onAuctionBidNowClicked(v);
                }
            }
        });
    }

    /**
     * Adds number, then updates the icons and the count. The order of the checks matters: at 1,
     * minus is disabled and plus depends on the maximum, so with a maximum of 1 both end up
     * disabled. At the maximum, plus is disabled and minus enabled. Below the maximum, both are
     * enabled. For example, with a maximum of 3, tapping plus at 2 gives 3: plus greys out and the
     * text shows "3". Any other result, such as above the maximum or below 1, changes neither
     * icons nor text, though currentQuantity keeps the new value.
     */
    public void changeQuantity(int number) {
        currentQuantity += number;

        if (currentQuantity == 1) {
            initializeIncreaseQuantityButton();
            toggleDecrease(true);
            setQuantityNumber(currentQuantity);
        } else if (currentQuantity == purchaseFragmentModel.getQuantity()) {
            toggleIncrease(true);
            toggleDecrease(false);
            setQuantityNumber(currentQuantity);
        } else if (currentQuantity < purchaseFragmentModel.getQuantity()) {
            toggleIncrease(false);
            toggleDecrease(false);
            setQuantityNumber(currentQuantity);
        }
    }

    /**
     * Plus is disabled when the maximum is 1 and enabled when it is greater than 1. A maximum of 0
     * or less leaves the button as it was.
     */
    public void initializeIncreaseQuantityButton() {
        if (purchaseFragmentModel.getQuantity() == 1) {
            toggleIncrease(true);
        } else if (purchaseFragmentModel.getQuantity() > 1) {
            toggleIncrease(false);
        }
    }

    public void setQuantityNumber(int quantity) {
        quantityCount.setText(String.valueOf(quantity));
    }

    /**
     * Passing true greys the icon and blocks taps. isTablet picks the white icon set, otherwise
     * the black one.
     */
    public void toggleDecrease(boolean isDisabled) {
        if (isTablet) {
            ViewUtil.setImageDrawable(decreaseQuantity, isDisabled ? R.drawable.minus_white_dis : R.drawable.minus_white, getActivity());
        } else {
            ViewUtil.setImageDrawable(decreaseQuantity, isDisabled ? R.drawable.minus_black_disable : R.drawable.minus_black, getActivity());
        }
        decreaseQuantity.setEnabled(!isDisabled);
        decreaseQuantity.setClickable(!isDisabled);
    }

    public void toggleIncrease(boolean isDisabled) {

        if (isTablet) {
            ViewUtil.setImageDrawable(increaseQuantity, isDisabled ? R.drawable.plus_white_dis : R.drawable.plus_white, getActivity());
        } else {
            ViewUtil.setImageDrawable(increaseQuantity, isDisabled ? R.drawable.plus_black_disable : R.drawable.plus_black, getActivity());
        }
        increaseQuantity.setEnabled(!isDisabled);
        increaseQuantity.setClickable(!isDisabled);
    }

    /**
     * skuQuantity becomes the stepper's upper bound. A positive value shows the stepper, resets
     * the count to 1, and calls changeQuantity(0), which takes the "== 1" branch to set the icons.
     * Zero or less hides the stepper (INVISIBLE, so it still takes space) and leaves the previous
     * bound and count in place.
     */
    public void setQuantity(int skuQuantity) {
        if (skuQuantity > 0) {
            if (isShowInfoTitle) {
                purchaseQuantityInfoTitle.setVisibility(View.VISIBLE);
            }
            quantityContainer.setVisibility(View.VISIBLE);
            purchaseFragmentModel.setQuantity(skuQuantity);
            currentQuantity = 1;
            setQuantityNumber(currentQuantity);
            changeQuantity(0);
        } else {
            quantityContainer.setVisibility(View.INVISIBLE);
        }
    }

    //set current quantity for products in cart
    public void setCurrentQuantityProductInCart(int quantity) {
        cartCurrentQuantity = quantity;
    }

    public void setPurchaseFragmentListener(PurchaseFragmentListener listener) {
        purchaseFragmentListener = listener;
    }

    public void setSizeList(final List<SizeModel> sizeModel) {

        // Any earlier size error message is cleared on every call, including an empty one.
        optionSizeDropdownErrorText.setVisibility(View.GONE);
        // For null or empty input the dropdown is hidden, and the model keeps whatever size list
        // it held before.
        if (sizeModel == null || sizeModel.isEmpty()) {
            sizeDropdown.setVisibility(View.INVISIBLE);
        } else {
            purchaseFragmentModel.setSize(sizeModel);

            // createSizeArray may write the selected label into sizeDropdown, but the setText
            // calls below overwrite it.
            String[] dropdownTexts = createSizeArray(sizeModel, sizeDropdown);
            mDropdownListAdapter = new DropdownListAdapter(getActivity(), dropdownTexts);

            // The list is known to be non-empty here, so item 0 exists. It is the default text
            // when no model is marked selected.
            String text = (String) mDropdownListAdapter.getItem(0);
            sizeDropdown.setText(text);

            // Only the first selected model is used. Its label gets the same SKU suffix rule as
            // the array, so the shown text matches its entry in the popup.
            for (int i = 0; i < sizeModel.size(); i++) {
                final SizeModel model = sizeModel.get(i);
                if (model.isSelected()) {
                    String label = model.getLabel();
                    if (!label.contains(BUY_ALL_TEXT) && isFromWatchTv) {
                        label = model.getLabel() + " (" + model.getSku() + ")";
                    }
                    sizeDropdown.setText(label);
                    mDropdownListAdapter.setSelection(i);
                    break;
                }
            }

            // The anchor is looked up in the rootView saved by initializeUI.
            listPopupWindow.setAnchorView(rootView.findViewById(R.id.layoutPurchaseSizeDropdown));
            listPopupWindow.setModal(true);
            listPopupWindow.setAdapter(mDropdownListAdapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                // position indexes both the adapter texts and sizeModel, which is valid because
                // createSizeArray builds the texts in list order.
                @Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    optionSizeDropdownErrorText.setVisibility(View.GONE);
                    mDropdownListAdapter.setSelection(position);
                    sizeDropdown.setText((String) mDropdownListAdapter.getItem(position));
                    purchaseFragmentListener.onSizeOptionSelected(view, sizeModel.get(position));
                    listPopupWindow.dismiss();
                }
            });

            if (isShowInfoTitle) {
                purchaseOptionInfoTitle.setVisibility(View.VISIBLE);
            }
            sizeDropdown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one display string per model, in the same order as modelList. A label gets " (sku)"
     * appended unless it contains BUY_ALL_TEXT or isFromWatchTv is false.
     */
    private String[] createSizeArray(final List<SizeModel> modelList, @NonNull final TextView sizeDropTextView) {
        String[] dropdownTexts = new String[modelList.size()];

        for (int i = 0; i < modelList.size(); i++) {
            final SizeModel model = modelList.get(i);
            String label = model.getLabel();
            String sku = model.getSku();
            dropdownTexts[i] = label;

            if (!label.contains(BUY_ALL_TEXT) && isFromWatchTv) {
                dropdownTexts[i] = label + " (" + sku + ")";
            }
            if (model.isSelected()) {
                sizeDropTextView.setText(label);
            }

        }
        return dropdownTexts;
    }

    /**
     * When unavailable, the three controls are disabled and the option container is removed from
     * layout (GONE, taking no space). Passing true restores both.
     */
    public void setAvailable(boolean isAvailable) {
        fastBuyButton.setEnabled(isAvailable);
        addToCartButton.setEnabled(isAvailable);
        whatThis.setEnabled(isAvailable);
        optionContainer.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the layout that holds the purchase buttons.
     */
    public LinearLayout getAllButton() {
        return buttonContainer;
    }

    /**
     * The callback that onActivityCreated fires when one has been set.
     */
    public interface OnFragmentSuccessAdded {
        void onSuccessAdded();
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    /**
     * Sets the count without checking it against the bound. The changeQuantity(0) call then
     * updates the icons only if the value is 1 or no more than the stored maximum.
     */
    public void setCurrentQuantity(final int currentQuantity) {
        this.currentQuantity = currentQuantity;
        quantityCount.setText(currentQuantity + "");
        changeQuantity(0);
    }

    public void setShowInfoTitle(boolean showInfoTitle) {
        isShowInfoTitle = showInfoTitle;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Does nothing while the fragment is not attached to an activity. Otherwise it replaces
     * container's children with the newly inflated layout. It then re-runs initializeUI on the top
     * of container's view hierarchy and re-runs bindEvents, so the fields and handlers point at
     * the new views. Because initializeUI builds a new model and popup, the quantity bound and
     * size list must be set again afterwards.
     */
    public void setCustomLayout(@LayoutRes int layoutID) {

        final FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }
        container.removeAllViews();
        container.addView(View.inflate(act, layoutID, null));
        initializeUI(container.getRootView());
        bindEvents();

    }

    /**
     * Always shows the auction panel and hides the purchase panel. When enabled, the bid field and
     * bid buttons appear and the login button is hidden; when not enabled, only the login button
     * shows.
     */
    public void setAuctionData(boolean isEnabled) {
        auctionRootContainer.setVisibility(View.VISIBLE);
        purchaseRootContainer.setVisibility(View.GONE);
        if (isEnabled) {
            auctionInputBidContainer.setVisibility(View.VISIBLE);
            auctionButtonContainer.setVisibility(View.VISIBLE);
            auctionLoginButton.setVisibility(View.GONE);
        } else {
            auctionInputBidContainer.setVisibility(View.GONE);
            auctionButtonContainer.setVisibility(View.GONE);
            auctionLoginButton.setVisibility(View.VISIBLE);
        }
    }

    public void setAuctionPurchaseFragmentListener(final AuctionPurchaseFragmentListener auctionPurchaseFragmentListener) {this.auctionPurchaseFragmentListener = auctionPurchaseFragmentListener;}

    public EditText getAmountField() { return amountField; }

    public void setOnFragmentSuccessAdded(final OnFragmentSuccessAdded onFragmentSuccessAdded) {this.onFragmentSuccessAdded = onFragmentSuccessAdded;}

    public TextView getDollarSign() {
        return dollarSign;
    }

    public void setPriceText(String price) {
        priceText.setText(price);
    }


    public void setTablet(final boolean tablet) {
        isTablet = false;
    }

    /**
     * This affects dropdown labels only in later setSizeList calls, so it has to be set before the
     * size list is supplied.
     */
    public void setFromWatchTv(boolean fromWatchTv) {
        isFromWatchTv = fromWatchTv;
    }
}
