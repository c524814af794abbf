package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.listener.ExpandableCategoryFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;

import java.util.List;
import java.util.Map;

/**
 * Adapter for one header's subcategories. Each group is a second-level item, and its children are
 * looked up in the shared third-level map.
 */
public class ExpandableCategoryListSecondLevelAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final List<CategoryMenuItemModel> mListDataHeader;
    private final Map<CategoryMenuItemModel, List<CategoryMenuItemModel>> mListDataChild;
    private ExpandableCategoryFragmentListener expandableCategoryFragmentListener;

    /**
     * Method that instantiates the second level of the hierarchical navigation
     * @param context the context of the project
     * @param listDataHeader The menu item containing element of the list.
     * @param listChildData The list of CategoryMenuItemModel elements that are the second level of the view.
     */
    public ExpandableCategoryListSecondLevelAdapter(Context context, List<CategoryMenuItemModel> listDataHeader,
                                 Map<CategoryMenuItemModel, List<CategoryMenuItemModel>> listChildData, ExpandableCategoryFragmentListener expandableCategoryFragmentListener) {
        this.mContext = context;
        // Keeps the caller's list and map references, not copies; the header list may be null.
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
        this.expandableCategoryFragmentListener = expandableCategoryFragmentListener;
    }

    @Override
    public Object getChild(int groupPosititon, int childPosititon) {
        // Throws if the group has no entry in the map. getChildrenCount reports 0 for such groups,
        // so the list does not ask for their children.
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosititon))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        //The following is wrapped by a pattern used by the ViewHolder
        final ChildViewHolder cvh;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_category_list_item, parent, false);
            cvh = new ChildViewHolder();
            cvh.txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);
            convertView.setTag(cvh);
        }else{
            cvh = (ChildViewHolder) convertView.getTag();
        }
        // Both positions are stored, so the click handler resolves the item the recycled row
        // currently shows.
        cvh.groupPosition = groupPosition;
        cvh.childPosition = childPosition;
        // Third-level rows use 15dip text, smaller than the 18dip used for second-level groups.
        cvh.txtListChild.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        cvh.txtListChild.setTextColor(Color.BLACK);
        cvh.txtListChild.setText(((CategoryMenuItemModel) getChild(cvh.groupPosition,cvh.childPosition)).getName());

        //If you click on the last column of the menu (if this has no subcategory)
        // you will have the option to move to the product list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableCategoryFragmentListener.onExpandableCategorySubItemClicked((CategoryMenuItemModel) getChild(cvh.groupPosition, cvh.childPosition));
            }
        };
        // Only items with no further subcategories are clickable and forwarded to the listener.
        if(((CategoryMenuItemModel) getChild(cvh.groupPosition, cvh.childPosition)).getSubcategories()==null||((CategoryMenuItemModel) getChild(cvh.groupPosition,cvh.childPosition)).getSubcategories().isEmpty()){
            cvh.txtListChild.setOnClickListener(onClickListener);
        }else{
            cvh.txtListChild.setOnClickListener(null);
            cvh.txtListChild.setClickable(false);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the header list is null or the group has no map entry, that is, for
        // second-level items that are leaves.
        try {
            return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
                    .size();
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null header list, passed for a first-level header with no subcategories, means no
        // groups.
        if(this.mListDataHeader!=null) {
            return this.mListDataHeader.size();
        }else{
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions; this adapter never changes its list, so they stay stable.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        //The following is wrapped by a pattern used by the ViewHolder
        final GroupViewHolder gvh;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_category_list_group_second, parent, false);
            gvh = new GroupViewHolder();
            gvh.lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            convertView.setTag(gvh);
        }else{
            gvh = (GroupViewHolder) convertView.getTag();
        }
        gvh.position=groupPosition;
        gvh.lblListHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        gvh.lblListHeader.setTextColor(Color.BLACK);
        gvh.lblListHeader.setText(((CategoryMenuItemModel) getGroup(gvh.position)).getName());

        //If you click on the last column of the menu (if this has no subcategory)
        // you will have the option to move to the product list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableCategoryFragmentListener.onExpandableCategorySubItemClicked((CategoryMenuItemModel) getGroup(gvh.position));
            }
        };
        // Leaf groups get the click listener; groups with subcategories only expand.
        if(((CategoryMenuItemModel) getGroup(gvh.position)).getSubcategories()==null||((CategoryMenuItemModel) getGroup(gvh.position)).getSubcategories().isEmpty()){
            gvh.lblListHeader.setOnClickListener(onClickListener);
        }else{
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
     * Static class used to load the View with the data taken from the child Map
     */
    public static class ChildViewHolder {
        TextView txtListChild;
        int groupPosition;
        int childPosition;
    }

    /**
     * Static class used to load the View with the data taken from the group Map
     */
    public static class GroupViewHolder{
        TextView lblListHeader;
        int position;
    }

}
