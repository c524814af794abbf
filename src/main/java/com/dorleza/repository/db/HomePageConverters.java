/*
 * Room type converters that let each cached reply fit one text column by writing it as JSON with a
 * shared Gson and parsing it back into the same class.
 */
package com.dorleza.repository.db;

import androidx.room.TypeConverter;

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay;
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response;
import com.google.gson.Gson;

import retrofit2.Response;

/** Stores the cached replies as their JSON text. */
public class HomePageConverters {
    /**
     * Gson instances are thread-safe, so all converters share this one.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromHomePageSlot1(HomePageSlot1Response value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static HomePageSlot1Response toHomePageSlot1(String json) {
        return GSON.fromJson(json, HomePageSlot1Response.class);
    }

    @TypeConverter
    public static String fromDealsOfTheDay(DealsOfTheDay value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static DealsOfTheDay toDealsOfTheDay(String json) {
        return GSON.fromJson(json, DealsOfTheDay.class);
    }

    /** Only the reply's body is kept; it reads back as a successful reply with that body. */
    @TypeConverter
    public static String fromUpcomingReply(Response<UpcomingDealsOfTheDayResponse> value) {
        // The status code, headers and error body are not stored; a null body is written as the
        // JSON text null.
        return GSON.toJson(value.body());
    }

    @TypeConverter
    public static Response<UpcomingDealsOfTheDayResponse> toUpcomingReply(String json) {
        // Response.success yields code 200 with the message OK; stored text null reads back as a
        // null body.
        return Response.success(GSON.fromJson(json, UpcomingDealsOfTheDayResponse.class));
    }
}
