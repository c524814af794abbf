package com.dorleza.repository.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dorleza.ui.fragments.livetvhome.RoaCachingData;

/**
 * The app's Room database (file ApiUtils.DATABASE_NAME): the home page's cached slot replies and
 * the cached live-TV (ROA) replies.
 */
@Database(
        entities = {HomePageSlot1Entity.class, HomePageDealsOfTheDayEntity.class, HomePageUpComingEntity.class,
                RoaCachingData.class},
        version = 1,
        exportSchema = false)
@TypeConverters(HomePageConverters.class)
public abstract class AppDataBase extends RoomDatabase {
    public abstract AppDao appDao();
}
