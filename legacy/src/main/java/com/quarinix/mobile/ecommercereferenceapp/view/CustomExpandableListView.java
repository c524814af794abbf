/*
 * ExpandableListView that measures itself to the full height of its content.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    /**
     * Get the lists inside the list when expand
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height constraint and uses an AT_MOST bound of 20000 px, so the
        // list measures tall enough for all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(20000,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
