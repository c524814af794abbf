package com.dorleza.repository.db;

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay;

/** The upcoming deals of the day reply: a status ("success") and the deals. */
public class UpcomingDealsOfTheDayResponse {
    public String status;
    public DealsOfTheDay data;
}
