package com.dorleza.repository.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import retrofit2.Response;

/** A cached reply of the upcoming deals of the day, kept as the HTTP reply it came in. */
@Entity(tableName = "home_page_upcoming_deals")
public class HomePageUpComingEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    public Response<UpcomingDealsOfTheDayResponse> response;

    public HomePageUpComingEntity(@NonNull Response<UpcomingDealsOfTheDayResponse> response) {
        this.response = response;
    }
}
