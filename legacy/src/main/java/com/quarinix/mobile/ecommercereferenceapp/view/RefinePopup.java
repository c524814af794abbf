/*
 * Shows a dialog of filter groups, one collapsible row per group with a two-column checkbox grid,
 * and turns the user's picks into a filter string for a listener. Checkbox callbacks update
 * mSelectedCheck (category to chosen value keys) at once and log each toggle in mChangedData.
 * applyFilter joins the keys, then writes the logged toggles into the model. Clear first snapshots
 * the model into mBackupData, so the close icon can restore it unless an apply ran in between.
 * createDialog must run before show or updateUIData, because both walk the group views it builds.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.RefineCheckboxAdapter;
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefinePopup {

    /**
     * Callbacks to the host; every call site checks for a null listener before calling.
     */
    public interface RefinePopupDialogListener {

        void onCheckClicked(boolean isChecked, ParamsModel paramsModel, String category);

        void onCloseButtonClicked();

        void onClearClicked();

        /**
         * Receives every selected value key of every group, joined with no separator, in the
         * selection map's iteration order.
         */
        void onApplyClicked(String filter);

        void onDismissDialog();
    }

    /**
     * Pixels taken off the screen height when getLayoutParams sizes the dialog window.
     */
    private static final int REDUCED_HEIGHT = 200;
    private Dialog mDialog;
    private Context mContext;
    private RefinePopupDialogListener mListener;
    /**
     * Maps a category name to the value keys checked in that group; a category is dropped as soon
     * as its list empties.
     */
    private Map<String, List<String>> mSelectedCheck;
    /**
     * Filter groups on display; group index a matches the a-th child of linearLayout and the group
     * key used in mChangedData.
     */
    private List<FilterModel> mData;
    /**
     * Copy of mData taken when Clear is pressed; it starts empty and applyFilter sets it to null,
     * so the close icon restores it only after a Clear with no later apply.
     */
    private List<FilterModel> mBackupData;
    /**
     * Pending toggles keyed by group index, then param index, holding the checked state from the
     * last click; applyChangedData consumes and empties it.
     */
    private Map<Integer, Map<Integer, Boolean>> mChangedData;
    private LinearLayout linearLayout;
    /**
     * Param the user last clicked; updateUIData flips open or shut the selected group that holds a
     * param with the same value.
     */
    private ParamsModel latestClickedItem;
    /**
     * When true, each user checkbox click and each Clear applies the filter at once, and the Apply
     * button only dismisses.
     */
    private boolean autoApply;



    /**
     * Only allocates the untitled dialog and empty state; no content view is set until
     * createDialog runs.
     */
    public RefinePopup(Context context) {
        this.mContext = context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mSelectedCheck = new HashMap<>();
        mBackupData = new ArrayList<>();
        mChangedData = new HashMap<>();
    }

    /**
     * Keeps the given list itself as mData and adds one row per entry in order, so a container
     * child's index equals its group index, which every other method relies on.
     */
    public void createDialog(final List<FilterModel> filterModel) {
        this.mData = filterModel;
        mDialog.setContentView(R.layout.refine_popup);
        ImageView imageDialog = (ImageView) mDialog.findViewById(R.id.popup_dialog_close);
        Button mClean = (Button) mDialog.findViewById(R.id.refine_clear);
        final Button mApply = (Button) mDialog.findViewById(R.id.refine_apply);
        linearLayout = (LinearLayout) mDialog.findViewById(R.id.refine_list_container);
        for(int a = 0; filterModel.size() > a; a++) {
            linearLayout.addView(createGroupData(a));
        }
        // Syncs checkboxes and count labels with the selected flags the incoming data already
        // carries.
        updateUIData();
        imageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revert path: mBackupData is non-empty only after a Clear with no later apply,
                // and the selection map is rebuilt because Clear emptied it.
                if(mBackupData != null && !mBackupData.isEmpty()){
                    mData = mBackupData;
                    rebuildSelectedCheck();
                }

                // With clear set, pending toggles are not written to the model; only keys whose
                // params are now unselected leave mSelectedCheck, and the log is then emptied.
                if(mChangedData != null && !mChangedData.isEmpty()){
                    applyChangedData(true);
                    mChangedData.clear();
                }

                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCloseButtonClicked();
                }
            }
        });

        // Fires on every dismissal: the close icon, Apply, dismiss(), or a cancel such as back.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mListener != null){
                    mListener.onDismissDialog();
                }
            }
        });

        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot must come before the reset below so the close icon can undo it.
                backupData();
              // The reset runs only when a listener is registered; the auto-apply step below runs
              // either way.
              if(mListener != null) {

                  for (int a = 0; mData.size() > a; a++) {
                      RecyclerView grid = (RecyclerView)linearLayout.getChildAt(a).findViewById(R.id.refine_details);
                      TextView mTotalTitle = (TextView)linearLayout.getChildAt(a)
                              .findViewById(R.id.refine_list_total);
                      // null is the unselected state, the same value backupData and
                      // applyChangedData write.
                      for (int z = 0; mData.get(a).getParams().size() > z; z++) {
                          if (mData.get(a).getParams().get(z).isSelected()) {
                              mData.get(a).getParams().get(z).setSelected(null);

                          }
                      }
                      // Pending toggles are dropped too, so a later apply or close has nothing to
                      // replay.
                      mSelectedCheck.clear();
                      mChangedData.clear();
                      RefineCheckboxAdapter adapter = ((RefineCheckboxAdapter)grid
                              .getAdapter());
                      adapter.notifyDataSetChanged();

                      mTotalTitle.setVisibility(View.GONE);
                  }
                  mListener.onClearClicked();
              }
                if(isAutoApply()){
                    applyFilter();
                }
            }
        });


        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In auto-apply mode the filter already went out on each click, so Apply only
                // closes the dialog.
                mDialog.dismiss();
                if(!isAutoApply()){
                    applyFilter();
                }
            }
        });
    }

    /**
     * Nulling mBackupData accepts the current state, so a later close no longer reverts. The
     * string is built from mSelectedCheck before applyChangedData(false) writes the logged toggles
     * into the model. Example: {Color=[:x:red], Size=[M]} yields ":x:redM" or "M:x:red", depending
     * on HashMap order.
     */
    public void applyFilter(){
        mBackupData = null;
        if(mListener != null) {
            StringBuilder builder = new StringBuilder();
            for (String key : mSelectedCheck.keySet()) {
                for (String value : mSelectedCheck.get(key)) {
                    builder.append(value);
                }
            }
            applyChangedData(false);
            mListener.onApplyClicked(builder.toString());
        }
    }

    /**
     * Replays mChangedData over mData and mSelectedCheck. With clear false, each logged state is
     * written to its param ("selected" or null), and its value key is added or removed to match.
     * With clear true the model is left as it is and keys are only removed, never added. Empty
     * category lists are dropped, and the log is emptied at the end.
     */
    private void applyChangedData(boolean clear){
        for(final Integer parentPosition : mChangedData.keySet()){
            Map<Integer, Boolean> childData = mChangedData.get(parentPosition);
            for(final Integer childPosition: childData.keySet()){

                if(!clear) {
                    mData.get(parentPosition).getParams().get(childPosition).setSelected(childData.get(childPosition) ? "selected" : null);
                }

                String grouped = mData.get(parentPosition).getCategory();
                String[] valueArray = mData.get(parentPosition).getParams().get(childPosition).getValue().split(":");
                String value;
                // Value key rule: a value with more than three ':' parts is cut to ':' plus its
                // last two parts, e.g. "p:q:r:s" gives ":r:s", while "p:q:r" (three parts) is kept
                // whole.
                if (valueArray.length > 3) {
                    value = ":" + valueArray[valueArray.length - 2] +
                            ":" + valueArray[valueArray.length - 1];
                } else {
                    value = mData.get(parentPosition).getParams().get(childPosition).getValue();
                }

                List<String> selectedChecks;
                if (mSelectedCheck.containsKey(grouped)) {
                    selectedChecks = mSelectedCheck.get(grouped);
                    // The param's selected flag in the model, not the logged boolean, decides add
                    // or remove; with clear true it is whatever the model already holds.
                    if (selectedChecks.contains(value) && !mData.get(parentPosition).getParams().get(childPosition).isSelected()) {
                        selectedChecks.remove(value);
                    } else if (!selectedChecks.contains(value) && mData.get(parentPosition)
                            .getParams().get(childPosition).isSelected() && !clear) {
                        selectedChecks.add(value);
                    }

                    if (selectedChecks.isEmpty()) {
                        mSelectedCheck.remove(grouped);
                    } else {
                        if(!clear) {
                            mSelectedCheck.put(grouped, selectedChecks);
                        }
                    }

                } else {
                    if(!clear) {
                        if (mData.get(parentPosition).getParams().get(childPosition).isSelected()) {
                            selectedChecks = new ArrayList<>();
                            selectedChecks.add(value);
                            mSelectedCheck.put(grouped, selectedChecks);
                        }
                    }
                }
            }
        }

        mChangedData.clear();
    }

    /**
     * Builds the row for mData[position], inflated against the container for layout params but not
     * attached, since createDialog adds it. The adapter callbacks update the shared selection
     * state, and a header tap opens or closes this group and collapses the others.
     */
    private View createGroupData(final int position){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.list_refine_product, linearLayout, false);
        final LinearLayout mLinear = (LinearLayout)layout.findViewById(R.id.refine_list_item_container);
        final TextView mTitle = (TextView)layout.findViewById(R.id.refine_list_name);
        final RecyclerView grid = (RecyclerView)layout.findViewById(R.id.refine_details);
        final TextView mTotalTitle = (TextView)layout.findViewById(R.id.refine_list_total);
        final RefineCheckboxAdapter adapter = new RefineCheckboxAdapter(mContext, mData.get(position).getParams(), mData.get(position).isSingleChoice());
        adapter.setRefineCheckBoxListener(new RefineCheckboxAdapter.RefineCheckBoxListener() {
            @Override
            public void onCheckBoxClicked(String value, ParamsModel paramsModel, int positionChild) {
                // paramsModel.isSelected() is read here as the checkbox's new state.
                final String grouped = mData.get(position).getCategory();

                // For a single-choice group the category's list is dropped first, so afterwards it
                // holds at most the newly clicked value.
                if(mData.get(position).isSingleChoice()){
                    mSelectedCheck.remove(grouped);
                }
                // Logs the toggle by group and child index; a repeat click on the same child
                // overwrites the earlier state.
                if(mChangedData.containsKey(position)){
                    mChangedData.get(position).put(positionChild, paramsModel.isSelected());
                } else {
                    Map<Integer, Boolean> child = new HashMap<>();
                    child.put(positionChild, paramsModel.isSelected());
                    mChangedData.put(position, child);
                }

                if (mSelectedCheck.containsKey(grouped)) {
                    List<String> selectedChecks = mSelectedCheck.get(grouped);
                    if (mSelectedCheck.get(grouped).contains(value) && !paramsModel.isSelected()) {
                        mSelectedCheck.get(grouped).remove(value);
                    } else if (!mSelectedCheck.get(grouped).contains(value) && paramsModel.isSelected()) {
                        mSelectedCheck.get(grouped).add(value);
                    }

                    if (mSelectedCheck.get(grouped).isEmpty()) {
                        mSelectedCheck.remove(grouped);
                    } else {
                        if(paramsModel.isSelected()){
                            mSelectedCheck.put(grouped, selectedChecks);
                        }
                    }
                } else {
                    if (paramsModel.isSelected()) {
                        List<String> selectedChecks = new ArrayList<>();
                        selectedChecks.add(value);
                        mSelectedCheck.put(grouped, selectedChecks);
                    }
                }

                // The count label shows the size of this category's list, or hides when the
                // category has none.
                if (mSelectedCheck.containsKey(grouped)
                        && !mSelectedCheck.get(grouped).isEmpty()) {
                    mTotalTitle.setText(String.valueOf(mSelectedCheck.get(grouped).size()));
                    mTotalTitle.setVisibility(View.VISIBLE);
                } else {
                    mTotalTitle.setVisibility(View.GONE);
                }

                if(mListener != null){
                    mListener.onCheckClicked(paramsModel.isSelected(), paramsModel, grouped);
                }
            }

            @Override
            public void onCheckBocClickedByUser(ParamsModel paramsModel) {
                // Records the item for updateUIData's auto-expand and, in auto-apply mode, sends
                // the filter at once.
                latestClickedItem = paramsModel;
                if(isAutoApply()){
                    applyFilter();
                }
            }
        });

        // Two-column vertical grid for the group's checkboxes.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        final SpacesItemDecoration decoration = new SpacesItemDecoration(15);
        decoration.setVerticalSpace(20);
        grid.addItemDecoration(decoration);
        grid.setLayoutManager(manager);
        grid.setNestedScrollingEnabled(false);
        grid.setAdapter(adapter);
        mTitle.setText(mData.get(position).getCategory());

        // Header tap flips this group's grid and icon, collapses every other group, then re-syncs
        // visible checkboxes from the model.
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView gridView = (RecyclerView)layout.findViewById(R.id.refine_details);
                ImageView mPlus = (ImageView)layout.findViewById(R.id.plus_image);
                if (gridView.getVisibility() == View.GONE) {
                    gridView.setVisibility(View.VISIBLE);
                    mPlus.setImageResource(R.drawable.minus_black);
                } else {
                    gridView.setVisibility(View.GONE);
                    mPlus.setImageResource(R.drawable.plus_black);
                }

                // Relies on linearLayout child z being the row for mData[z].
                for(int z = 0; mData.size() > z; z++){
                    if(z != position){
                        LinearLayout parentLayout = (LinearLayout)linearLayout.getChildAt(z);
                            RecyclerView gridMore = (RecyclerView)parentLayout.findViewById(R.id.refine_details);
                        ImageView mPlusMore = (ImageView)parentLayout.findViewById(R.id.plus_image);
                            gridMore.setVisibility(View.GONE);
                            mPlusMore.setImageResource(R.drawable.plus_black);

                    }
                }

                for(int c = 0; mData.size() > c; c++){
                    // The local linearLayout shadows the field, so the field is reached through
                    // RefinePopup.this.
                    LinearLayout linearLayout = (LinearLayout)RefinePopup.this.linearLayout.getChildAt(c);
                    RecyclerView grid = (RecyclerView)linearLayout.findViewById(R.id.refine_details);


                    for(int n = 0; mData.get(c).getParams().size() > n; n++){
                        // getChildAt returns null past the children currently laid out, and
                        // instanceof is false for null, so those params are skipped here.
                        if(grid.getChildAt(n) instanceof LinearLayout){
                            CheckBox mCheck = (CheckBox)grid.getChildAt(n).findViewById(R.id.refine_checkbox);
                            mCheck.setChecked(mData.get(c).getParams().get(n).isSelected());
                        }
                    }

                }

            }
        });
        return layout;
    }

    /**
     * Does nothing if the dialog is already visible. The window size is applied after show(), then
     * updateUIData refreshes the rows, including the auto-expand for the last clicked item.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();

            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setAttributes(getLayoutParams());
            }
            updateUIData();
        }
    }

    /**
     * For each group it counts selected params, syncs the checkboxes of laid-out grid children,
     * and shows the count label when any is selected. If a group with a selection holds the last
     * clicked item's value (case-insensitive), that group's grid is flipped and all others are
     * collapsed. Each pass ends by passing the group's current params list from mData to the
     * adapter's setNewData.
     */
    public void updateUIData(){
        int totalCheck = 0;
        for(int a = 0; mData.size() > a; a++){
            RecyclerView grid = (RecyclerView)linearLayout.getChildAt(a).findViewById(R.id.refine_details);
            TextView mTotalTitle = (TextView)linearLayout.getChildAt(a)
                    .findViewById(R.id.refine_list_total);
            ImageView mPlus = (ImageView)linearLayout.getChildAt(a).findViewById(R.id.plus_image);
            // totalCheck is reset per group, so each label counts only its own params.
            totalCheck = 0;
            for(int z = 0; mData.get(a).getParams().size() > z; z++){
                if(mData.get(a).getParams().get(z).isSelected()){
                    totalCheck += 1;
                }

                if(grid.getChildAt(z) instanceof LinearLayout){
                    CheckBox mCheck = (CheckBox)grid.getChildAt(z).findViewById(R.id.refine_checkbox);
                    mCheck.setChecked(mData.get(a).getParams().get(z).isSelected());
                }
            }

            if (totalCheck > 0) {
                for(int d = 0; mData.get(a).getParams().size() > d; d++) {
                    // This flips rather than opens, so a group that is already expanded collapses.
                    if (latestClickedItem != null && mData.get(a).getParams().get(d).getValue().equalsIgnoreCase(latestClickedItem.getValue())) {
                        if (grid.getVisibility() == View.GONE) {
                            grid.setVisibility(View.VISIBLE);
                            mPlus.setImageResource(R.drawable.minus_black);
                        } else {
                            grid.setVisibility(View.GONE);
                            mPlus.setImageResource(R.drawable.plus_black);
                        }

                        String grouped = mData.get(a).getCategory();
                        for(int z = 0; mData.size() > z; z++){
                            if(z != a){
                                LinearLayout parentLayout = (LinearLayout)linearLayout.getChildAt(z);
                                RecyclerView gridMore = (RecyclerView)parentLayout.findViewById(R.id.refine_details);
                                ImageView mPlusMore = (ImageView)parentLayout.findViewById(R.id.plus_image);
                                gridMore.setVisibility(View.GONE);
                                mPlusMore.setImageResource(R.drawable.plus_black);

                            }
                        }
                        if (mSelectedCheck != null && mSelectedCheck.containsKey(grouped)
                                && !mSelectedCheck.get(grouped).isEmpty()) {
                            mTotalTitle.setText(String.valueOf(mSelectedCheck.get(grouped).size()));
                            mTotalTitle.setVisibility(View.VISIBLE);
                        } else {
                            mTotalTitle.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs after the block above, so for every group with a selection the label ends
                // up showing totalCheck, the model's count.
                mTotalTitle.setText(String.valueOf(totalCheck));
                mTotalTitle.setVisibility(View.VISIBLE);
            } else {
                mTotalTitle.setVisibility(View.GONE);
            }

            RefineCheckboxAdapter refineCheckboxAdapter = ((RefineCheckboxAdapter)grid.getAdapter());
            refineCheckboxAdapter.setNewData(mData.get(a).getParams());
        }
    }

    /**
     * Copies the window's current attributes, then sets full width and a height of screen height
     * minus REDUCED_HEIGHT in raw pixels; e.g. a display 1920 px tall gives 1720.
     */
    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;


        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (mDialog.getWindow() != null) {
            params.copyFrom(mDialog.getWindow().getAttributes());
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height - REDUCED_HEIGHT;


        return params;
    }

    /**
     * Dialog.dismiss triggers the dismiss listener set in createDialog, so onDismissDialog fires
     * here too, without the close icon's revert.
     */
    public void dismiss() {
        mDialog.dismiss();
    }


    /**
     * With no listener, Clear resets nothing and applyFilter only drops the backup.
     */
    public void setOnPopupDialogListener(RefinePopupDialogListener listener) {
        mListener = listener;
    }

    /**
     * Builds new FilterModel and ParamsModel objects so later edits to mData leave the snapshot
     * intact. Each param carries its label, selected state and value, each group its category, and
     * a null or empty params list becomes an empty list.
     */
    private void backupData() {
        mBackupData = new ArrayList<>();
        for(int a = 0; a < mData.size(); a++){
            FilterModel model = new FilterModel();
            FilterModel mModelData = mData.get(a);
            if(mModelData.getParams() != null && !mModelData.getParams().isEmpty()){
                List<ParamsModel> mParamsModel = new ArrayList<>();
                for(ParamsModel paramsModel: mModelData.getParams()){
                    ParamsModel mModel = new ParamsModel();
                    mModel.setLabel(paramsModel.getLabel());
                    mModel.setSelected(paramsModel.isSelected() ? "selected" : null);
                    mModel.setValue(paramsModel.getValue());
                    mParamsModel.add(mModel);
                }
                model.setParams(mParamsModel);
            } else {
                model.setParams(new ArrayList<ParamsModel>());
            }
            model.setCategory(mModelData.getCategory());
            mBackupData.add(model);
        }
    }

    /**
     * Recomputes mSelectedCheck from the selected flags in mData, using the same value-key rule as
     * applyChangedData and skipping duplicate keys within a category. It expects non-null params
     * lists, which backupData provides for restored data.
     */
    private void rebuildSelectedCheck() {
        mSelectedCheck.clear();
        for (FilterModel model : mData) {
            for (ParamsModel param : model.getParams()) {
                if (!param.isSelected()) {
                    continue;
                }
                String[] valueArray = param.getValue().split(":");
                String value = valueArray.length > 3 ? ":" + valueArray[valueArray.length - 2]
                        + ":" + valueArray[valueArray.length - 1] : param.getValue();
                List<String> list = mSelectedCheck.get(model.getCategory());
                if (list == null) {
                    list = new ArrayList<>();
                    mSelectedCheck.put(model.getCategory(), list);
                }
                if (!list.contains(value)) {
                    list.add(value);
                }
            }
        }
    }

    public boolean isAutoApply() {
        return autoApply;
    }

    /**
     * Read on each click, Clear and Apply, so it can be changed while the dialog is open.
     */
    public void setAutoApply(boolean autoApply) {
        this.autoApply = autoApply;
    }
}
