/*
 * A single callback that receives the ShareProductFragment when a share action happens.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ShareProductFragment;

public interface ShareFragmentListener {
    void onShareProduct(ShareProductFragment shareProductFragment);
}
