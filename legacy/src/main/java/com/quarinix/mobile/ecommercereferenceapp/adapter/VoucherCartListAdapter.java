/*
 * Lists the coupons on a cart, each row showing the code, its discount lines and whether it is
 * applied, with a remove button that reports the row position and its coupon to a listener. The
 * listener is handed to each holder when the holder is created, so setVoucherItemListListener must
 * be called before the list builds rows. The data starts as an empty list, so nothing shows until
 * setVouchersData supplies coupons and redraws every row.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.CartVoucherModel;

import java.util.ArrayList;
import java.util.List;

public class VoucherCartListAdapter extends RecyclerView.Adapter<VoucherCartListAdapter.ViewHolder> {

    /**
     * Doubles as the view type, so onCreateViewHolder receives this layout id and inflates it
     * directly.
     */
    private int mLayout;
    private List<CartVoucherModel> mData;
    private VoucherItemListListener voucherItemListListener;
    private Context mContext;

    public VoucherCartListAdapter(Context context) {
        mContext = context;
        mLayout = R.layout.voucher_list_item;
        mData = new ArrayList<>();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mVoucherNumberText;
        public TextView mVoucherDetailsText;
        public TextView mVoucherStatus;
        public ImageView mDeleteVoucherItemButton;
        private Context mContext;
        /**
         * Set on every bind so a tap on the remove button reports the coupon this row shows now,
         * not the one it was first created for.
         */
        private CartVoucherModel currentVoucher;

        public ViewHolder(View view, final VoucherItemListListener voucherItemListListener, Context context) {
            super(view);
            mContext = context;
            mVoucherNumberText = (TextView) view.findViewById(R.id.voucher_number);
            mVoucherDetailsText = (TextView) view.findViewById(R.id.voucher_details);
            mVoucherStatus = (TextView) view.findViewById(R.id.voucher_status);
            mDeleteVoucherItemButton = (ImageView) view.findViewById(R.id.remove_coupon_item_button);

            mDeleteVoucherItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position in the adapter data.
                    voucherItemListListener.onRemoveVoucherItemClicked(getAdapterPosition(),currentVoucher);
                }
            });
        }

        public void setCurrentVoucher(CartVoucherModel currentVoucher) {
            this.currentVoucher = currentVoucher;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same value, so all rows share one pool of holders.
        return mLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(viewType, parent, false);
        return new ViewHolder(v, voucherItemListListener, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CartVoucherModel currentVoucher = mData.get(position);

        holder.setCurrentVoucher(currentVoucher);

        holder.mVoucherNumberText.setText("Coupon Number: " + currentVoucher.getCode());

        if (null != currentVoucher.getDiscount() && currentVoucher.getDiscount().size() > 0) {
            holder.mVoucherDetailsText.setVisibility(View.VISIBLE);

            StringBuilder voucherDetails = new StringBuilder();
            int totalDiscountSize = currentVoucher.getDiscount().size();

            // Discounts are joined by newlines with none after the last, e.g. two entries give
            // "first\nsecond".
            for (int i = 0; i < totalDiscountSize; i++) {
                voucherDetails.append(currentVoucher.getDiscount().get(i));

                if (i < totalDiscountSize - 1) {
                    voucherDetails.append("\n");
                }
            }

            holder.mVoucherDetailsText.setText(voucherDetails);

        } else {
            // INVISIBLE rather than GONE, so the details keep their space in the layout when a
            // coupon has no discounts.
            holder.mVoucherDetailsText.setVisibility(View.INVISIBLE);
        }

        // Both branches set the icon and the text, so a recycled row never shows the status of its
        // previous coupon.
        if (currentVoucher.isApplied()) {
            holder.mVoucherStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.instock, 0, 0, 0);
            holder.mVoucherStatus.setText("APPLIED");
        } else {
            holder.mVoucherStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outstock, 0, 0, 0);
            holder.mVoucherStatus.setText("NOT APPLIED");
        }

        // Padding and grey text are applied on every bind, whatever the status.
        holder.mVoucherStatus.setCompoundDrawablePadding(5);
        holder.mVoucherStatus.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.darkGrey, null));
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setVoucherItemListListener(final VoucherItemListListener voucherItemListListener) {
        this.voucherItemListListener = voucherItemListListener;
    }

    public void setVouchersData(List<CartVoucherModel> products){
        mData = products;
        notifyDataSetChanged();
    }

    public interface VoucherItemListListener{
        void onRemoveVoucherItemClicked(int position, CartVoucherModel currentVoucher);
    }

}
