/*
 * Shows refinement options as styled checkboxes and reports each checked change to a listener as a
 * key, a small selection model and the row position. Each user tap is also reported separately,
 * with the row's own model. In single-choice mode the adapter remembers the last checked box and
 * its row, so checking another box unchecks the old one and clears its selected flag in the data.
 * Rows find their data through the position kept in each checkbox's tag, which is read when an
 * event arrives rather than when the row was bound.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;

import java.util.List;

public class RefineCheckboxAdapter extends RecyclerView.Adapter<RefineCheckboxAdapter.RefineViewHolder> {

    private List<ParamsModel> mData;
    private RefineCheckBoxListener refineCheckBoxListener;
    private Context mContext;
    /**
     * The box and row of the current single choice; the box can be null while the row index keeps
     * its last value.
     */
    private CheckBox lastChecked = null;
    private int lastCheckedPos = 0;

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    private boolean singleChoice;


    public RefineCheckboxAdapter(Context context, List<ParamsModel> data, boolean singleChoice) {
        mContext = context;
        mData = data;
        setSingleChoice(singleChoice);
    }


    @Override
    public RefineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View v = mInflater.inflate(R.layout.refine_checkbox, parent, false);
        return new RefineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RefineViewHolder holder, final int position) {
        final ParamsModel paramsModel = mData.get(position);
        String label = paramsModel.getLabel();
        // Labels get a space before each bracket and each word capitalized, e.g. "red(12)" becomes
        // "Red (12) " with a trailing space.
        label = label.replace("(", " (");
        label = stringCapitalize(label);

        holder.checkBox.setButtonDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.checkbox_selector, null));
        // A recycled box still has the listener of the row it showed before. It is dropped so that
        // showing this row's state reports no change, and is set again below.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setTag(position);
        holder.checkBox.setText(label);
        holder.checkBox.setChecked((paramsModel.isSelected()));
        // In single-choice mode a row the data has selected already is the choice that a new
        // check clears.
        if (isSingleChoice() && paramsModel.isSelected()) {
            lastChecked = holder.checkBox;
            lastCheckedPos = position;
        }

        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int rowPosition = (int) buttonView.getTag();
                if (isSingleChoice()) {
                    if (holder.checkBox.isChecked()) {
                        if (lastChecked != null) {
                            // The box may have been recycled for another row since; only a box
                            // that still shows the last choice is unchecked, while the choice
                            // itself is cleared either way.
                            if ((int) lastChecked.getTag() == lastCheckedPos) {
                                // Unchecking fires that box's own change listener, which reports
                                // the option as unselected and sets lastChecked to null before
                                // this listener replaces it.
                                lastChecked.setChecked(false);
                            }
                            mData.get(lastCheckedPos).setSelected(null);
                        }
                        lastChecked = holder.checkBox;
                        // rowPosition comes from the tag, so the remembered row is the one this
                        // box shows now.
                        lastCheckedPos = rowPosition;
                    } else {
                        lastChecked = null;
                    }
                }

                ParamsModel aParam = mData.get(rowPosition);
                // Carries only the option's value, which is also used as its label, and "selected"
                // or null as the flag.
                ParamsModel selectionParam = new ParamsModel();
                selectionParam.setValue(aParam.getValue());
                selectionParam.setLabel(aParam.getValue());
                selectionParam.setSelected(isChecked ? "selected" : null);

                if (null != refineCheckBoxListener) {
                    String refineKey = aParam.getValue();
                    // Values with more than three colon-separated parts are cut to their last two,
                    // e.g. "a:b:c:d" gives ":c:d", while ":x:y" splits into three parts and is
                    // kept whole.
                    String[] excludeSlug = refineKey.split(":");
                    if (excludeSlug.length > 3) {
                        refineKey = ":" + excludeSlug[excludeSlug.length - 2] + ":" + excludeSlug[excludeSlug.length - 1];
                    } else {
                        refineKey = aParam.getValue();
                    }
                    refineCheckBoxListener.onCheckBoxClicked(refineKey, selectionParam, rowPosition);
                }
            }
        });

        // A tap toggles the box first, which fires the change listener above, and then fires this
        // one; setChecked calls from code fire only the change listener.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rowPosition = (int) v.getTag();
                ParamsModel aParam = mData.get(rowPosition);
                refineCheckBoxListener.onCheckBocClickedByUser(aParam);
            }
        });
    }

    public interface RefineCheckBoxListener {
        void onCheckBoxClicked(String s, ParamsModel refineSelectionValues, int position);

        void onCheckBocClickedByUser(ParamsModel aParam);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class RefineViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        RefineViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.refine_checkbox);
        }
    }

    public void setRefineCheckBoxListener(RefineCheckBoxListener mRefineCheckBoxListener) {
        refineCheckBoxListener = mRefineCheckBoxListener;
    }

    public void setNewData(List<ParamsModel> data) {
        // Replaces the list and rebinds every row; lastChecked and lastCheckedPos keep their
        // values.
        mData = data;
        notifyDataSetChanged();
    }

    public String stringCapitalize(String string) {
        // Empty parts from repeated spaces are skipped, and every kept word is followed by one
        // space, so the result ends with a space unless no word is kept.
        String[] parts = string.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part.length() > 0)
                sb.append(part.substring(0, 1).toUpperCase() + part.substring(1) + " ");
        }
        return sb.toString();
    }
}
