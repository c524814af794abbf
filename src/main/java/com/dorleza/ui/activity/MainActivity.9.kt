package com.dorleza.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.authentication.RegisterFragment
import com.dorleza.ui.fragments.checkout.CheckOutFragment
import com.dorleza.ui.fragments.checkout.CheckOutOrderDoneFragment
import com.dorleza.ui.fragments.checkout.CheckOutWebviewFragment
import com.dorleza.ui.fragments.checkout.IOnBackPressed
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.livetvhome.RoaListFilterFragment
import com.dorleza.ui.fragments.pdp.ProductDetailFragment
import com.dorleza.ui.fragments.plp.ProductListPageFragment
import com.dorleza.ui.fragments.risingauction.pdp.RaisingAuctionProductDetailFragment
import com.dorleza.ui.fragments.risingauction.plp.DashboardRaisingAuctionListFragment
import com.dorleza.ui.fragments.shophome.DashboardShopFragment
import com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import java.util.Locale
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(),
    Observer,
    View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener,
    StaticPagesRedirectCallback {

    companion object {
        @JvmStatic
        var instance: MainActivity? = null
            get() = baseActivityinstance
    }

    private var doubleBackToExitPressedOnce = false
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var isFromPDP = false
    private var isFromPLP = false
    private var isFromRAPDP = false
    private var isFromShoppingBag = false
    private lateinit var navController: NavController
    private var raPDPList = ArrayList<String>()
    private var raPDPRemovedList = ArrayList<String>()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private var APP_UI_VERSION = "1"

    /**
     * On the home destination, back never pops and goes to the double-press exit instead.
     */
    override fun onBackPressed() {
        if (Navigation.findNavController(this, R.id.main_nav_host).currentDestination!!.id == R.id.homeFragment) {
            exitApp()
            return
        }
        val childfragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
        // The ROA filter slider only pops itself and returns before initToolBar, so the toolbar
        // and the isFrom flags stay as they were.
        val isFromROAFilterSlider = childfragment is RoaListFilterFragment
        if (isFromROAFilterSlider) {
            navController.popBackStack()
            return
        }
        initToolBar()
        // These flags only record which screen back was pressed on. Nothing here clears them.
        if (childfragment is ProductDetailFragment) {
            isFromPDP = true
        }
        val isProductListPage = childfragment is ProductListPageFragment
        if (isProductListPage) {
            isFromPLP = true
        }
        if (childfragment is ShoppingBagFragment) {
            isFromShoppingBag = true
        }
        // Leaving the rising auction PDP empties both RA PDP lists, so they start empty on the
        // next visit.
        if (childfragment is RaisingAuctionProductDetailFragment) {
            raPDPRemovedList.clear()
            raPDPList.clear()
            isFromRAPDP = true
        }
        if (childfragment is CheckOutOrderDoneFragment) {
            navController.navigateUp()
            activityBinding.mainAppbar.visibility = View.VISIBLE
            // When home is already the selected tab, navigate to it directly instead of selecting
            // the tab again.
            if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
            }
        } else if (childfragment is DashboardShopFragment || childfragment is LivetvHomeFragment || childfragment is DashboardRaisingAuctionListFragment) {
            activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
        } else if (isProductListPage && StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SALE_PAGE_VISIT, false, this) as Boolean) {
            if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
            }
        } else if (childfragment is CheckOutFragment) {
            // Any failure in logging the abandonment event is ignored, so back still works.
            try {
                firebaseAnalytic = FirebaseAnalytics.getInstance(this)
                FirebaseEvents.logCheckoutAbandonmentEvent(firebaseAnalytic, APP_UI_VERSION)
            } catch (e: Exception) {
            }
            // With TJC credit applied a second time, the screen is not popped here. The credit is
            // deleted through the view model while a progress dialog shows.
            if (!CheckOutFragment.isTJcCreditAPPliedSecondTime()) {
                CheckOutFragment.setBackPressed(false)
                navController.popBackStack()
                ViewUtil.hideKeyboard(this)
            } else {
                CheckOutFragment.setBackPressed(true)
                Constants.getInstance()
                    ?.showProgressDialog(this, resources.getString(R.string.progressmsg))
                CheckOutFragment.getCheckoutViewModel().deletetjcCreditNew(
                    (childfragment as CheckOutFragment?)!!.priceAdjustmentId, this,
                    childfragment.shippingPriceAdjustmentId
                )
                ViewUtil.hideKeyboard(this)
            }
        } else if (childfragment is CheckOutWebviewFragment) {
            // With no network, back does nothing on the checkout web view.
            if (Network.isNetworkAvailable(this)) {
                if (childfragment is IOnBackPressed) {
                    (childfragment as IOnBackPressed).onBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
        } else if (isProductListPage) {
            // Filter lists are cleared off the main thread before going back
            uiScope.launch(Dispatchers.IO) {
                StoreSharedPrefData.INSTANCE.clearFPCfilterlist()
                StoreSharedPrefData.INSTANCE.clearRAfilterlist()
                // Back runs only after both filter lists are cleared. It must run on Main, and
                // super@MainActivity is needed inside the lambda.
                withContext(Dispatchers.Main) {
                    super@MainActivity.onBackPressed()
                }
            }
        } else if (childfragment is LoginFragment
            && StoreSharedPrefData.INSTANCE.getPref(ApiUtils.GUESTPABTABS, false, null) as Boolean
        ) {
            // A guest who came from the PAB tabs leaves login and lands on the rising auction tab
            // at position "3". Two entries come off the stack first.
            val rROA = Bundle()
            rROA.putString("tabposition", "3")
            navController.popBackStack()
            navController.navigateUp()
            try {
                navController.navigate(R.id.raisingAuctionHomeTabFragment, rROA)
            } catch (e: IllegalArgumentException) {
                LogDebugUtils.logErrorStackTrace(e)
            }
        } else if (childfragment is LoginFragment) {
            // Login shown because of invalid credentials goes home instead of back to the screen
            // that opened it.
            if ((childfragment as LoginFragment?)!!.isShowDueToInvalidCreds) {
                if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                    navController.navigate(R.id.homeFragment)
                } else {
                    activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
                }
            } else {
                super.onBackPressed()
            }
        } else if (childfragment is RegisterFragment) {
            if ((childfragment as RegisterFragment?)!!.isShowDueToInvalidCreds) {
                if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                    navController.navigate(R.id.homeFragment)
                } else {
                    activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun exitApp() {
        // A second press within 2000 ms closes every activity in this task's affinity.
        if (doubleBackToExitPressedOnce) {
            finishAffinity()
        } else {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Press BACK again to Exit.", Toast.LENGTH_SHORT).show()
            // The flag is reset after 2000 ms, so a later single press only shows the toast again.
            Handler(Looper.getMainLooper()).postDelayed(
                { doubleBackToExitPressedOnce = false },
                2000
            ) // 2000ms delay for resetting the flag
        }
    }

    fun showCustomToastMessage(
        message: String,
        textcolor: Int,
        bgcolor: Int,
        icon: Int,
        con: Context?
    ) {
        val dialogView = layoutInflater.inflate(R.layout.custom_toast_message, null, false)
        val textView = dialogView.findViewById<TextView>(R.id.text_toast)
        val card_view = dialogView.findViewById<CardView>(R.id.cardview)
        val cardView = dialogView.findViewById<LinearLayout>(R.id.lin_customtoast)
        val imgToast = dialogView.findViewById<ImageView>(R.id.imgToast)
        cardView.setBackgroundColor(bgcolor)
        // The card border colour is picked by matching the background against known toast colours.
        // Any other background leaves the card's own colour.
        if (bgcolor == ContextCompat.getColor(applicationContext, R.color.all_toast_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.all_toast_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(applicationContext, R.color.like_list_remove_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.all_toastfailure_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(applicationContext, R.color.like_list_added_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.like_list_added_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(applicationContext, R.color.empty_shopping_bag_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.empty_shopping_bag_bg_border
                )
            )
        }
        textView.setTextColor(textcolor)
        imgToast.setImageResource(icon)
        textView.text = message
        val toast = Toast(con)
        // The toast sits at the bottom, offset 10 px horizontally and 150 px up.
        toast.setGravity(Gravity.BOTTOM, 10, 150)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = dialogView
        toast.show()
    }

    private lateinit var customDialog: AlertDialog
    private fun showCustomAlert() {
        val inflater = layoutInflater

        val dialogLayout = inflater.inflate(R.layout.custom_alert_voicesearach, null)


        val builder =
            AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert).setView(
                dialogLayout
            )
        // customDialog must be assigned before the recognizer starts, because the listener
        // dismisses it when speech ends.
        customDialog = builder.show()


        val imageMic = dialogLayout.findViewById<ImageView>(R.id.mic)
        Glide.with(this).load(R.raw.voice_rec).into(imageMic)
        val iv_closealert = dialogLayout.findViewById<ImageView>(R.id.iv_closealert)
        iv_closealert.setOnClickListener {
            customDialog.dismiss()
        }
        // Listening starts straight away, with the dialog as the only visible sign.
        displaySpeechRecognizer()
    }

    private fun displaySpeechRecognizer() {
        // A new recognizer is created on every call.
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        //This listens to the speech
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {
                //This closes the custom dialog when you are done speaking
                customDialog.dismiss()
            }

            // On error the dialog is not dismissed. It stays until the close icon is tapped.
            override fun onError(error: Int) {}

            override fun onResults(results: Bundle) {

                //This displays speech to text
                val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Only the first result is used. SpeechRecognizer orders results by confidence.
                matches?.let {
                    // Both search fields get the same text, so either toolbar layout shows the
                    // query.
                    activityBinding.toolbarMain.searchEt.setText(matches[0])
                    activityBinding.toolbarMain.searchEtSearch.setText(matches[0])
                    // The search runs 1000 ms after the text is set.
                    Handler(Looper.getMainLooper()).postDelayed({
                        screendirectToSearchResult()
                    }, 1000)
                }

            }

            override fun onPartialResults(partialResults: Bundle) {}

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        speechRecognizer.startListening(speechRecognizerIntent)
    }
}
