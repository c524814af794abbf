package com.dorleza.ui.fragments.plp

import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.home.HomeResponseModel

/**
 * Applies home categories from the provided caching data to the fragment, and updates UI data
 * if a response is found.
 */
internal fun applyCachedHomeCategories(
    categoriesInformationData: HashMap<String, String>?,
    keyName: String,
    fragment: ProductListPageFragment
) {
    try {
        // A missing key still passes this check, since null is not "". Gson then returns null, so
        // no categories load.
        if (categoriesInformationData != null && categoriesInformationData.size > 0 && categoriesInformationData[keyName] != "") {
            val gson = Gson()
            // The field is overwritten on every parse, even with null.
            fragment.homeResponseModel = gson.fromJson(
                categoriesInformationData[keyName],
                HomeResponseModel::class.java
            )
            if (fragment.homeResponseModel != null) {
                fragment.loadHomeCategoryData()
            }
        }
    } catch (e: Exception) {
        // Unreadable cache entries are ignored.
    }

}
