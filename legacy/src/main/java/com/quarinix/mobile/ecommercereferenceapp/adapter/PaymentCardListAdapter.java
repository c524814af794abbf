/*
 * Shows saved payment cards, one payment_card_item row each, with name, card type and card number.
 * The default card is marked with a blue border and an indicator image, and its set-as-default and
 * remove buttons are hidden. Row button clicks go to a PaymentCardListener as the clicked row's
 * adapter position. The listener is passed into each ViewHolder at creation, so
 * setPaymentCardListener() must run before rows are first created.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.CardInfoModel;

import java.util.List;

/**
 * Payment list adapter
 */
public class PaymentCardListAdapter extends RecyclerView.Adapter<PaymentCardListAdapter.ViewHolder> {
    private List<CardInfoModel> data;
    private Context context;
    private PaymentCardListener paymentCardListener;

    /**
     * Constructor of PaymentCardListAdapter
     *
     * @param context
     * @param data
     */
    public PaymentCardListAdapter(Context context, List<CardInfoModel> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Static holder that keeps the listener passed at creation and never sees later listener
     * changes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView cardInfo;
        TextView removeButton;
        Button setAsDefault;
        ImageView imageDefaultCard;
        View rootView;
        Drawable rootBackground;

        public ViewHolder(View view, final PaymentCardListener listener) {
            super(view);
            name = (TextView) view.findViewById(R.id.card_name);
            cardInfo = (TextView) view.findViewById(R.id.payment_card_info);
            removeButton = (TextView) view.findViewById(R.id.remove_card);
            setAsDefault = (Button) view.findViewById(R.id.set_as_default_button);
            imageDefaultCard = (ImageView) view.findViewById(R.id.defaut_indicator_image);

            rootView = view;
            // Remembers the row's background from the layout so onBindViewHolder can restore it
            // after a recycled holder showed the default border.
            rootBackground = view.getBackground();

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        // The position is NO_POSITION (-1) if the holder is not bound to an item
                        // when clicked.
                        listener.onRemoveClicked(getAdapterPosition());
                    }
                }
            });

            setAsDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onSetDefaultClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface PaymentCardListener {
        void onSetDefaultClicked(int pPosition);

        void onRemoveClicked(int pPosition);
    }


    @Override
    public PaymentCardListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_card_item, parent, false);
        return new PaymentCardListAdapter.ViewHolder(view, paymentCardListener);
    }

    @Override
    public void onBindViewHolder(final PaymentCardListAdapter.ViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getName());
        // Type and number are joined directly, for example type "VISA" and number "1234" give
        // "VISA1234".
        String cardDetails = data.get(position).getCardType() + data.get(position).getCardNumber();
        holder.cardInfo.setText(cardDetails);

        // Both branches set every toggled view, since a recycled holder keeps the state of the
        // card it showed before.
        if (data.get(position).isDefault()) {
            // The default card offers neither set-as-default nor remove, so only non-default cards
            // can be removed from this list.
            holder.setAsDefault.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
            holder.rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.default_item_blue_border));
            holder.imageDefaultCard.setVisibility(View.VISIBLE);
        } else {
            holder.setAsDefault.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.rootView.setBackground(holder.rootBackground);
            // INVISIBLE keeps the indicator's space in the row, unlike GONE.
            holder.imageDefaultCard.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setPaymentCardListener(PaymentCardListener listener) {
        paymentCardListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a card's id shifts when cards before it are removed.
        return position;
    }
}
