/*
 * A single callback fired by the custom set-password fragment's button, passing the fragment and
 * the password form model.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.SetPasswordModel;
import com.quavavel.mobile.thejewelrychannel.fragment.CustomSetPasswordFragment;

public interface SetPasswordFragmentListener {
    void onSetPasswordButtonClicked(CustomSetPasswordFragment customSetPasswordFragment, SetPasswordModel setPasswordModel);
}
