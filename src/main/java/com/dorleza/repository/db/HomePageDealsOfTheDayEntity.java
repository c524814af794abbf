/*
 * Room row for home_page_deals_of_the_day that keeps one DealsOfTheDay, stored as JSON by
 * HomePageConverters.
 */
package com.dorleza.repository.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay;

/** A cached deals-of-the-day widget of the home page. */
@Entity(tableName = "home_page_deals_of_the_day")
public class HomePageDealsOfTheDayEntity {
    /**
     * The constructor leaves this at 0, which Room treats as unset and replaces with a generated
     * id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    public DealsOfTheDay response;

    public HomePageDealsOfTheDayEntity(@NonNull DealsOfTheDay response) {
        this.response = response;
    }
}
