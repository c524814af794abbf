/*
 * Turns an incoming link into a page request for the app. onCreate takes the link's path, drops
 * any '?' suffix, and matches it case-insensitively against the list, details and watch TV paths,
 * each accepted under both the android and app prefixes. It picks a page type and an optional
 * parameter. goToApp then targets MainActivity when the app reports itself visible, or
 * SplashScreenActivity otherwise. It adds the type and parameter as extras, starts that screen and
 * finishes this one.
 */
package com.dorleza.ui.activity

import android.content.Intent
import android.os.Bundle
import com.dorleza.utils.Constants
import com.dorleza.utils.notification.MultiDexApplication
import com.garviro.tryon.BaseActivity

class DeepLinkingActivity : BaseActivity() {

    val DEEP_LINKING_PLP_PATH = "/android/list"
    val DEEP_LINKING_PDP_PATH = "/android/details"
    val DEEP_LINKING_WATCH_TV_PATH = "/android/watchtv"

    val DEEP_LINKING_PLP_PATH_APP = "/app/list"
    val DEEP_LINKING_PDP_PATH_APP = "/app/details"
    val DEEP_LINKING_WATCH_TV_PATH_APP = "/app/watchtv"

    val PDP_URL_PARAMS_KEY = "product"

    // Page types: 0 dashboard, 1 product list, 2 product details, 3 watch TV, 4 search result
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appLinkIntent = intent
        // Needs the launching intent to carry a URI with a path, because the !! calls throw
        // otherwise.
        val appLinkData = appLinkIntent.data!!
        // Strip anything from '?' onwards if it ended up in the path
        val path = if (appLinkData.path!!.contains("?")) {
            // For example, "/app/list?x=1" becomes "/app/list" before matching.
            appLinkData.path!!.substring(0, appLinkData.path!!.indexOf('?'))
        } else {
            appLinkData.path!!
        }

        if (path.equals(DEEP_LINKING_PLP_PATH, ignoreCase = true) || path.equals(
                DEEP_LINKING_PLP_PATH_APP, ignoreCase = true
            )
        ) {
            var encodedQueryParams = appLinkData.encodedQuery

            // The search parameter wins over the rest of the query. "/app/list?search=shoes&cat=2"
            // opens type 4 with "shoes", while "/app/list?cat=2" opens type 1 with the raw encoded
            // "cat=2".
            val searchResult = appLinkData.getQueryParameter("search")
            if (searchResult != null) {
                goToApp(4, searchResult)
            } else if (encodedQueryParams != null) {
                goToApp(1, encodedQueryParams)
            }
        } else if (path.equals(DEEP_LINKING_PDP_PATH, ignoreCase = true) || path.equals(
                DEEP_LINKING_PDP_PATH_APP, ignoreCase = true
            )
        ) {
            var id = appLinkData.getQueryParameter(PDP_URL_PARAMS_KEY)
            if (id != null) {
                goToApp(2, id)
            }
        } else if (path.equals(DEEP_LINKING_WATCH_TV_PATH, ignoreCase = true) || path.equals(
                DEEP_LINKING_WATCH_TV_PATH_APP, ignoreCase = true
            )
        ) {
            goToApp(3, null)
        } else {
            // Any unrecognised path falls back to the dashboard.
            goToApp(0, null)
        }
    }

    fun goToApp(type: Int, category: String?) {
        // When the app is visible, the flags clear the existing task so MainActivity starts fresh
        // with the extras. Otherwise the splash screen receives them instead.
        val intent: Intent = if (MultiDexApplication.isActivityVisible()) {
            Intent(this, MainActivity::class.java)
                .apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                }
        } else {
            Intent(this, SplashScreenActivity::class.java)
        }

        // Types 1, 2 and 4 pass the parameter along, type 3 sends only its type, and any other
        // value is sent as 0.
        when (type) {
            1 -> {
                intent.putExtra(
                    Constants.EXTRA_DEEP_LINKING_PAGE_TYPE,
                    1
                )
                intent.putExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS, category)
            }

            2 -> {
                intent.putExtra(
                    Constants.EXTRA_DEEP_LINKING_PAGE_TYPE,
                    2
                )
                intent.putExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS, category)
            }

            3 -> {
                intent.putExtra(
                    Constants.EXTRA_DEEP_LINKING_PAGE_TYPE,
                    3
                )
            }

            4 -> {
                intent.putExtra(
                    Constants.EXTRA_DEEP_LINKING_PAGE_TYPE,
                    4
                )
                intent.putExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS, category)
            }


            else -> {
                intent.putExtra(
                    Constants.EXTRA_DEEP_LINKING_PAGE_TYPE,
                    0
                )
            }
        }

        startActivity(intent)
        // Finishing removes this routing screen from the back stack.
        finish()
    }

    fun isBottomTabMenuEnable(): Boolean = false

}
