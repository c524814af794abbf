/*
 * Renders an editable shopping cart: product rows, applied vouchers, a shipping-method dropdown,
 * order totals and an instalment-payment banner. initializeUI finds the views and creates the
 * adapters, divider, lists and popup, so it must run before bindEvents and before any setter,
 * since they all use those objects. bindEvents forwards user actions to an
 * EditableCartFragmentListener, and most handlers drop the event when no listener is set.
 * setShoppingCartModel is the main entry point: it pushes one ShoppingCartModel into every view,
 * calling setProductList, setVoucherList and setShippingList along the way. The products list is
 * shared with the cart adapter, so positions reported by the adapter index into it.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.adapter.EditableCartListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.adapter.VoucherCartListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.EditableCartFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CartVoucherModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ShippingMethodItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ShoppingCartModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EditableShoppingCartFragment extends BaseFragment {

    private LinearLayoutManager mLinearLayoutManager;
    private Button applyVoucherButton;
    private Button checkoutButton;
    private ImageButton checkoutPaypalButton;

    private TextView subtotalText;
    private TextView shippingText;
    private TextView discountText;
    private TextView orderDiscountText;
    private TextView vatText;
    private TextView estimatedTotalText;
    private LinearLayoutManager mVoucherLinearLayoutManager;
    /**
     * Backing list handed to mAdapter; setProductList appends to it and never clears it, and
     * onRemoveItemClicked looks rows up by position here, so it must stay aligned with the
     * adapter's rows.
     */
    public List<ProductModel> products;
    public List<CartVoucherModel> cartVoucherModels;
    public RecyclerView mProductList;
    public RecyclerView mVoucherList;
    public EditableCartListAdapter mAdapter;
    public VoucherCartListAdapter mVoucherCartListAdapter;
    /**
     * One decoration instance shared by every setVoucherList call, which removes it before
     * re-adding so the voucher list never carries it twice.
     */
    public DividerItemDecoration listDivider;

    public DropdownListAdapter mDropdownListAdapter;

    /**
     * Created once in initializeUI; each setShippingList call re-anchors it and replaces its
     * adapter and click listener, and tapping shippingText shows it.
     */
    public ListPopupWindow listPopupWindow;

    private EditableCartFragmentListener editableCartFragmentListener;
    public EditText voucherInputField;
    public TextView voucherErrorText;
    public ShoppingCartModel shoppingCartModel;

    public LinearLayout emptyCartLayout;

    public LinearLayout orderSummaryLayoutContainer;
    private LinearLayout budgetPayContainerBottom;
    private LinearLayout budgetPayContainerTop;
    private TextView budgetPayTermAndCondition;
    private TextView budgetPayInstalmentInfo;
    private ImageView budgetPayImageLeft;
    private ImageView budgetPayImageRight;

    public LinearLayout orderDiscountContainer;
    public LinearLayout shippingDiscountContainer;
    public TextView continueShoppingTextButton;
    public View continueShopingBottomLine;
    private View rootView;
    /**
     * Read only inside setShoppingCartModel, so setTablet must be called before that method for it
     * to take effect.
     */
    public boolean isTablet = false;

    /**
     * Empties only the backing list; because setProductList appends, callers clear it before
     * rendering a new cart or every product from the previous cart stays in the list.
     */
    public void reFreshProductList() {
        products.clear();
    }

    /**
     * Reattaches the layout manager and adapter on every call, then appends the model's products
     * to the shared list and gives that same list to the adapter.
     */
    public void setProductList(ProductListModel productListModel) {
        mProductList.setLayoutManager(mLinearLayoutManager);
        mProductList.setAdapter(mAdapter);
        products.addAll(productListModel.getProducts());
        mAdapter.setProductsData(products);

        // Visibility follows the incoming model's product count, not the accumulated list: if
        // products already holds 3 items and the new model has 0, the list is hidden while still
        // holding those 3.
        if (productListModel.getProducts().size() > 0) {
            mProductList.setVisibility(View.VISIBLE);
        } else {
            mProductList.setVisibility(View.GONE);
        }
    }

    /**
     * Works on the list passed in; the cartVoucherModels field is not read or changed here.
     */
    public void setVoucherList(List<CartVoucherModel> cartVoucherModels) {
        mVoucherList.removeItemDecoration(listDivider);
        mVoucherList.setLayoutManager(mVoucherLinearLayoutManager);
        mVoucherList.addItemDecoration(listDivider);
        mVoucherList.setAdapter(mVoucherCartListAdapter);
        mVoucherCartListAdapter.setVouchersData(cartVoucherModels);
    }

    @Override
    protected void initializeUI(View view) {
        // Stored first because getRootView is used further down to find the PayPal button, and it
        // returns this field.
        rootView = view;
        mProductList = (RecyclerView) view.findViewById(R.id.cart_item_editable_list);
        mProductList.setNestedScrollingEnabled(false);
        mVoucherList = (RecyclerView) view.findViewById(R.id.cart_voucher_list);
        mVoucherList.setNestedScrollingEnabled(false);
        emptyCartLayout = (LinearLayout) view.findViewById(R.id.empty_cart_layout);
        orderSummaryLayoutContainer =
            (LinearLayout) view.findViewById(R.id.order_sumary_layout_container);
        orderDiscountContainer = (LinearLayout) view.findViewById(R.id.order_discount_container);
        shippingDiscountContainer =
            (LinearLayout) view.findViewById(R.id.shipping_discount_container);
        continueShoppingTextButton = (TextView) view.findViewById(R.id.continue_shopping_button);
        continueShopingBottomLine = view.findViewById(R.id.continue_shoping_bottom_line);
        subtotalText = (TextView) view.findViewById(R.id.subtotal_text);
        shippingText = (TextView) view.findViewById(R.id.shipping_text);
        discountText = (TextView) view.findViewById(R.id.discount_text);
        orderDiscountText = (TextView) view.findViewById(R.id.order_discount_text);
        vatText = (TextView) view.findViewById(R.id.vat_text);
        estimatedTotalText = (TextView) view.findViewById(R.id.estimated_total_text);
        voucherInputField = (EditText) view.findViewById(R.id.voucher_code_field);
        voucherErrorText = (TextView) view.findViewById(R.id.voucher_code_error);
        applyVoucherButton = (Button) view.findViewById(R.id.apply_voucher_button);
        checkoutButton = (Button) view.findViewById(R.id.go_to_checkout_page_button);
        checkoutPaypalButton = (ImageButton) getRootView().findViewById(R.id.go_to_checkout_paypal_page_button);
        budgetPayImageRight = (ImageView) view.findViewById(R.id.budget_pay_image);
        budgetPayImageLeft = (ImageView) view.findViewById(R.id.budget_pay_info_image);
        budgetPayContainerTop = (LinearLayout) view.findViewById(R.id.budget_pay_container_top);
        budgetPayContainerBottom = (LinearLayout) view.findViewById(R.id.budget_pay_container_bottom);
        budgetPayTermAndCondition = (TextView) view.findViewById(R.id.budget_pay_term_and_condition);
        budgetPayInstalmentInfo = (TextView) view.findViewById(R.id.budget_pay_instalment_info);

        // Starting state for the instalment banner; setShoppingCartModel later decides the top
        // container's visibility, while the bottom one is only ever hidden.
        budgetPayContainerTop.setVisibility(View.VISIBLE);
        budgetPayContainerBottom.setVisibility(View.GONE);
        listDivider =
            new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);

        mAdapter = new EditableCartListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mVoucherCartListAdapter = new VoucherCartListAdapter(getActivity());
        mVoucherLinearLayoutManager = new LinearLayoutManager(getActivity());
        mVoucherLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Fresh lists on each initializeUI, so products starts empty and any earlier contents are
        // dropped.
        products = new ArrayList<ProductModel>();
        cartVoucherModels = new ArrayList<CartVoucherModel>();
        listPopupWindow = new ListPopupWindow(getActivity());
        // The PayPal button stays hidden until showPaypalCheckoutButton is called.
        checkoutPaypalButton.setVisibility(View.GONE);
    }

    /**
     * Uses mAdapter and mVoucherCartListAdapter, so it depends on initializeUI having created
     * them; clicks made before setEditableCartFragmentListener are silently dropped by the null
     * checks.
     */
    @Override
    protected void bindEvents() {
        continueShoppingTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener
                        .onContinueShoppingTextButtonClicked(EditableShoppingCartFragment.this);
                }
            }
        });

        voucherInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            
            // Any edit to the voucher code clears a shown error: it hides the error text and
            // restores the dark_border background.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                voucherErrorText.setVisibility(View.GONE);
                voucherInputField
                    .setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dark_border, null));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        applyVoucherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener.onApplyVoucherButtonClicked(
                        EditableShoppingCartFragment.this,
                        voucherInputField.getText().toString());
                }
            }
        });

        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener
                        .onCheckoutButtonClicked(EditableShoppingCartFragment.this);
                }
            }
        });

        checkoutPaypalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener
                        .onCheckoutPayPalButtonClicked(EditableShoppingCartFragment.this);
                }
            }
        });

        budgetPayTermAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener.onBudgetPayTermAndCondition(
                            EditableShoppingCartFragment.this);
                }
            }
        });

        // Voucher removal is forwarded with the adapter's position and model unchanged.
        mVoucherCartListAdapter.setVoucherItemListListener(new VoucherCartListAdapter.VoucherItemListListener() {
            @Override
            public void onRemoveVoucherItemClicked(int position, CartVoucherModel voucherModel) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener
                            .onDeleteVoucherItemClicked(EditableShoppingCartFragment.this, position, voucherModel);
                }
            }
        });

        mAdapter.setOnItemClickListener(new EditableCartListAdapter.CartItemListListener() {
            // Taps on a product row do nothing.
            @Override
            public void onProductClicked(int position, ProductModel remoteProductModel) {
            }

            // Sends products.get(position) instead of the adapter's model argument, so a position
            // outside the products list throws IndexOutOfBoundsException.
            @Override
            public void onRemoveItemClicked(int position, ProductModel remoteProductModel) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener
                        .onRemoveCartItemClicked(EditableShoppingCartFragment.this, position,
                            products.get(position));
                }
            }

            @Override
            public void onRefreshQuantityClicked(int position, ProductModel productModel) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener.onRefreshCartQuantityItemClicked(
                        EditableShoppingCartFragment.this, position, productModel);
                }
            }

            @Override
            public void onSubmitEmailAvailability(int position, ProductModel productModel,
                String email) {
                if (editableCartFragmentListener != null) {
                    editableCartFragmentListener.onInformQuantityByEmailClicked(
                        EditableShoppingCartFragment.this, position, productModel, email);
                }
            }
        });

        // Needs setShoppingCartModel to have run, because shoppingCartModel is dereferenced here;
        // the popup opens only when the model lists at least one shipping method.
        shippingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shoppingCartModel.getShippingMethodItemModels().size() != 0) {
                    if (listPopupWindow != null) {
                        listPopupWindow.show();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_editable_cart_page;
    }

    public void setEditableCartFragmentListener(
        EditableCartFragmentListener editableCartFragmentListeners) {
        this.editableCartFragmentListener = editableCartFragmentListeners;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Renders a whole cart in a fixed order: tablet layout, product list, voucher rewrite, voucher
     * list, subtotal, shipping dropdown, order discount, shipping discount, VAT, total and
     * instalment banner. Later steps can overwrite earlier ones, as the shipping label and the
     * shipping discount container show.
     */
    public void setShoppingCartModel(ShoppingCartModel shoppingCartModel) {
        if (isTablet) {
            mAdapter.setTablet(true);
            // Scale the shipping selector width by the horizontal screen density
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            float density = dm.xdpi / DisplayMetrics.DENSITY_DEFAULT;
            int defaultWidth = 200;
            // DENSITY_DEFAULT is 160, so an xdpi of 320 gives density 2.0 and a width of 400 px,
            // and an xdpi of 240 gives 1.5 and 300 px.
            int width = Math.round(defaultWidth * density);

            shippingText.setLayoutParams(new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0f));
        } else {
            mAdapter.setTablet(false);
        }

        // Reset the promo flag and the shipping-discount container before the voucher loop, so
        // that state from a previous cart does not carry over.
        orderSummaryLayoutContainer.setVisibility(View.VISIBLE);
        mAdapter.setPromoApplied(false);
        shippingDiscountContainer.setVisibility(View.VISIBLE);
        this.shoppingCartModel = shoppingCartModel;
        setProductList(this.shoppingCartModel.getProductList());

        boolean orderDiscountSpecialAvailable = false;

        // Only the first applied voucher is handled: it marks the adapter as promo-applied, hides
        // the shipping-discount container and stops the loop.
        for (int index = 0; index < this.shoppingCartModel.getCartVoucherModels().size();
             index++) {
            CartVoucherModel cartVoucherModel =
                this.shoppingCartModel.getCartVoucherModels().get(index);
            if (cartVoucherModel.isApplied()) {
                List<String> voucherStringList = new ArrayList<String>();
                // With a non-empty order discount, the voucher's discount lines are replaced by
                // one thank-you line that includes that value; otherwise they are copied
                // unchanged.
                if (this.shoppingCartModel.getOrderDiscount() != null
                    && !this.shoppingCartModel.getOrderDiscount().isEmpty()) {
                    orderDiscountSpecialAvailable = true;
                    voucherStringList.add("Thanks for shopping with Example Store ("
                        + this.shoppingCartModel.getOrderDiscount() + ")");
                } else {
                    for (int i = 0; i < cartVoucherModel.getDiscount().size(); i++) {
                        voucherStringList.add(cartVoucherModel.getDiscount().get(i));
                    }
                }
                // Changes the voucher inside the model itself, so the voucher list rendered below
                // shows the rewritten lines.
                cartVoucherModel.setDiscount(voucherStringList);
                mAdapter.setPromoApplied(true);
                shippingDiscountContainer.setVisibility(View.GONE);
                break;
            }
        }

        // Set even when no voucher is applied, so an order discount is shown on its own.
        if (this.shoppingCartModel.getOrderDiscount() != null
            && !this.shoppingCartModel.getOrderDiscount().isEmpty()) {
            orderDiscountSpecialAvailable = true;
        }

        setVoucherList(this.shoppingCartModel.getCartVoucherModels());

        subtotalText.setText(
            CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),
                this.shoppingCartModel.getSubtotal()));
        // This label is overwritten again by setShippingList when the model has shipping methods.
        for (int i = 0; i < shoppingCartModel.getShippingMethodItemModels().size(); i++) {
            if (shoppingCartModel.getShippingMethodItemModels().get(i).isSelected()) {
                shippingText.setText(shoppingCartModel.getShippingMethodItemModels().get(i).getText());
                break;
            }
        }

        // setShippingList runs twice. The second call, with only the methods where isC_available
        // is true, replaces the dropdown adapter and the popup listener. For example, [A
        // unavailable, B selected] ends as a dropdown holding only B, with selection 0. If none
        // are available, the adapter is empty and the label is set to null.
        if (shoppingCartModel.getShippingMethodItemModels().size() != 0) {
            setShippingList(shoppingCartModel.getShippingMethodItemModels());
            List<ShippingMethodItemModel> shippingMethodList = shoppingCartModel.getShippingMethodItemModels();
            List<ShippingMethodItemModel> displayShippingMethodList =
                    new ArrayList<ShippingMethodItemModel>();
            for (int i = 0; i < shippingMethodList.size(); i++) {
                ShippingMethodItemModel item = shippingMethodList.get(i);
                if (item.isC_available()) {
                    displayShippingMethodList.add(item);
                }
            }
            setShippingList(displayShippingMethodList);
        }

        // Shows the raw order-discount string from the model.
        if (orderDiscountSpecialAvailable) {
            orderDiscountContainer.setVisibility(View.VISIBLE);
            orderDiscountText.setText(this.shoppingCartModel.getOrderDiscount());
        } else {
            orderDiscountContainer.setVisibility(View.GONE);
        }

        // Strips everything but digits and dots before parsing: "-R12.50" becomes "12.50", parses
        // to 12.5 and shows the container. Because the minus sign is dropped, that value counts as
        // positive. A null or empty discount becomes "0.00" and hides the container.
        String discountDigits = this.shoppingCartModel.getDiscount();
        if (this.shoppingCartModel.getDiscount() != null
            && !this.shoppingCartModel.getDiscount().isEmpty()) {
            discountDigits = this.shoppingCartModel.getDiscount();
            discountDigits = removeAlphabet(discountDigits);
        } else {
            discountDigits = "0.00";
        }
        // A non-empty discount with no digits strips to "", and a value such as "1.2.3" keeps both
        // dots. Float.parseFloat rejects either, and such a discount counts as none.
        float disc;
        try {
            disc = Float.parseFloat(discountDigits);
        } catch (NumberFormatException e) {
            disc = 0f;
        }

        // Both branches set the shipping-discount container, so this result replaces the
        // visibility set earlier in this method.
        if (disc > 0) {
            shippingDiscountContainer.setVisibility(View.VISIBLE);
            // The container shows the model's original discount text, not the stripped digits.
            discountText.setText(this.shoppingCartModel.getDiscount());
        } else {
            shippingDiscountContainer.setVisibility(View.GONE);
        }

        vatText.setText(CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),
            this.shoppingCartModel.getVat()));
        estimatedTotalText.setText(
            CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used),
                this.shoppingCartModel.getEstimatedTotal()));
        continueShopingBottomLine.setVisibility(View.VISIBLE);

        // The banner appears only when budget-pay data exists and its status is true; the string
        // resource is formatted with the instalment count and price.
        if (shoppingCartModel.getBudgetPay() != null && shoppingCartModel.getBudgetPay().isStatus()) {
            budgetPayContainerTop.setVisibility(View.VISIBLE);
            String budgetPayInstalmentInfoText = String
                    .format(getActivity().getString(R.string.budget_pay_info_for_item_cart_payment),
                    shoppingCartModel.getBudgetPay().getCount(), shoppingCartModel.getBudgetPay().getPrice());
            budgetPayInstalmentInfo.setText(budgetPayInstalmentInfoText);
        } else {
            budgetPayContainerTop.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dropdown from the method texts, defaults the label to the first entry and then to
     * the first selected method, marking that index as selected in the adapter. The popup's
     * listener captures this list, so a clicked position maps to the list from the most recent
     * call.
     */
    public void setShippingList(List<ShippingMethodItemModel> shippingMethodItemModels) {
        mDropdownListAdapter = new DropdownListAdapter(getActivity(),
            createShippingArray(shippingMethodItemModels, shippingText));
        String firstPositionValue = null;
        if (mDropdownListAdapter.getCount() != 0) {
            firstPositionValue = (String) mDropdownListAdapter.getItem(0);
        }
        shippingText.setText(firstPositionValue);

        for (int i = 0; i < shippingMethodItemModels.size(); i++) {
            ShippingMethodItemModel itemModel = shippingMethodItemModels.get(i);
            if (itemModel.isSelected()) {
                shippingText.setText(itemModel.getText());
                mDropdownListAdapter.setSelection(i);
                break;
            }
        }

        listPopupWindow.setAnchorView(shippingText);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calls the listener directly, so a listener must be set before the user picks a
                // method.
                editableCartFragmentListener.onShippingMethodChanged(
                    EditableShoppingCartFragment.this, shippingMethodItemModels.get(position));
                shippingText.setText((String) mDropdownListAdapter.getItem(position));

                listPopupWindow.dismiss();
            }
        });
    }

    /**
     * Index i in the returned array matches index i in the list, which the popup's position lookup
     * relies on. As a side effect, the label gets the text of the last selected method, since the
     * loop does not stop at the first one.
     */
    public String[] createShippingArray(List<ShippingMethodItemModel> shippingMethodItemModels,
        TextView shippingText) {
        String[] strArr = new String[shippingMethodItemModels.size()];

        for (int i = 0; i < shippingMethodItemModels.size(); i++) {
            ShippingMethodItemModel shippingMethodItemModel = shippingMethodItemModels.get(i);
            String shippingMethodText = shippingMethodItemModel.getText();
            if (shippingMethodItemModel.isSelected()) {
                shippingText.setText(shippingMethodText);
            }
            strArr[i] = shippingMethodText;
        }
        return strArr;
    }

    public void enableCheckoutButton(boolean value) {
        enableButton(checkoutButton, value);
    }

    public void enablePaypalCheckoutButton(boolean value) {
        enableButton(checkoutPaypalButton, value);
    }

    /**
     * Only toggles the enabled state; visibility is handled separately by the hide and show
     * methods.
     */
    public void enableButton(View button, boolean value) {
        button.setEnabled(value);
    }

    public void hidePaypalCheckoutButton() {
        checkoutPaypalButton.setVisibility(View.GONE);
    }

    public void showPaypalCheckoutButton() {
        checkoutPaypalButton.setVisibility(View.VISIBLE);
    }

    public ShoppingCartModel getShoppingCartModel() {
        return shoppingCartModel;
    }

    public void setCurrentEmail(String email) {
        mAdapter.setCurrentEmail(email);
    }

    /**
     * Keeps only digits and dots, so "R1,234.50" becomes "1234.50"; a null input gives "" instead
     * of null.
     */
    public String removeAlphabet(String value) {
        if (value != null) {
            return value.replaceAll("[^\\d.]", "");
        } else {
            return "";
        }
    }

    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    /**
     * The same drawable goes to both banner images.
     */
    public void setBudgetPayImage(int drawable) {
        budgetPayImageRight.setImageResource(drawable);
        budgetPayImageLeft.setImageResource(drawable);
    }
}
