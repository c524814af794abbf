/*
 * Shows a paged history of budget pay orders, filtered by a date range chosen in two date pickers
 * and ordered by a sort dropdown. User actions are sent to a BudgetPayListener, including
 * load-more when the list is scrolled to its last row. Pages add to one list that the adapter also
 * reads, and adapter positions are looked up in it. The caller controls paging through
 * setLoadingMoreData: while it is true, scrolling does not request more, and setBudgetPayData
 * appends without attaching the adapter again. One Calendar is shared by both pickers, so each
 * picker opens on the date last parsed from a field.
 */
package com.quavavel.mobile.vglomnichannel.fragment;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.view.DropDownPopupDialog;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.adapter.BudgetPayHistoryAdapter;
import com.quavavel.mobile.vglomnichannel.listener.BudgetPayListener;
import com.quavavel.mobile.vglomnichannel.model.BudgetPayOrderModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * BudgetPayOrdersFragment to show the budget pay order history in the screen.
 */
public class BudgetPayOrdersFragment extends BaseFragment {

    private TextView startDate;
    private TextView endDate;
    private TextView mSortByDropdown;
    private TextView found;
    private Button mFilterButton;
    private RecyclerView mHistoryList;
    private TextView noData;

    private ImageView startCalendar;
    private ImageView endCalendar;
    /**
     * Used both to parse the field text that seeds the pickers and to format the date the user
     * picks, so the field text stays parseable on the next tap.
     */
    private static final String DATE_ONLY_FORMAT = "MM/dd/yyyy";

    /**
     * Accumulates every loaded page. The adapter gets this same list, and adapter positions are
     * indexes into it. Only reFreshList empties it.
     */
    private List<BudgetPayOrderModel> budgetPayOrders;
    private BudgetPayHistoryAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private BudgetPayListener budgetPayListener;
    private DropDownPopupDialog dropDownPopupDialog;
    /**
     * Shared by both pickers. It starts at the current time, and each tap overwrites it with the
     * date parsed from the tapped field.
     */
    private Calendar calendar;
    private List<SortByModel> sortByData;
    /**
     * Set by the caller. It blocks repeated load-more requests and changes how setBudgetPayData
     * attaches the list.
     */
    private boolean isLoadingMoreData = false;

    @Override
    protected void initializeUI(View view) {
        startCalendar = (ImageView) view.findViewById(R.id.budget_pay_start_date_calendar);
        endCalendar = (ImageView) view.findViewById(R.id.budget_pay_end_date_calendar);
        startDate = (TextView) view.findViewById(R.id.budget_pay_start_date_text);
        endDate = (TextView) view.findViewById(R.id.budget_pay_end_date_text);
        mSortByDropdown = (TextView) view.findViewById(R.id.budget_pay_sort_by_dropdown);
        mHistoryList = (RecyclerView) view.findViewById(R.id.budget_pay_history_list);
        found = (TextView) view.findViewById(R.id.budget_pay_found);
        mFilterButton = (Button) view.findViewById(R.id.budget_pay_filter_button);
        noData = (TextView) view.findViewById(R.id.budget_pay_no_data);

        calendar = Calendar.getInstance();
        dropDownPopupDialog = new DropDownPopupDialog(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new BudgetPayHistoryAdapter(getActivity());
        budgetPayOrders = new ArrayList<>();
    }

    @Override
    protected void bindEvents() {
        startCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field text does not match the pattern, the exception is only logged and
                // the calendar keeps its last value. The picker then opens on the previously
                // parsed date, or on the creation time if nothing has been parsed yet.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_ONLY_FORMAT, Locale.getDefault());
                String startDateText = startDate.getText().toString();

                try {
                    Date date = simpleDateFormat.parse(startDateText);
                    calendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                showDatePicker(startDate);
            }
        });

        endCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_ONLY_FORMAT, Locale.getDefault());
                String endDateText = endDate.getText().toString();

                try {
                    Date date = simpleDateFormat.parse(endDateText);
                     calendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                showDatePicker(endDate);
            }
        });

        mSortByDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownPopupDialog.show();
            }
        });

        dropDownPopupDialog.setOnPopupDialogListener(new DropDownPopupDialog.DropDownPopupDialogListener() {
            @Override
            public void onItemClicked(View view, String selectedItem, int position) {
                // The position indexes sortByData because setSortBy built the dialog labels in
                // that same order. The label is shown in upper case, but the listener gets the
                // original model.
                mSortByDropdown.setText(selectedItem.toUpperCase());
                dropDownPopupDialog.dismiss();
                if (budgetPayListener != null) {
                    budgetPayListener.onSortBySelected(BudgetPayOrdersFragment.this, sortByData.get(position));
                }
            }

            @Override
            public void onCloseButtonClicked() {
            }

            @Override
            public void onDismissDialog() {

            }
        });

        mFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (budgetPayListener != null) {
                    // The raw field text is passed as it is, with no parsing or range check here.
                    String startDateText = startDate.getText().toString();
                    String endDateText = endDate.getText().toString();
                    budgetPayListener.onFilterClicked(BudgetPayOrdersFragment.this,
                            startDateText, endDateText);
                }
            }
        });

        mHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = mLinearLayoutManager.getItemCount();
                int lastVisible = mLinearLayoutManager.findLastVisibleItemPosition();
                // The listener is called only while not already loading. With 20 items, it fires
                // when the last visible position is 19. It fires on every scroll callback that
                // ends at the bottom, so the caller has to set isLoadingMoreData to stop duplicate
                // requests.
                if (!isLoadingMoreData && (totalItemCount - 1) == lastVisible && budgetPayListener != null) {
                    // Load more orders once the last item is visible.
                    budgetPayListener.onLoadMore(BudgetPayOrdersFragment.this);
                }
            }
        });

        mAdapter.setBudgetPayListAdapterListener(new BudgetPayHistoryAdapter.BudgetPayListAdapterListener() {
            @Override
            public void onPreviousClicked(int position) {
                if (budgetPayListener != null) {
                    // The position is looked up in budgetPayOrders, the same list the adapter was
                    // given, so both stay in step only as long as every change goes through
                    // setBudgetPayData and reFreshList.
                    budgetPayListener.onPreviousClicked(BudgetPayOrdersFragment.this, budgetPayOrders.get(position).getPrevPayment());
                }
            }

            @Override
            public void onOrderNumberClicked(int position) {
                if (budgetPayListener != null) {
                    budgetPayListener.onOrderNumberClicked(BudgetPayOrdersFragment.this, budgetPayOrders.get(position).getDetailId());
                }
            }
        });
    }

    /**
     * The picker opens on the shared calendar's date, and dates after the current moment are
     * blocked. The chosen date is built on a fresh Calendar, so its time of day is the current
     * time, and it is written back in MM/dd/yyyy. The picker gives the month zero-based, the same
     * way Calendar.MONTH takes it, so it is passed through unchanged.
     */
    private void showDatePicker(final TextView mDate) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar newCal = Calendar.getInstance();
                        newCal.set(Calendar.YEAR, year);
                        newCal.set(Calendar.MONTH, month);
                        newCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_ONLY_FORMAT, Locale.getDefault());
                        mDate.setText(sdf.format(newCal.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_budget_pay_orders;
    }

    public void setDateValue(String startDateValue, String endDateValue) {
        startDate.setText(startDateValue);
        endDate.setText(endDateValue);
    }

    public void setBudgetPayData(List<BudgetPayOrderModel> budgetPayOrderList) {
        // The layout manager and adapter are attached only on a first or fresh load. When
        // appending a page, the list already attached stays in place and only gets new data.
        if (!isLoadingMoreData) {
            mHistoryList.setLayoutManager(mLinearLayoutManager);
            mHistoryList.setAdapter(mAdapter);
        }
        this.budgetPayOrders.addAll(budgetPayOrderList);
        mAdapter.setNewData(budgetPayOrders);
        // Shows the accumulated total. With 20 held and 10 more added, it reads "Found: 30".
        found.setText("Found: " + budgetPayOrders.size());
        // The data view is shown whenever this is called, and the caller switches to the no-data
        // view itself with showDataView(false).
        showDataView(true);
    }

    /**
     * Builds the dialog labels in list order. The stored list is what the sort click handler reads
     * by position.
     */
    public void setSortBy(List<SortByModel> sortByData) {
        this.sortByData = sortByData;
        String[] orderCategories = new String[sortByData.size()];

        for (int i = 0; i < sortByData.size(); i++) {
            String category = sortByData.get(i).getLabel();
            orderCategories[i] = category;
        }

        dropDownPopupDialog.createDialog(orderCategories);
    }

    /**
     * Set BudgetPayListener.
     *
     * @param budgetPayListener the BudgetPayListener.
     */
    public void setBudgetPayListener(BudgetPayListener budgetPayListener) {
        this.budgetPayListener = budgetPayListener;
    }

    /**
     * Show data view if true, otherwise, show no data view.
     *
     * @param hasOrders has orders.
     */
    public void showDataView(boolean hasOrders) {
        noData.setVisibility(hasOrders ? View.GONE : View.VISIBLE);
        mHistoryList.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
    }

    /**
     * Empties the shared list before a fresh query so the next setBudgetPayData starts from zero.
     * It does not tell the adapter, so the old rows stay on screen until new data is set.
     */
    public void reFreshList() {
        this.budgetPayOrders.clear();
    }

    public void setLoadingMoreData(boolean isLoadingMoreData) {
        this.isLoadingMoreData = isLoadingMoreData;
    }
}
