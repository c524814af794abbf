package com.dorleza.ui.adapter.risingauction.plp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Common row holder of the rising-auction lists: the auction rows and the loading row. It gives
 * the rows the context of their view for strings, colours and preferences. The rows read it both
 * as getContext() and as the property context, which only a Java getter offers to Kotlin.
 */
public class BaseVH extends RecyclerView.ViewHolder {
    private final Context context;

    public BaseVH(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public Context getContext() {
        return context;
    }
}
