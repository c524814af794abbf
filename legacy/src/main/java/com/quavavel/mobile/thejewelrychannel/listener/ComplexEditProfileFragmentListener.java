/*
 * Callbacks from the profile-editing fragment, one for each edited field plus one for the save
 * button.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quavavel.mobile.thejewelrychannel.fragment.ComplexEditProfileFragment;

public interface ComplexEditProfileFragmentListener {
    /**
     * Each callback passes only the fragment and not the new value, so an implementer reads the
     * field's current contents back from that fragment.
     */
    void onPersonalNameChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onGenderChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onBirthYearChanged(ComplexEditProfileFragment complexEditProfileFragment);
    /**
     * Birth year, month and day arrive as three separate events.
     */
    void onBirthMonthChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onBirthDayChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onFirstNameChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onLastNameChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onMobileTelephoneChanged(ComplexEditProfileFragment complexEditProfileFragment);
    void onSaveButtonClicked(ComplexEditProfileFragment complexEditProfileFragment);

}
