/*
 * Shows a list of past payments, one row each, with an ordinal title, the payment date and the
 * payment method. The list is given once in the constructor and kept by reference. There is no
 * setter, so a changed list needs a notify call from whoever holds this adapter.
 */
package com.quavavel.mobile.vglomnichannel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.model.BudgetPayPaymentModel;

import java.util.List;

public class PreviousPaymentListAdapter extends RecyclerView.Adapter<PreviousPaymentListAdapter.ViewHolder>{

    private Context mContext;
    private List<BudgetPayPaymentModel> mData;

    public PreviousPaymentListAdapter(Context context, List<BudgetPayPaymentModel> data){
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.previous_payment_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BudgetPayPaymentModel data = mData.get(position);

        // Only the first row shows the spacer. The GONE case matters because a recycled holder
        // that was once the first row would otherwise keep it visible.
        holder.space.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Titles count from position 0. Positions past 2 clear the title text.
        switch (position){
            case 0:
                holder.title.setText("First Payment:");
                break;
            case 1:
                holder.title.setText("Second Payment:");
                break;
            case 2:
                holder.title.setText("Third Payment:");
                break;
            default:
                holder.title.setText("");
                break;
        }

        // The date is shown exactly as the model gives it, without reformatting, and the method
        // text is labelled as the card.
        holder.date.setText("Date: " + data.getDate());
        holder.card.setText("Card: " + data.getMethod());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private View space;
        private TextView title;
        private TextView date;
        private TextView card;

        ViewHolder(View itemView) {
            super(itemView);

            space = itemView.findViewById(R.id.previous_payment_space);
            title = (TextView) itemView.findViewById(R.id.previous_payment_title);
            date = (TextView) itemView.findViewById(R.id.previous_payment_date);
            card = (TextView) itemView.findViewById(R.id.previous_payment_card);
        }
    }
}
