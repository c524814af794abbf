/*
 * Turns a program guide response into the fragment's guide list and starts loading products for
 * its first entry.
 */
package com.dorleza.ui.fragments.livetvhome

import unnamed.ProgramGuide
import unnamed.ProgramGuideBase

internal fun RecentlyOnAirNewFragment.addProgramGuideItems(
    programGuideBase: ProgramGuideBase
) {
    val mProgramGuideList: ArrayList<ProgramGuide> = arrayListOf()

    if (programGuideBase.programGuide.isNotEmpty()) {
        // The built entry goes first, so index 0 below selects it rather than the first guide
        // item. An empty guide skips selection but still passes an empty list on.
        mProgramGuideList.add(fetchShopAllProgramGuideItem(programGuideBase.programGuide[0]))
        mProgramGuideList.addAll(programGuideBase.programGuide)

        val currentSelectedItem = mProgramGuideList[0]

        roaPageAdapter?.currentSelectedPresenterShowTime = currentSelectedItem.title
        setDummyDataAndCallRoaProductListApi(currentSelectedItem, false, true)
    }

    addUpdateProgramGuideList(mProgramGuideList)
}
