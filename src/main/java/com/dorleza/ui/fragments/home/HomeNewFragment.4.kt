package com.dorleza.ui.fragments.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.responseModel.home.FirebaseConfigurationSettings
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HomePageContentSlotCarouselBannerAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotTrustPilotAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter
import com.dorleza.ui.adapter.home.HomePageDataAdapter
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.home.ProductSliderExploreCollectionAdapter
import com.dorleza.ui.adapter.home.ProductTextCategoryAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewContentSlotHeading
import com.dorleza.ui.customview.CustomViewContentSlotItemsInBag
import com.dorleza.ui.customview.CustomViewContentSlotLiveTv
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CustomAppUpdateAlertDialog
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class HomeNewFragment : BaseFragment(), Observer,
                        HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
                        HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
                        CustomViewContentSlotLiveTv.LiveTvClickListener,
                        HomePageProductSliderBigAdapter.ProductSliderClickListener,
                        ProductTextCategoryAdapter.ProductCategoryItemClickListener,
                        ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
                        CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
                        CustomViewContentSlotHeading.HeadingItemClickListener,
                        StaticPagesCallback,
                        HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
                        HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
                        BaseCustomView.BaseCallbackListener {

    /**
     * Parent job for this fragment's coroutines, cancelled in onDestroy.
     */
    private val job: CompletableJob = Job()

    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var homePageAdapter: HomePageDataAdapter? = null
    private var _binding: FragmentHomeBinding? = null
    /**
     * Set to true in updateAuctionData once live TV data has been placed in the list.
     */
    private var isPlayerDataLoadedToUI = false

    private fun fetchConfigurationSetting() {
        LogDebugUtils.logDebug("FireAuth", "Start to fetch configurations")
        val database = FirebaseDatabase.getInstance()
        val tableName = database.getReference("Configure Settings")

        // This listener fires once with the current value and again on every change to "Configure
        // Settings", so the keys are re-saved on each update.
        tableName.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    // Returns null when the node is absent or empty, which takes the logging
                    // branch below.
                    val mFirebaseConfigurationSettings = snapshot.getValue(FirebaseConfigurationSettings::class.java)
                    if (mFirebaseConfigurationSettings != null) {

                        // Each key is saved in its own try block, so a failure on one key, such as
                        // requireContext throwing after detach, does not skip the others. The
                        // String check also skips keys that are null.
                        try {
                            mFirebaseConfigurationSettings.keys?.let { firebaseConfigurationSettingsKeys ->
                                if (firebaseConfigurationSettingsKeys.data8Key is String) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CONFIG_KEY_DATA8_KEY,
                                        mFirebaseConfigurationSettings.keys?.data8Key,
                                        requireContext())
                                }
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            mFirebaseConfigurationSettings.keys?.let { firebaseConfigurationSettingsKeys ->
                                if (firebaseConfigurationSettingsKeys.yotpoKeys is String) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CONFIG_KEY_YOTPO_KEY,
                                        mFirebaseConfigurationSettings.keys?.yotpoKeys,
                                        requireContext())
                                }
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            mFirebaseConfigurationSettings.keys?.let { firebaseConfigurationSettingsKeys ->
                                if (firebaseConfigurationSettingsKeys.yotpoUToken is String) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CONFIG_KEY_YOTPO_UTOKEN,
                                        mFirebaseConfigurationSettings.keys?.yotpoUToken,
                                        requireContext())
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        LogDebugUtils.logDebug("FireAuth",
                            "Getting configuration null ")
                    }
                } catch (e: Exception) {
                }
            }

            override fun onCancelled(error: DatabaseError) {
                LogDebugUtils.logDebug("FireAuth",
                    "Getting configuration failed ")
            }
        })
    }

    /**
     * firebase user authentication and fetch data
     */
    private fun startFirebaseAuthAndFetchData() {
        LogDebugUtils.logDebug("FireAuth",
            "staring to firebase auth")
        // A signed-in user skips sign-in and goes straight to the database reads.
        if (FirebaseAuth.getInstance().currentUser != null) {
            LogDebugUtils.logDebug("FireAuth",
                "Already firebase authenticated")
            fetchFirebaseDatabaseData()
        } else {
            LogDebugUtils.logDebug("FireAuth",
                "Already firebase not authenticated")
            firebaseUserAuthentication()
        }
    }

    /**
     * firebase user authentication and fetch data
     */
    private fun firebaseUserAuthentication() {
        val mAuth = FirebaseAuth.getInstance()

        // When nothing is stored under the key, the built-in encrypted default is decrypted
        // instead. firebaseAnalytic must be initialised before this runs, or the lateinit access
        // throws.
        val mFirebaseAuthUserName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FIREBASE_AUTH_USER_NAME,
            "dYdtFgVneh4xx4UvtH/BNmg8vjDyoAg1av151l4cIVq2XhL2EfwSQohGV4GK1M3h", context) as String
        val firebaseUserNameString = CryptLib.decryptCipherTextWithRandomIV(mFirebaseAuthUserName, firebaseAnalytic)

        val mFirebaseAuthPassword = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FIREBASE_AUTH_PASSWORD,
            "wtFauAJFL4y9JttcHtKGch0h0DITve4X3kv7JodgdbTDofFABRMLL1g8nR+TVZAl", context) as String
        val firebaseAuthPasswordString = CryptLib.decryptCipherTextWithRandomIV(mFirebaseAuthPassword, firebaseAnalytic)

        LogDebugUtils.logDebug("FireAuth",
            "Auth start with $firebaseUserNameString")

        // With Play Services Tasks, a failed sign-in reaches both the complete listener
        // (isSuccessful false) and the failure listener. So one failure uploads two log entries.
        mAuth.signInWithEmailAndPassword(firebaseUserNameString, firebaseAuthPasswordString)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogDebugUtils.logDebug("FireAuth",
                        "User authenticated successfully")
                    fetchFirebaseDatabaseData()
                } else {
                    val jsonObjectRequestObject = JsonObject()
                    jsonObjectRequestObject.addProperty("LOGS_PRIORITY_TYPE",
                        "NEED_TO_CHECK_AS_SUSPECTED_LOGS")
                    jsonObjectRequestObject.addProperty("steps",
                        "Firebase auth response failed with $firebaseUserNameString")
                    uploadUserFullJoruneyLogs(jsonObjectRequestObject)

                    LogDebugUtils.logDebug("FireAuth",
                        "User failure to authenticated")
                }
            }.addOnFailureListener {
                val jsonObjectRequestObject = JsonObject()
                jsonObjectRequestObject.addProperty("LOGS_PRIORITY_TYPE",
                    "NEED_TO_CHECK_AS_SUSPECTED_LOGS")
                jsonObjectRequestObject.addProperty("steps",
                    "Firebase auth onFailureReceived with $firebaseUserNameString")
                uploadUserFullJoruneyLogs(jsonObjectRequestObject)

                LogDebugUtils.logDebug("FireAuth",
                    "User failure to authenticated")
            }
    }

    /**
     * firebase database data get/read
     */
    private fun fetchFirebaseDatabaseData() {
        LogDebugUtils.logDebug("FireAuth",
            "Starting to Firebase Database")

        if (activity != null) {
            // The flag is cleared before subscribing, so the warning-popup listener is added once
            // until something sets the flag again.
            if ((activity as MainActivity).isFirebasePopupShow) {
                (activity as MainActivity).isFirebasePopupShow = false
                firebasePopupUpdate()
            }
        }
        // Both reads start only after authentication has succeeded or was already in place.
        forceUpdate()
        fetchConfigurationSetting()
    }

    private fun forceUpdate() {
        LogDebugUtils.logDebug("FireAuth",
            "Starting to Firebase App update popup MobileVersion")
        val database = FirebaseDatabase.getInstance()
        val versionCheck = database.getReference("MobileVersion")
        // This listener stays registered, so every later change to MobileVersion/Android runs the
        // check again and can show the dialog again.
        versionCheck.child("Android").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                LogDebugUtils.logDebug("userAuthenFir",
                    "forceUpdate")
                val Version = dataSnapshot.child("Version").value
                val MustUpdate = dataSnapshot.child("MustUpdate").value
                // version code of this build
                val currentVersion = 44492

                val intVersion = Version.toString().toInt()
                val stringMustUpdate = MustUpdate.toString()

                // The update dialog appears only when the remote Version is higher than this
                // build's code. For example, a remote 44500 against 44492 shows it, and 44492 does
                // not. The context check stops the dialog from opening after the fragment has
                // detached.
                if (currentVersion < intVersion && this@HomeNewFragment.context != null) {
                    showAppUpdateVersionNew(stringMustUpdate)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    private fun firebasePopupUpdate() {
        LogDebugUtils.logDebug("FireAuth",
            "Starting to Firebase App warning popup MobileWarningPopup")

        val database = FirebaseDatabase.getInstance()
        val versionCheck = database.getReference("MobileWarningPopup")
        versionCheck.child("HomePage").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val PopUpShow = dataSnapshot.child("PopUpShow").value
                val Title = dataSnapshot.child("Title").value
                val Message = dataSnapshot.child("Message").value
                val ButtonTxt = dataSnapshot.child("ButtonTxt").value

                val stringPopUpShow = PopUpShow.toString()
                val stringTitle = Title.toString()
                val stringMessage = Message.toString()
                val stringButtonTxt = ButtonTxt.toString()


                // The value is compared as text, so a boolean true and the string "true" both show
                // the popup. A missing node gives "null" and hides it.
                if (stringPopUpShow == "true" && this@HomeNewFragment.context != null) {

                    Constants.getInstance()
                        ?.showAlertFirebasePopupDialog(activity as Context,
                            stringTitle,
                            stringMessage,
                            stringButtonTxt)
                }

                // The cast throws when the fragment is detached and activity is null. The catch
                // absorbs that and leaves the debug flag unchanged.
                try {
                    val canShowAppIpdate = dataSnapshot.child("canShowAppUpdatePopupInDebugMode").value
                    (activity as MainActivity).canShowAppUpdatePopupInDebugMode = canShowAppIpdate == "true"
                } catch (exception: Exception) {

                }


            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    //-------------------------Update Version Popup
    private fun showAppUpdateVersionNew(manditory: String) {
        // The dialog is dismissible unless MustUpdate reads exactly "true". An absent value
        // becomes "null" and leaves it dismissible.
        val bCancel: Boolean = !manditory.equals("true")

        CustomAppUpdateAlertDialog.showAlertDialog(
            requireContext(),
            bCancel,
            object : CustomAppUpdateAlertDialog.DialogClickListener {
                override fun dialogNoBtnClicked(value: String) {
                }

                // The Play Store app URI is tried first. ActivityNotFoundException means no app
                // can handle it, so the web URL is tried next. If that also fails, the click does
                // nothing.
                override fun dialogOkBtnClicked(value: String) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.quavavel.mobile.thejewelrychannel")))
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.quavavel.mobile.thejewelrychannel")))
                        } catch (e: Exception) {

                        }
                    }
                }
            })
    }

    /**
     * end Force update popup related method
     */


    override fun onPause() {
        // Timers and the live player are stopped while the screen is hidden. The scroll position
        // is saved first, while binding is still valid.
        super.onPause()
        saveScrollState()
        homePageAdapter?.startStopBannerTimer(false)
        homePageAdapter?.startStopDealsOfDayTimer(false)
        homePageAdapter?.startStopLiveTvPlayer(false)
        startStopCarouselBanner(true)
        homePageAdapter?.saveInnerRecyclerviewItemsState()
    }

    /**
     * save current scroll state of the recyclerview
     */
    private fun saveScrollState() {
        // The position is the first visible row. The offset is that row's top minus the list's top
        // padding. For example, a row top of -120 with padding 0 stores -120, and restoring puts
        // the row 120px above the edge. With no children, the offset is 0.
        val currentPosition =
            (binding.rvHomeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val currentOffset = binding.rvHomeList.getChildAt(0)?.let { it.top - binding.rvHomeList.paddingTop } ?: 0
        (activity as MainActivity).homescreenRecyclerviewState =
            MainActivity.RecyclerviewScrollState(currentPosition, currentOffset)
    }

    /**
     * restore the previous scroll state of the recyclerview
     */
    private fun restoreScrollState() {
        (activity as MainActivity).homescreenRecyclerviewState?.let { state ->
            (binding.rvHomeList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(state.outerPosition,
                state.outerOffset)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling job stops any coroutine started under it once the fragment is gone.
        job.cancel()
        // After this, scrollToUpperPosition becomes a no-op through its safe calls.
        _binding = null
    }


    fun scrollToUpperPosition() {
        try {
            _binding?.rvHomeList?.smoothScrollToPosition(0)
        } catch (exception: Exception) {
        }
    }

    fun updateAuctionData() {
        // Skips the update when the fragment is not attached, because the adapter calls need a
        // live activity.
        if (activity != null && isAdded) {
            setLiveTvResponseToAdapter()
            setItemsToView(HomeDataType.LIVE_TV,
                HomeListItem(HomeDataType.LIVE_TV))
            // Set after the live TV item has been pushed to the list.
            isPlayerDataLoadedToUI = true
        }
    }

}
