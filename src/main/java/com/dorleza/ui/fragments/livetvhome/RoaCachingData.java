package com.dorleza.ui.fragments.livetvhome;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached live-TV (ROA) reply in the app's Room database: its kind (roaDataType) and its JSON
 * text (roaData). An id of 0 makes Room pick a new one on insert.
 */
@Entity(tableName = "roa_caching_data")
public class RoaCachingData {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String roaDataType;

    public String roaData;
}
