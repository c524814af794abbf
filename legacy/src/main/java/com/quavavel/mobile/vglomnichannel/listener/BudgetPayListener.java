/*
 * Declares the callbacks a BudgetPayOrdersFragment sends to its host for paging, sorting,
 * order-number taps, the previous-payments list and filtering. Each passes the fragment first.
 */
package com.quavavel.mobile.vglomnichannel.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quavavel.mobile.vglomnichannel.fragment.BudgetPayOrdersFragment;
import com.quavavel.mobile.vglomnichannel.model.BudgetPayPaymentModel;

import java.util.List;

public interface BudgetPayListener {
    void onLoadMore(BudgetPayOrdersFragment budgetPayOrdersFragment);

    void onSortBySelected(BudgetPayOrdersFragment chinesePayOrdersFragment, SortByModel sortByModel);

    void onOrderNumberClicked(BudgetPayOrdersFragment chinesePayOrdersFragment, String orderNumber);

    void onPreviousClicked(BudgetPayOrdersFragment chinesePayOrdersFragment, List<BudgetPayPaymentModel> budgetPayPaymentModelList);

    /**
     * Both filter values, storeCodeShipTo and createdDate, arrive as Strings.
     */
    void onFilterClicked(BudgetPayOrdersFragment chinesePayOrdersFragment, String storeCodeShipTo, String createdDate);
}
