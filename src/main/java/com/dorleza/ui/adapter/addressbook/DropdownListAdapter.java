/*
 * Supplies dropdown rows from a fixed string array, reusing row views through a holder stored in
 * each view's tag. The row at the position set by setSelection gets the highlight colour with
 * white text unless highlighting is switched off; every other row is white with black text.
 * setSelection refreshes the list right away, while setNoHighlight only takes effect at the next
 * redraw.
 */
package com.dorleza.ui.adapter.addressbook;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorleza.R;

public class DropdownListAdapter extends BaseAdapter {

    Context mContext;
    String[] mData;
    /**
     * Starts at 0, so the first row is highlighted until setSelection is called.
     */
    private int currentSelection;
    private boolean isNoHighlight;

    public DropdownListAdapter(Context mContext,String[] mData) {
        this.mContext = mContext;
        this.mData=mData;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropdownViewHolder holder;
        View rowView;
        if (convertView == null) {
            // Get new view and initialize view holder
            rowView = LayoutInflater.from(mContext).inflate(R.layout.dropdown_list_item, parent, false);
            holder = new DropdownViewHolder();
            holder.title = rowView.findViewById(R.id.dropdown_list_title);
            rowView.setTag(holder);
        } else {
            // Reuse the recycled view and its holder
            rowView = convertView;
            holder = (DropdownViewHolder) convertView.getTag();
        }

        // Both branches set colours because a recycled row keeps whatever colours it last had;
        // with currentSelection 2, only row 2 is drawn highlighted.
        if (position == currentSelection && !isNoHighlight) {
            rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dropdown_highlight));
            holder.title.setTextColor(Color.WHITE);
        } else {
            rowView.setBackgroundColor(Color.WHITE);
            holder.title.setTextColor(Color.BLACK);
        }

        holder.title.setText(mData[position]);

        return rowView;
    }

    public void setSelection(int start) {
        currentSelection = start;
        // The redraw also returns the previously highlighted row to white.
        notifyDataSetChanged();
    }

    /**
     * Caches the title TextView so a reused row needs no new findViewById.
     */
    private class DropdownViewHolder {
        public TextView title;
    }

    public void setNoHighlight(boolean noHighlight) {
        // No notifyDataSetChanged here, so rows already on screen keep their colours until the
        // next redraw.
        isNoHighlight = noHighlight;
    }

}
