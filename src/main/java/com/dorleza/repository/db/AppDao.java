/*
 * Room DAO over the cache tables: each read returns a table's full contents sorted by id, and only
 * the live-TV table supports adding and removing single rows.
 */
package com.dorleza.repository.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorleza.ui.fragments.livetvhome.RoaCachingData;

import java.util.List;

/** The cached home page replies (oldest row first) and the cached live-TV (ROA) rows. */
@Dao
public interface AppDao {
    @Query("SELECT * FROM home_page_slot1 ORDER BY id")
    List<HomePageSlot1Entity> getAllHomePageResponse();

    @Query("SELECT * FROM home_page_deals_of_the_day ORDER BY id")
    List<HomePageDealsOfTheDayEntity> getHomePageDealsOfTheDayResponse();

    @Query("SELECT * FROM home_page_upcoming_deals ORDER BY id")
    List<HomePageUpComingEntity> getAllHomePageUpComingResponse();

    @Query("SELECT * FROM roa_caching_data ORDER BY id")
    List<RoaCachingData> getAllRoaCachingData();

    /**
     * An id with no matching row deletes nothing, without an error.
     */
    @Query("DELETE FROM roa_caching_data WHERE id = :id")
    void deleteRoaCachingData(int id);

    /**
     * With no conflict strategy Room aborts, so inserting a row whose key already exists throws.
     */
    @Insert
    void insertRoaCachingData(RoaCachingData roaCachingData);
}
