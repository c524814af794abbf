/*
 * Binds a list of budget-pay orders into cards that show the order number, the total, a product
 * image and one of three payment layouts chosen per order. setNewData supplies the list and
 * redraws. Until it runs, mData is null, so nothing can be counted or bound. Each holder captures
 * the listener when it is created, so setBudgetPayListAdapterListener has to be called before the
 * RecyclerView builds holders for clicks to reach it. Dates from the models are reformatted
 * through convertDate before display.
 */
package com.quavavel.mobile.vglomnichannel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.model.BudgetPayOrderModel;
import com.quavavel.mobile.vglomnichannel.model.BudgetPayPaymentModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class BudgetPayHistoryAdapter extends RecyclerView.Adapter<BudgetPayHistoryAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Held by reference, not copied, so caller-side edits to the list appear only after another
     * setNewData or a notify call.
     */
    private List<BudgetPayOrderModel> mData;

    /**
     * Read only in onCreateViewHolder. It may stay null, which every click handler checks for.
     */
    private BudgetPayListAdapterListener budgetPayListAdapterListener;

    public BudgetPayHistoryAdapter(Context context){
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.budget_pay_list_item, parent, false);
        // The current listener is handed over here, so holders built before a later
        // setBudgetPayListAdapterListener call keep the old, possibly null, listener.
        ViewHolder vh = new ViewHolder(v, budgetPayListAdapterListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BudgetPayOrderModel data = mData.get(position);

        holder.orderNumber.setText(data.getTrackNumber());
        holder.orderTotal.setText(data.getOrderTotal());

        // Because views are recycled, both branches set the progress bar and the image, so no row
        // keeps a previous order's picture or spinner.
        if(!TextUtils.isEmpty(data.getImage())){
            holder.imageProgress.setVisibility(View.VISIBLE);

            // The spinner shown above is hidden in either callback. Returning false lets Glide go
            // on to place the result or error into the target as usual.
            Glide.with(mContext)
                    .load(data.getImage())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.imageProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.imageProgress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.image);
        } else {
            // Cancels any load still pending on this recycled ImageView so it cannot overwrite the
            // placeholder drawn next.
            Glide.clear(holder.image);
            holder.imageProgress.setVisibility(View.GONE);
            holder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.noimage));
        }

        // There are three layouts. A status with previous payments shows the full-pay text plus
        // its previous link. A status alone shows full-pay only. No status shows the installment
        // section. Every branch sets all four toggled views so recycled rows stay consistent.
        if(!TextUtils.isEmpty(data.getStatus()) && data.getPrevPayment() != null && !data.getPrevPayment().isEmpty()) {
            holder.alreadyPayContainer.setVisibility(View.GONE);
            holder.paymentSection.setVisibility(View.GONE);
            holder.fullPay.setVisibility(View.VISIBLE);
            holder.fullPreviousLink.setVisibility(View.VISIBLE);
        } else if(!TextUtils.isEmpty(data.getStatus())) {
            holder.alreadyPayContainer.setVisibility(View.GONE);
            holder.paymentSection.setVisibility(View.GONE);
            holder.fullPay.setVisibility(View.VISIBLE);
            holder.fullPreviousLink.setVisibility(View.GONE);
        } else{
            holder.alreadyPayContainer.setVisibility(View.VISIBLE);
            holder.paymentSection.setVisibility(View.VISIBLE);
            holder.fullPay.setVisibility(View.GONE);
            holder.fullPreviousLink.setVisibility(View.GONE);

            holder.alreadyPayPrice.setText(data.getAlreadyPaid());
            holder.alreadyPayDate.setText(convertDate(data.getDate(), true));

            // Payments are matched by name, ignoring case: a name like "Next Payment" fills the
            // next row and "Last Payment" fills the last row. If several items match, the later
            // one wins, and a name containing both words fills both rows.
            if(data.getNextPayment() != null && !data.getNextPayment().isEmpty()){

                boolean hasNext = false;
                boolean hasLast = false;
                for(BudgetPayPaymentModel item : data.getNextPayment()){
                    if(item.getName().toLowerCase().contains("next")) {
                        setNextPaymentView(holder, item);
                        hasNext = true;
                    }

                    if(item.getName().toLowerCase().contains("last")) {
                        setLastPaymentView(holder, item);
                        hasLast = true;
                    }
                }

                // Rows with no matching item are hidden explicitly, since a recycled holder may
                // still show one from an earlier order.
                if(!hasNext)
                    holder.nextPayment.setVisibility(View.GONE);

                if(!hasLast)
                    holder.lastPayment.setVisibility(View.GONE);
            } else {
                holder.nextPayment.setVisibility(View.GONE);
                holder.lastPayment.setVisibility(View.GONE);
            }

            // Compares the already-paid text to "pending" regardless of case. For such orders no
            // previous-payments link is shown.
            if(data.getAlreadyPaid().equalsIgnoreCase("pending"))
                holder.previousLink.setVisibility(View.GONE);
            else
                holder.previousLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills and shows the next-payment row. Its date has no time part, so convertDate is called
     * with hasTime false.
     */
    private void setNextPaymentView(ViewHolder holder, BudgetPayPaymentModel item){
        holder.nextPrice.setText(item.getPrice());
        holder.nextDate.setText(convertDate(item.getDate(), false));
        holder.nextPayment.setVisibility(View.VISIBLE);
    }

    private void setLastPaymentView(ViewHolder holder, BudgetPayPaymentModel item){
        holder.lastPrice.setText(item.getPrice());
        holder.lastDate.setText(convertDate(item.getDate(), false));
        holder.lastPayment.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the whole list and redraws every row. No item-level change events are sent.
     */
    public void setNewData(List<BudgetPayOrderModel> data){
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Parses month/day/year, with a 12-hour time and AM/PM marker when hasTime is true, and
     * rewrites it as the full month name, an unpadded day and a four-digit year. Both formats
     * follow the device's default locale, so month names and the AM/PM text depend on it. A string
     * that does not match is logged and yields an empty string.
     */
    private String convertDate(String date, boolean hasTime) {

        SimpleDateFormat input = new SimpleDateFormat(hasTime ? "MM/dd/yyyy hh:mm:ss a" : "MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

        try {
            return output.format(input.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("BudgetPay Fragment", e.getMessage());
        }

        return "";
    }

    /**
     * Looks up each child view once per inflated row and wires three click handlers that report
     * the row's adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView orderNumber;
        private TextView orderTotal;
        private ImageView image;
        private ProgressBar imageProgress;
        private TextView alreadyPayPrice;
        private TextView nextPrice;
        private TextView lastPrice;
        private LinearLayout nextPayment;
        private LinearLayout lastPayment;
        private TextView alreadyPayDate;
        private TextView nextDate;
        private TextView lastDate;
        private LinearLayout alreadyPayContainer;
        private LinearLayout paymentSection;
        private TextView fullPay;
        private TextView fullPreviousLink;
        private TextView previousLink;

        ViewHolder(View itemView, final BudgetPayListAdapterListener budgetPayListAdapterListener) {
            super(itemView);
            orderNumber = (TextView) itemView.findViewById(R.id.budget_pay_order_number);
            orderTotal = (TextView) itemView.findViewById(R.id.budget_pay_order_total);
            image = (ImageView) itemView.findViewById(R.id.budget_pay_product_list_image);
            imageProgress = (ProgressBar) itemView.findViewById(R.id.budget_pay_product_list_image_loader_indicator);
            alreadyPayPrice = (TextView) itemView.findViewById(R.id.budget_pay_price_text);
            nextPrice = (TextView) itemView.findViewById(R.id.budget_pay_next_payment_price_text);
            lastPrice = (TextView) itemView.findViewById(R.id.budget_pay_last_payment_price_text);
            nextPayment = (LinearLayout) itemView.findViewById(R.id.budget_pay_next_payment);
            lastPayment = (LinearLayout) itemView.findViewById(R.id.budget_pay_last_payment);
            alreadyPayDate = (TextView) itemView.findViewById(R.id.budget_pay_date_placed_on_text);
            nextDate = (TextView) itemView.findViewById(R.id.budget_pay_next_payment_date_text);
            lastDate = (TextView) itemView.findViewById(R.id.budget_pay_last_payment_date_text);
            alreadyPayContainer = (LinearLayout) itemView.findViewById(R.id.budget_pay_already_paid_container);
            paymentSection = (LinearLayout) itemView.findViewById(R.id.payment_section);
            fullPay = (TextView) itemView.findViewById(R.id.budget_pay_full_pay);
            fullPreviousLink = (TextView) itemView.findViewById(R.id.budget_pay_previous_full);
            previousLink = (TextView) itemView.findViewById(R.id.budget_pay_see_previous_text);

            // getAdapterPosition can return RecyclerView.NO_POSITION while the item is being
            // removed or laid out. The value is passed to the listener unchanged.
            orderNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (budgetPayListAdapterListener != null) {
                        budgetPayListAdapterListener.onOrderNumberClicked(getAdapterPosition());
                    }
                }
            });

            // Both previous-payment links, the one in the full-pay layout and the one in the
            // installment layout, report the same onPreviousClicked event.
            fullPreviousLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (budgetPayListAdapterListener != null) {
                        budgetPayListAdapterListener.onPreviousClicked(getAdapterPosition());
                    }
                }
            });

            previousLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (budgetPayListAdapterListener != null) {
                        budgetPayListAdapterListener.onPreviousClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setBudgetPayListAdapterListener(BudgetPayListAdapterListener budgetPayListAdapterListener) {
        this.budgetPayListAdapterListener = budgetPayListAdapterListener;
    }

    /**
     * Callbacks for taps on a row. Positions index the list passed to setNewData.
     */
    public interface BudgetPayListAdapterListener{
        void onOrderNumberClicked(int position);
        void onPreviousClicked(int position);
    }
}
