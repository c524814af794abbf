/*
 * Edits four contact-channel preferences (email, mail, SMS, phone) with switches mirrored into a
 * MyPreferencesModel. initializeUI looks up the switches and creates the model; the change
 * listeners from bindEvents write each switch's new state into the model, and the setViaXxx
 * methods set both switch and model so either path leaves them matching. The save button only
 * notifies an optional listener, passing the fragment, from which getMyPreferencesModel returns
 * the collected values.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.MyPreferencesListener;
import com.quarinix.mobile.ecommercereferenceapp.model.MyPreferencesModel;

public class MyPreferencesFragment extends BaseFragment {

    private SwitchCompat viaEmailCheckBox;
    private SwitchCompat viaMailCheckBox;
    private SwitchCompat viaSMSCheckBox;
    private SwitchCompat viaPhoneCheckBox;
    private Button saveButton;
    /**
     * Listeners read this field at each change, so after setMyPreferencesModel later changes go
     * into the new model; the swap itself does not update the switches.
     */
    private MyPreferencesModel myPreferencesModel;
    private MyPreferencesListener listener;

    @Override
    protected void initializeUI(View view) {
        viaEmailCheckBox = (SwitchCompat) view.findViewById(R.id.via_email);
        viaMailCheckBox = (SwitchCompat) view.findViewById(R.id.via_mail);
        viaSMSCheckBox = (SwitchCompat) view.findViewById(R.id.via_sms);
        viaPhoneCheckBox = (SwitchCompat) view.findViewById(R.id.via_phone);
        saveButton = (Button) view.findViewById(R.id.save_my_preferences_button);
        // Created after the lookups, anew on each initializeUI, so earlier values are discarded.
        myPreferencesModel = new MyPreferencesModel();
    }

    @Override
    protected void bindEvents() {
        // With no listener set, tapping save does nothing.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onSaveButtonClicked(MyPreferencesFragment.this);
                }
            }
        });
        // Called on user taps and on setChecked calls that change the state.
        viaEmailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                myPreferencesModel.setByEmail(checked);
            }
        });
        viaMailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                myPreferencesModel.setByMail(checked);
            }
        });
        viaSMSCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                myPreferencesModel.setBySMS(checked);
            }
        });
        viaPhoneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                myPreferencesModel.setByPhone(checked);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_preferences;
    }

    public void setListener(MyPreferencesListener listener) {
        this. listener = listener;
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException. setChecked fires the listener
     * only when the state changes; the explicit model write covers an unchanged state, keeping the
     * model equal to the switch.
     */
    public void setViaEmailCheckBox(Boolean checked){
        viaEmailCheckBox.setChecked(checked);
        this.myPreferencesModel.setByEmail(checked);
    }

    public void setViaMailCheckBox(Boolean checked){
        viaMailCheckBox.setChecked(checked);
        this.myPreferencesModel.setByMail(checked);
    }

    public void setViaSMSCheckBox(Boolean checked){
        viaSMSCheckBox.setChecked(checked);
        this.myPreferencesModel.setBySMS(checked);
    }

    public void setViaPhoneCheckBox(Boolean checked){
        viaPhoneCheckBox.setChecked(checked);
        this.myPreferencesModel.setByPhone(checked);
    }

    /**
     * Returns the switch itself so callers can read or restyle it; null before initializeUI.
     */
    public SwitchCompat getViaEmailCheckBox() {
        return viaEmailCheckBox;
    }

    public SwitchCompat getViaMailCheckBox() {
        return viaMailCheckBox;
    }

    public SwitchCompat getViaSMSCheckBox() {
        return viaSMSCheckBox;
    }

    public SwitchCompat getViaPhoneCheckBox() {
        return viaPhoneCheckBox;
    }

    /**
     * Holds the four channel flags as last set by a switch change or a setViaXxx call.
     */
    public MyPreferencesModel getMyPreferencesModel() {
        return myPreferencesModel;
    }

    public void setMyPreferencesModel(MyPreferencesModel myPreferencesModel) {
        this.myPreferencesModel = myPreferencesModel;
    }

    /**
     * Applies one drawable resource id to the track of the four channel switches; needs
     * initializeUI to have run.
     */
    public void changeToggleTrackDrawable(int trackDrawable){
        viaEmailCheckBox.setTrackResource(trackDrawable);
        viaMailCheckBox.setTrackResource(trackDrawable);
        viaSMSCheckBox.setTrackResource(trackDrawable);
        viaPhoneCheckBox.setTrackResource(trackDrawable);
    }

    /**
     * Same four switches as changeToggleTrackDrawable, setting the thumb instead of the track.
     */
    public void changeToggleThumbDrawable(int thumbDrawable){
        viaEmailCheckBox.setThumbResource(thumbDrawable);
        viaMailCheckBox.setThumbResource(thumbDrawable);
        viaSMSCheckBox.setThumbResource(thumbDrawable);
        viaPhoneCheckBox.setThumbResource(thumbDrawable);
    }
}
