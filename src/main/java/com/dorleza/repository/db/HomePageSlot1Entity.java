/*
 * Room row for home_page_slot1 that keeps one HomePageSlot1Response, stored as JSON by
 * HomePageConverters.
 */
package com.dorleza.repository.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response;

/** A cached home page slot 1 reply. */
@Entity(tableName = "home_page_slot1")
public class HomePageSlot1Entity {
    /**
     * Stays 0 until insert, when Room treats 0 as unset and fills in a generated id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    public HomePageSlot1Response response;

    public HomePageSlot1Entity(@NonNull HomePageSlot1Response response) {
        this.response = response;
    }
}
