/*
 * Backs a payment-card entry form and, in fast-buy mode, a picker for the default saved card.
 * initializeUI looks up the views and seeds a CardDetailModel with the prompt texts. bindEvents
 * then wires clicks and text watchers that copy each input into that model and report each change
 * to the PaymentDetailsFragmentListener. The host fills the dropdowns through setListPopupWindow,
 * the card icons through createCardIcon and the saved cards through setDataForFastBuy. The type,
 * month and year fields ignore clicks until both their popup and the listener are set, while
 * fast-buy choices go to the FastBuyPaymentMethodListener instead.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.FastBuyPaymentMethodListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.PaymentDetailsFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CardDetailModel;
import com.quarinix.mobile.ecommercereferenceapp.model.CardInfoModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PaymentDetailsFragment extends BaseFragment {
    public LinearLayout imagesContainer;
    public TextView cardTypeTitle;
    public TextView cardTypeField;
    public TextView cardTypeErrorText;
    public TextView cardNameTitle;
    public EditText cardNameField;
    public TextView cardNameErrorText;
    public TextView cardNumberTitle;
    public EditText cardNumberField;
    public TextView cardNumberErrorText;
    public TextView cardExpireTitle;
    public TextView cardExpireMonth;
    public TextView cardExpireYear;
    public TextView cardExpireMonthErrorText;
    public TextView cardExpireYearErrorText;
    public TextView cardCVVTitle;
    public EditText cardCVVField;
    public TextView cardCVVErrorText;
    public ImageView tooltip;
    public Button addNewCardButton;
    public Button addNewCardButtonSecond;
    /**
     * The three form popups start null and are assigned only in setListPopupWindow; the click
     * handlers in bindEvents check each for null before calling show().
     */
    public ListPopupWindow listPopupWindowCardType;
    public ListPopupWindow listPopupWindowCardMonth;
    public ListPopupWindow listPopupWindowCardYear;
    /**
     * Built anew on each setDataForFastBuy call that receives a non-empty list; an earlier
     * instance is simply replaced.
     */
    public ListPopupWindow defaultCardListDropdown;
    public PaymentDetailsFragmentListener paymentDetailsFragmentListener;
    /**
     * Replaced by a fresh instance in refreshAllField, so anything holding the old reference stops
     * seeing later edits.
     */
    public CardDetailModel cardDetailModel;
    public LinearLayout paymentDetailsFormContainer;
    public LinearLayout fastBuyDefaultCardContainer;
    public LinearLayout fastBuyDefaultPaymentContainer;
    public LinearLayout fastBuyAddNewCardContainer;
    public TextView fastBuyDefaultCardDropdown;
    public TextView fastBuyDefaultCardName;
    public TextView fastBuyDefaultCardNumber;
    public TextView fastBuyPaymentMethod;
    public TextView fastBuyAddNewCardExpand;
    public TextView fastBuyRemoveCard;
    public TextView fastBuyAddNewCardInfo;
    public ImageView defaultPaymentTooltipImage;
    public LinearLayout addNewCardForm;
    public LinearLayout addNewCardFormCardType;
    /**
     * True while the add-card form is expanded; flipped by the expand toggle and forced back to
     * false by setDataForFastBuy.
     */
    public boolean isExpand = false;
    /**
     * The list from the most recent setDataForFastBuy call, stored even when null or empty; the
     * default-card dropdown uses it both for its size guard and to look up the picked card.
     */
    private List<CardInfoModel> mCardInformationList;
    private FastBuyPaymentMethodListener fastBuyPaymentMethodListener;

    /**
     * Every handler in bindEvents and every public setter dereferences views assigned here, so
     * this must have run first. The model is seeded with the same prompt strings that
     * refreshAllField writes into the fields, so an untouched type, month or year holds the prompt
     * text rather than null.
     */
    @Override
    protected void initializeUI(View view) {
        cardTypeTitle = view.findViewById(R.id.card_type_title);
        cardTypeField = view.findViewById(R.id.card_type_dropdown);
        cardTypeErrorText = view.findViewById(R.id.card_type_error);

        cardNameTitle = view.findViewById(R.id.card_name_title);
        cardNameField = view.findViewById(R.id.card_name_field);
        cardNameErrorText = view.findViewById(R.id.card_name_error_text);

        cardNumberTitle = view.findViewById(R.id.card_number_title);
        cardNumberField = view.findViewById(R.id.card_number_field);
        cardNumberErrorText = view.findViewById(R.id.card_number_error_text);
        imagesContainer = view.findViewById(R.id.card_icon_container);

        cardExpireTitle = view.findViewById(R.id.card_expire_title);
        cardExpireMonth = view.findViewById(R.id.card_month);
        cardExpireYear = view.findViewById(R.id.card_year);
        cardExpireMonthErrorText = view.findViewById(R.id.card_month_error);
        cardExpireYearErrorText = view.findViewById(R.id.card_year_error);

        cardCVVTitle = view.findViewById(R.id.cvv_text);
        cardCVVField = view.findViewById(R.id.cvv_field);
        cardCVVErrorText = view.findViewById(R.id.cvv_error);
        tooltip = view.findViewById(R.id.tooltip);
        addNewCardButton = view.findViewById(R.id.add_new_card_button);

        cardDetailModel = new CardDetailModel();
        cardDetailModel.setCardType(getResources().getString(R.string.payment_details_card_type_dropdown_text));
        cardDetailModel.setExpireMonth(getResources().getString(R.string.payment_details_expire_month_text));
        cardDetailModel.setExpireYear(getResources().getString(R.string.payment_details_expire_year_text));

        fastBuyDefaultPaymentContainer = view.findViewById(R.id.fast_buy_setting_default_payment_title_container);
        fastBuyPaymentMethod = view.findViewById(R.id.fast_buy_settings_default_payment_method);
        fastBuyRemoveCard = view.findViewById(R.id.fast_buy_settings_remove_card);
        fastBuyDefaultCardName = view.findViewById(R.id.default_payment_details_card_name);
        fastBuyDefaultCardNumber = view.findViewById(R.id.default_payment_details_card_number);
        fastBuyDefaultCardDropdown = view.findViewById(R.id.fast_buy_settings_default_card_dropdown);
        fastBuyAddNewCardExpand = view.findViewById(R.id.fast_buy_add_new_card_expanded);
        fastBuyAddNewCardInfo = view.findViewById(R.id.fast_buy_add_new_card_info);
        defaultPaymentTooltipImage = view.findViewById(R.id.tooltip_default_payment_fast_buy);

        // Containers
        fastBuyDefaultCardContainer = view.findViewById(R.id.fast_buy_settings_default_payment_details);
        fastBuyAddNewCardContainer = view.findViewById(R.id.fast_buy_add_new_card);
        paymentDetailsFormContainer = view.findViewById(R.id.payment_details_form_title);
        addNewCardForm = view.findViewById(R.id.add_new_card_form);
        addNewCardFormCardType = view.findViewById(R.id.add_new_card_form_card_type);
        addNewCardButtonSecond = view.findViewById(R.id.add_new_card_button_second);

    }

    /**
     * Passes the five required-field titles (type, name, number, expiry, CVV), with the same
     * colour, to ViewUtil.addColorSpan; error texts and fast-buy views are not touched.
     */
    public void setAsteriskColor(int color) {
        ViewUtil.addColorSpan(getActivity(), cardTypeTitle, color);
        ViewUtil.addColorSpan(getActivity(), cardNameTitle, color);
        ViewUtil.addColorSpan(getActivity(), cardNumberTitle, color);
        ViewUtil.addColorSpan(getActivity(), cardExpireTitle, color);
        ViewUtil.addColorSpan(getActivity(), cardCVVTitle, color);
    }

    @Override
    protected void bindEvents() {
        cardTypeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike month and year, opening the type list sends no callback to the listener;
                // the listener check here only gates showing the popup.
                if (listPopupWindowCardType != null && paymentDetailsFragmentListener != null) {

                    ViewUtil.hideKeyboard(getActivity());
                    listPopupWindowCardType.show();
                }
            }
        });

        cardNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so the model always mirrors the field; programmatic
                // setText calls, as in refreshAllField, also pass through here and notify the
                // listener.
                cardDetailModel.setCardName(charSequence.toString());
                if (paymentDetailsFragmentListener != null) {
                    paymentDetailsFragmentListener.onCardNameChanged(PaymentDetailsFragment.this, charSequence.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cardNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The raw text, spaces included, goes to both the model and the listener; no
                // formatting or validation happens at this point.
                cardDetailModel.setCardNumber(charSequence.toString());
                if (paymentDetailsFragmentListener != null) {
                    paymentDetailsFragmentListener.onCardNumberChanged(PaymentDetailsFragment.this, charSequence.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardCVVField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // The code is kept as typed, leading zeros included. Empty text stores null,
                    // as in a new model, so a null CVV in the model means "not entered".
                    cardDetailModel.setCvv(charSequence.toString());
                } else {
                    cardDetailModel.setCvv(null);
                }
                if (paymentDetailsFragmentListener != null) {
                    // The listener always gets the raw text, the empty string included, while the
                    // model receives null for empty input.
                    paymentDetailsFragmentListener.onCardCVVChanged(PaymentDetailsFragment.this, charSequence.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardExpireMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears about the click before the keyboard is hidden and the month
                // list is shown; the same order holds for the year field below.
                if (listPopupWindowCardMonth != null && paymentDetailsFragmentListener != null) {
                    paymentDetailsFragmentListener.onCardMonthClicked(PaymentDetailsFragment.this);
                    ViewUtil.hideKeyboard(getActivity());
                    listPopupWindowCardMonth.show();
                }
            }
        });

        cardExpireYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listPopupWindowCardYear != null && paymentDetailsFragmentListener != null) {
                    paymentDetailsFragmentListener.onCardYearClicked(PaymentDetailsFragment.this);
                    ViewUtil.hideKeyboard(getActivity());
                    listPopupWindowCardYear.show();
                }
            }
        });


        addNewCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paymentDetailsFragmentListener != null) {
                    ViewUtil.hideKeyboard(getActivity());
                    // The card type reaches the model only here, from the field's visible text,
                    // because picking a type in its dropdown notifies the listener but never
                    // writes the model; a field that was never touched therefore stores the prompt
                    // text.
                    cardDetailModel.setCardType(cardTypeField.getText().toString());
                    // Every card added through this button is flagged as default.
                    cardDetailModel.setDefault(true);
                    paymentDetailsFragmentListener.onAddNewClicked(PaymentDetailsFragment.this);
                }
            }
        });

        fastBuyDefaultCardDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // defaultCardListDropdown is only built by setDataForFastBuy with a non-empty
                // list, but a later call may reset mCardInformationList to null while the popup
                // remains. With one card there are no other cards to pick, so nothing opens.
                if (defaultCardListDropdown != null && mCardInformationList != null
                        && mCardInformationList.size() > 1) {
                    defaultCardListDropdown.show();
                }
            }
        });

        fastBuyAddNewCardExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isExpand flips before branching, so after this line it names the state being
                // entered; setDataForFastBuy hides the form and resets the flag together, which
                // keeps the two in step.
                isExpand = !isExpand;
                if (isExpand) {
                    // INVISIBLE keeps the buttons' space while the form expands; only the first
                    // button is made visible again when the animation ends, so the second one
                    // stays hidden after expanding.
                    addNewCardButton.setVisibility(View.INVISIBLE);
                    addNewCardButtonSecond.setVisibility(View.INVISIBLE);
                    ViewUtil.expand(addNewCardForm, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            addNewCardButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    ViewUtil.collapse(addNewCardForm, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // When collapsing, both buttons leave the layout as soon as the
                            // animation starts, not when it ends.
                            addNewCardButton.setVisibility(View.GONE);
                            addNewCardButtonSecond.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });

        fastBuyRemoveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing a card is left entirely to the fast-buy listener; this fragment's list
                // and views change only when setDataForFastBuy is called again.
                if (fastBuyPaymentMethodListener != null) {
                    fastBuyPaymentMethodListener.onRemoveCardClicked();
                }
            }
        });

        defaultPaymentTooltipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap from two string resources, with null for the
                // last two arguments.
                PopupDialog dialog = new PopupDialog(getActivity());
                dialog.createDialog(getResources().getString(R.string.fast_buy_default_payment_title_info), getResources().getString(R.string.fast_buy_default_payment_message_info), null, null);
                dialog.useInlineTitle();
                dialog.show();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_detail;
    }

    /**
     * Rebuilds the icon row from scratch: one ImageView per map key, tagged with that key, showing
     * the mapped drawable resource id at 40% opacity. Child order follows the map's key iteration
     * order, which is what getCardIconItemView's index refers to; for example, with a
     * LinkedHashMap holding visa then master, index 1 is the master icon. An empty map leaves the
     * row empty.
     */
    public void createCardIcon(Map<String, Integer> iconIdList) {
        if (imagesContainer.getChildCount() > 0) {
            imagesContainer.removeAllViews();
        }

        for (String key : iconIdList.keySet()) {
            ImageView cardIcon = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.START;
            // LayoutParams margins are in pixels, so this gap is 10 px whatever the screen
            // density.
            layoutParams.rightMargin = 10;
            cardIcon.setLayoutParams(layoutParams);
            cardIcon.setAlpha(0.4f);
            cardIcon.setTag(key);
            cardIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cardIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), iconIdList.get(key)));
            imagesContainer.addView(cardIcon);
        }
    }

    /**
     * Returns null when index is outside 0 to getChildCount() - 1, for example before
     * createCardIcon has run.
     */
    public View getCardIconItemView(int index) {
        return imagesContainer.getChildAt(index);
    }

    /**
     * Routes the popup to a slot by the text view's id: the card-type dropdown and the month field
     * get their own slots, and any other view, not only the year field, lands in
     * listPopupWindowCardYear. Passing null creates a new popup; passing an existing one reuses
     * it, and its adapter and item handler are replaced.
     */
    public void setListPopupWindow(String[] data, TextView textView, ListPopupWindow listPopupWindow) {
        int viewId = textView.getId();
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(getActivity());
        }
        if (viewId == R.id.card_type_dropdown) {
            listPopupWindowCardType = listPopupWindow;
        } else if (viewId == R.id.card_month) {
            listPopupWindowCardMonth = listPopupWindow;
        } else {
            listPopupWindowCardYear = listPopupWindow;
        }

        setDataDropdown(data, textView, listPopupWindow);
    }


    public void setDataDropdown(String[] data, final TextView textView, final ListPopupWindow listPopupWindow) {
        final DropdownListAdapter mDropdownListAdapter = new DropdownListAdapter(getActivity(), data);
        listPopupWindow.setAnchorView(textView);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen string is written into the field first, so the month and year
                // branches read it back from the field into the model.
                textView.setText((String) mDropdownListAdapter.getItem(position));
                if (textView.getId() == cardExpireMonth.getId()) {
                    cardDetailModel.setExpireMonth(cardExpireMonth.getText().toString());
                } else if (textView.getId() == cardExpireYear.getId()) {
                    cardDetailModel.setExpireYear(cardExpireYear.getText().toString());
                } else {
                    // For the card type only the listener is told; the model's card type is copied
                    // from the field text later, when the add button is pressed.
                    paymentDetailsFragmentListener.onCardTypeClicked(PaymentDetailsFragment.this, (String) mDropdownListAdapter.getItem(position));
                }
                listPopupWindow.dismiss();
            }
        });
    }

    public void setFragmentListener(PaymentDetailsFragmentListener paymentDetailsFragmentListener) {
        this.paymentDetailsFragmentListener = paymentDetailsFragmentListener;
    }

    /**
     * Each setText here fires the text watchers from bindEvents, so the listener receives empty
     * name, number and CVV values, and the old model takes them before it is replaced. The new
     * model then gets the same prompt texts as in initializeUI, and none of its other fields are
     * set here.
     */
    public void refreshAllField() {
        cardTypeField.setText(R.string.payment_details_card_type_dropdown_text);
        cardNameField.setText("");
        cardNumberField.setText("");
        cardExpireMonth.setText(R.string.payment_details_expire_month_text);
        cardExpireYear.setText(R.string.payment_details_expire_year_text);
        cardCVVField.setText("");
        cardDetailModel = new CardDetailModel();
        cardDetailModel.setCardType(getResources().getString(R.string.payment_details_card_type_dropdown_text));
        cardDetailModel.setExpireMonth(getResources().getString(R.string.payment_details_expire_month_text));
        cardDetailModel.setExpireYear(getResources().getString(R.string.payment_details_expire_year_text));
    }

    /**
     * Switches the view to fast-buy mode. The card summary, the dropdown and the add-card area are
     * rebuilt only for a non-empty list, while the steps after the if block run for any input,
     * null included.
     */
    public void setDataForFastBuy(final List<CardInfoModel> cardInfoModelList) {
        mCardInformationList = cardInfoModelList;
        if (cardInfoModelList != null && !cardInfoModelList.isEmpty()) {
            final List<String> stringList = new ArrayList<>();
            // Position 0 is always this prompt, and the default card is left out, so the entries
            // are the prompt followed by every non-default card in list order.
            stringList.add(getResources().getString(R.string.fast_buy_select_billing_card));
            String defaultName = "";
            String defaultNumber = "";
            for (int i = 0; i < cardInfoModelList.size(); i++) {
                CardInfoModel cardInfoModel = cardInfoModelList.get(i);
                // If several cards are flagged default, the last one fills the summary; with none,
                // both summary texts stay empty. Example: Visa 1111 (default) and Master 2222 give
                // the summary Visa 1111 and the entries prompt, Master Ending in 2222.
                if (cardInfoModel.isDefault()) {
                    defaultNumber = cardInfoModel.getCardType() + " " + cardInfoModel.getCardNumber();
                    defaultName = cardInfoModel.getName();
                } else {
                    stringList.add(cardInfoModel.getCardType() + " Ending in " + cardInfoModel.getCardNumber());
                }
            }

            final DropdownListAdapter dropdownListAdapter = new DropdownListAdapter(getActivity(), stringList.toArray(new String[stringList.size()]));

            defaultCardListDropdown = new ListPopupWindow(getActivity());
            defaultCardListDropdown.setModal(true);
            defaultCardListDropdown.setAnchorView(fastBuyDefaultCardDropdown);
            defaultCardListDropdown.setAdapter(dropdownListAdapter);
            defaultCardListDropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String defaultCardInfo = (String) dropdownListAdapter.getItem(position);
                    fastBuyDefaultCardDropdown.setText(defaultCardInfo);

                    // Picking the prompt at position 0 only updates the text and closes the list,
                    // with no callback.
                    if (position > 0) {
                        String cardNumberTemp = "";
                        // The number is recovered by splitting on the separator used to build the
                        // label: Master Ending in 2222 gives Master and 2222. A label without the
                        // separator leaves the empty string as the number to search for.
                        String[] temp = defaultCardInfo.split(" Ending in ");
                        if (temp.length > 1) {
                            cardNumberTemp = temp[1];
                        }

                        CardInfoModel cardInfoModel = null;
                        // Searches the field rather than the list this popup was built from, so a
                        // later setDataForFastBuy call changes what gets matched. The first card
                        // whose number equals the text, ignoring case, wins; if none matches, null
                        // reaches the listener.
                        for (CardInfoModel infoModel : mCardInformationList) {
                            if (infoModel.getCardNumber().equalsIgnoreCase(cardNumberTemp)) {
                                cardInfoModel = infoModel;
                                break;
                            }
                        }

                        if (fastBuyPaymentMethodListener != null) {
                            fastBuyPaymentMethodListener.onSetCardAsDefault(cardInfoModel);
                        }
                    }
                    defaultCardListDropdown.dismiss();
                }
            });

            // After every rebuild the dropdown shows the prompt again, whatever was picked
            // earlier.
            fastBuyDefaultCardDropdown.setText(R.string.fast_buy_select_billing_card);
            fastBuyDefaultCardNumber.setText(defaultNumber);
            fastBuyDefaultCardName.setText(defaultName);
            fastBuyDefaultCardContainer.setVisibility(View.VISIBLE);
            // Removal is offered only when more than one card is saved: two cards show the option,
            // a single card hides it.
            int fastBuyRemoveCardVisibility = cardInfoModelList.size() > 1 ? View.VISIBLE : View.GONE;
            fastBuyRemoveCard.setVisibility(fastBuyRemoveCardVisibility);
            fastBuyAddNewCardContainer.setVisibility(View.VISIBLE);
            // The add-card form starts collapsed and isExpand is reset to match, so the next tap
            // on the expand toggle opens it.
            addNewCardForm.setVisibility(View.GONE);
            isExpand = false;
            fastBuyAddNewCardInfo.setVisibility(View.VISIBLE);
        }
        // These run even for a null or empty list: the plain form title and the card-type row are
        // hidden, and the add button is hidden and relabelled as a save button; in fast-buy mode
        // it reappears only at the end of an expand animation.
        fastBuyDefaultPaymentContainer.setVisibility(View.VISIBLE);
        paymentDetailsFormContainer.setVisibility(View.GONE);
        addNewCardFormCardType.setVisibility(View.GONE);
        addNewCardButton.setVisibility(View.GONE);
        addNewCardButton.setText(R.string.fast_buy_save_card);
    }

    public void setFastBuyPaymentMethodListener(FastBuyPaymentMethodListener fastBuyPaymentMethodListener) {
        this.fastBuyPaymentMethodListener = fastBuyPaymentMethodListener;
    }

    /**
     * Classifies a digits-only number by prefix and length: Visa is 4 plus 12 or 15 digits (13 or
     * 16 in all), Mastercard is 51 to 55 plus 14 (16), Amex is 34 or 37 plus 13 (15), and Discover
     * is 6011 or 65xx plus 12 (16). The prefixes never overlap, so test order does not matter.
     * Example: 4111111111111111 has 16 digits and starts with 4, so it returns visa; any space or
     * dash makes every pattern fail and gives invalid. A null argument throws from
     * Pattern.matcher.
     */
    public String getCreditCardType(String cardNumber) {
        // visa
        Pattern regexVisa = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
        // mastercard
        Pattern regexMaster = Pattern.compile("^5[1-5][0-9]{14}$");
        // amex
        Pattern regexAmex = Pattern.compile("^3[47][0-9]{13}$");
        // discover
        Pattern regexDiscover = Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$");

        if (regexVisa.matcher(cardNumber).matches()) {
            return "visa";
        } else if (regexMaster.matcher(cardNumber).matches()) {
            return "master";
        } else if (regexAmex.matcher(cardNumber).matches()) {
            return "amex";
        } else if (regexDiscover.matcher(cardNumber).matches()) {
            return "discover";
        } else {
            return "invalid";
        }
    }

    /**
     * GONE also removes the error line from the layout, so the form closes the gap it left.
     */
    public static void hideErrorText(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    /**
     * message is a string resource id, passed to setText(int), not a literal string.
     */
    public static void showErrorText(TextView textView, int message) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);
    }
}
