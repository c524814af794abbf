/*
 * A single callback from the update-password page's button. It reuses the set-password listener's
 * method name and SetPasswordModel payload.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.SetPasswordModel;
import com.quavavel.mobile.thejewelrychannel.fragment.UpdatePasswordPageFragment;

public interface UpdatePasswordFragmentListener {
    void onSetPasswordButtonClicked(UpdatePasswordPageFragment updatePasswordPageFragment, SetPasswordModel setPasswordModel);

}
