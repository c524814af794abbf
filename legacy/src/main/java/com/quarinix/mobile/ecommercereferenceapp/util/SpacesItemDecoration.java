/*
 * RecyclerView decoration that sets item gaps: in grid mode it splits horizontal space by column,
 * and in both modes it adds a bottom gap.
 */
package com.quarinix.mobile.ecommercereferenceapp.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This class used to decorate square and list items by horizontal and vertical space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isList;
    private int vSpace;
    private int column = 2;

    public SpacesItemDecoration(int space, boolean isList) {
        this.space = space;
        this.isList = isList;
    }

    public SpacesItemDecoration(int space) {
        this(space,false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Column index within the row; column must not be zero. With space 16 and two columns,
        // column 0 gets left 16/right 8 and column 1 left 8/right 16.
        int position = parent.getChildLayoutPosition(view) % column;
        if(!isList){
            outRect.left = position == 0? space :space / 2;
            if (position == 0 || position != column - 1){
                outRect.right = space / 2;
            }else {
                outRect.right = space;
            }
        }
        // A vertical space above zero overrides space for the bottom gap.
        outRect.bottom = vSpace>0 ? vSpace :space ;
        outRect.top = 0;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setVerticalSpace(int vSpace){
        this.vSpace = vSpace;
    }
}
