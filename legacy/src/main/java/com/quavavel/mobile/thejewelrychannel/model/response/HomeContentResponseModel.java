/*
 * Gathers three home screen sections, daily deals, offers and popular items, each as its own
 * information model over the CommonResponseModel fields. Each setter names its parameter after its
 * section but stores the value in the shorter field. Each section stays null until it is set.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Home content response
 */
public class HomeContentResponseModel extends CommonResponseModel {
    // Daily Deals
    private HomeDailyDealsInformationModel dailyDeals;

    /**
     * Written by setOffers, whose parameter is named offersInformation, and read back by
     * getOffers.
     */
    private HomeOffersInformationModel offers;

    /**
     * Written by setPopular and read back by getPopular, and null until set.
     */
    private HomePopularInformationModel popular;

    public HomeOffersInformationModel getOffers() {
        return offers;
    }

    public void setOffers(HomeOffersInformationModel offersInformation) {
        this.offers = offersInformation;
    }

    public HomePopularInformationModel getPopular() {
        return popular;
    }

    public void setPopular(HomePopularInformationModel popularInformation) {
        this.popular = popularInformation;
    }

    public HomeDailyDealsInformationModel getDailyDeals() {
        return dailyDeals;
    }

    public void setDailyDeals(HomeDailyDealsInformationModel dailyDealsInformation) {
        this.dailyDeals = dailyDealsInformation;
    }
}
