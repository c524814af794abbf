/*
 * Shows an array of strings as dropdown rows, recycling row views through a small holder kept as
 * the view tag. The row at currentSelection is drawn highlighted with white text unless
 * highlighting is switched off; every other row is reset to white with black text so recycled
 * views do not keep an old highlight.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;

public class DropdownListAdapter extends BaseAdapter {

    String[] mData;
    Context mContext;
    /**
     * Defaults to 0, so the first row is highlighted until setSelection is called.
     */
    private int currentSelection;
    private boolean isNoHighlight;

    public DropdownListAdapter(Context context, String[] data) {
        mContext = context;
        mData = data;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.dropdown_list_item, parent, false);
            holder = new DropdownViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.dropdown_list_title);
            convertView.setTag(holder);
        } else {
            holder = (DropdownViewHolder) convertView.getTag();
        }
        if (position == currentSelection && !isNoHighlight) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dropdown_highlight));
            holder.title.setTextColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(Color.WHITE);
            holder.title.setTextColor(Color.BLACK);
        }
        holder.title.setText(mData[position]);
        return convertView;
    }

    /**
     * Only stores the index; rows already drawn change once the list rebinds them, e.g. after
     * notifyDataSetChanged, and an index outside the array highlights nothing.
     */
    public void setSelection(int position) {
        currentSelection = position;
    }

    /**
     * When true, every row is drawn plain whatever currentSelection holds.
     */
    public void setNoHighlight(boolean noHighlight) {
        isNoHighlight = noHighlight;
    }

    private class DropdownViewHolder {
        public TextView title;
    }
}
