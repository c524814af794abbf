package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.listener.ExpandableCategoryFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quarinix.mobile.ecommercereferenceapp.view.CustomExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter used for the first and second level of the expandable categories.
 * This is the first level of the expandable category list items view.
 * It will contain another list with the second level of the expandable category list items view.
 * Similar to this there are two other lists that are created and passed as parameters to the second level.
 */

public class ExpandableCategoryListFirstLevelAdapter extends BaseExpandableListAdapter{

    /**
     * Attribute Context used to hold the data of the view
     */
    private final Context mContext;
    /**
     * Attribute List containing the first level data of the view
     */
    private final List<CategoryMenuItemModel> mListDataHeader;
    /**
     * Attribute List containing the second level data of the view
     */
    private final Map<CategoryMenuItemModel, List<CategoryMenuItemModel>> mListData_SecondLevel_Map;
    /**
     * Attribute List containing the third level data of the view
     */
    private final Map<CategoryMenuItemModel, List<CategoryMenuItemModel>> mListData_ThirdLevel_Map;
    /**
     * Attribute ExpandableCategoryFragmentListener 
     * used to pass collected data when displaying the next page
     */
    private ExpandableCategoryFragmentListener expandableCategoryFragmentListener;

    /**
     * Method that instantiates the first level of the hierarchical navigation
     * @param context the context of the project
     * @param listDataHeader The menu item containing element of the list.
     * @param expandableCategoryFragmentListener The listener used for the expandable category items
     */
    public ExpandableCategoryListFirstLevelAdapter(Context context, List<CategoryMenuItemModel> listDataHeader, ExpandableCategoryFragmentListener expandableCategoryFragmentListener) {
        // Builds the header list, then two lookup maps that are filled only here and passed down
        // to the second-level adapters.
        this.mContext = context;
        // Copies the caller's headers into a private list, so later changes to the caller's list
        // do not alter the groups shown here.
        this.mListDataHeader = new ArrayList<CategoryMenuItemModel>();
        mListDataHeader.addAll(listDataHeader);
        this.expandableCategoryFragmentListener = expandableCategoryFragmentListener;

        // Only headers with at least one subcategory get an entry, so a lookup for a leaf header
        // returns null.
        this.mListData_SecondLevel_Map = new HashMap<CategoryMenuItemModel, List<CategoryMenuItemModel>>();
        for (int i = 0; i < listDataHeader.size(); i++) {
            if(listDataHeader.get(i).getSubcategories().size()>0){
                List<CategoryMenuItemModel> tempList = listDataHeader.get(i).getSubcategories();
                mListData_SecondLevel_Map.put(listDataHeader.get(i), tempList);
            }
        }
        // One flat map for the whole tree: every second-level item that has subcategories maps to
        // them, across all headers. Keys are CategoryMenuItemModel objects, so lookups follow that
        // class's equals and hashCode.
        mListData_ThirdLevel_Map = new HashMap<CategoryMenuItemModel, List<CategoryMenuItemModel>>();
        for(Map.Entry m:mListData_SecondLevel_Map.entrySet()){
            if(m.getValue() instanceof List<?>){
                List<?> temp = (List<?>) m.getValue();
                for(int i = 0; i<temp.size();i++){
                    if(((CategoryMenuItemModel)temp.get(i)).getSubcategories().size()>0){
                        List<CategoryMenuItemModel> tempList = ((CategoryMenuItemModel)temp.get(i)).getSubcategories();
                        mListData_ThirdLevel_Map.put((CategoryMenuItemModel)temp.get(i), tempList);
                    }
                }
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the child index itself, not a model; callers must not cast it to
        // CategoryMenuItemModel.
        return childPosititon;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * A new nested list view and adapter are built on every call; convertView is never reused
     * here.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        //CustomExpandableListView extends the ExpandableListView and it is used to handle
        // ExpandableListView inside of ExpandableListView by manually measuring and expand the
        // view's height with respect to the height of its items.
        CustomExpandableListView secondLevelELV = new CustomExpandableListView(mContext);
        CategoryMenuItemModel categoryMenuItemModel = (CategoryMenuItemModel) getGroup(groupPosition);
        // For a header with no subcategories this passes null, which the second-level adapter
        // reports as zero groups. The whole third-level map is shared by every second-level
        // adapter.
        ExpandableCategoryListSecondLevelAdapter secondLevelAdapter = new ExpandableCategoryListSecondLevelAdapter(this.mContext, mListData_SecondLevel_Map.get(categoryMenuItemModel), mListData_ThirdLevel_Map, this.expandableCategoryFragmentListener);
        secondLevelELV.setAdapter(secondLevelAdapter);
        // Hides the default expand arrow of the nested list.
        secondLevelELV.setGroupIndicator(null);
        return secondLevelELV;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //The second level of the category menu is handled in the ExpandableListView as a Child
        //because this is the same ExpandableListView
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions. The header list is only filled in the constructor, so they stay
        // stable for the adapter's lifetime.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        //The following is wrapped by a pattern used by the ViewHolder
        final GroupViewHolder gvh;
        // A new row is inflated only when there is no recycled view; the holder travels in the
        // view's tag.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_category_list_group, parent, false);
            gvh = new GroupViewHolder();
            gvh.lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            convertView.setTag(gvh);
        }else {
            gvh = (GroupViewHolder) convertView.getTag();
        }
        // The position is stored in the holder, so the click handler reads the row's current
        // position at click time rather than the one it was created with.
        gvh.position=groupPosition;
        gvh.lblListHeader.setTypeface(null, Typeface.BOLD);
        gvh.lblListHeader.setTextColor(Color.BLACK);
        gvh.lblListHeader.setText(((CategoryMenuItemModel) getGroup(gvh.position)).getName());
        //If you click on the last column of the menu (if this has no subcategory)
        // you will have the option to move to the product list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the header model itself for a header that has no deeper level.
                expandableCategoryFragmentListener.onExpandableCategorySubItemClicked(((CategoryMenuItemModel) getGroup(gvh.position)));
            }
        };
        // Only headers whose subcategories are null or empty get a click listener; headers with
        // subcategories expand instead.
        if(((CategoryMenuItemModel) getGroup(gvh.position)).getSubcategories()==null||((CategoryMenuItemModel) getGroup(gvh.position)).getSubcategories().isEmpty()){
            gvh.lblListHeader.setOnClickListener(onClickListener);
        }else {
            gvh.lblListHeader.setOnClickListener(null);
            gvh.lblListHeader.setClickable(false);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Static class used to load the View with the data taken from the Map
     */
    public static class GroupViewHolder{
        int position;
        TextView lblListHeader;
    }

}
