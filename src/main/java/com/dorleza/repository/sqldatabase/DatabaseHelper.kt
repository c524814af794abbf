/*
 * Keeps cached responses, search history and ROA data in a local SQLite database with three
 * tables: a key/value cache, a search table keyed by search type and data type, and a ROA
 * key/value table. One shared helper comes from getInstance. Each public setter opens
 * writableDatabase, deletes any row the new one replaces, inserts the new row stamped with the
 * current time, then closes the handle. Readers run raw queries and build maps or lists from the
 * cursors, logging any exception so callers get null or empty results instead. Recently viewed
 * products are capped at 10 and recent searches at 25 per search type.
 */
package com.dorleza.repository.sqldatabase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.dorleza.repository.model.responseModel.search.SearchCategorySuggestion
import com.dorleza.ui.fragments.pdp.ProductDetailsNewFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils

class DatabaseHelper : SQLiteOpenHelper {


    private var _context: Context? = null

    constructor(
        context: Context,
        name: String,
        factory: SQLiteDatabase.CursorFactory?,
        version: Int
    ) : super(context, name, factory, version) {
        _context = context
    }

    /**
     * Opens the app database under DATABASE_NAME at DATABASE_VERSION, so every helper built this
     * way shares one file and schema version.
     */
    constructor(context: Context?) : super(context, DATABASE_NAME, null, DATABASE_VERSION) {
        _context = context
    }

    companion object {
        const val TABLE_CACHING_DATA = "caching_data"
        const val COLUMN_CACHE_KEY = "cache_key"
        const val COLUMN_CACHE_VALUE = "cache_value"

        /**
         * Holds recent searches, slot data and suggestions in one table, told apart by search_type
         * and search_data_type.
         */
        const val TABLE_SEARCHS_DATA = "searches_data"
        const val COLUMN_ID = "_id"
        const val COLUMN_SEARCHES_TYPE = "search_type"
        const val COLUMN_SEARCHES_DATA_TYPE = "search_data_type"
        const val COLUMN_SEARCHES_DATA = "search_data"

        const val TABLE_ROA_DATA = "roa_data"
        /**
         * Shared by all three tables; it stores System.currentTimeMillis() at insert time and
         * drives the ROA expiry and the recently viewed trimming.
         */
        const val COLUMN_CREATED_AT = "created_at"
        /**
         * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, and
         * onUpgrade branches on the new value, so each new version needs its own case there.
         */
        private const val DATABASE_VERSION = 4
        const val DATABASE_NAME = "TjcDatabase.db"

        private var databaseHelper: DatabaseHelper? = null

        /**
         * Builds the helper on the first call only; later calls return that same instance and
         * ignore the context they pass.
         */
        fun getInstance(context: Context?): DatabaseHelper? {
            if (databaseHelper == null) {
                databaseHelper = DatabaseHelper(context)
            }

            return databaseHelper
        }

    }


    /**
     * The transaction opened here is committed and ended in createAllTablesOfDb, so the two calls
     * must stay paired. A fresh install gets all three tables at the current schema, with
     * created_at already present, and runs no upgrade steps.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.beginTransaction()
        createAllTablesOfDb(db)
    }

    /**
     * Method for create tables of the database
     */
    private fun createAllTablesOfDb(db: SQLiteDatabase?) {
        try {
            // caching_data has no primary key or unique constraint, so one row per cache_key holds
            // only because the setters delete a key before inserting it.
            db!!.execSQL("CREATE TABLE $TABLE_CACHING_DATA($COLUMN_CACHE_KEY TEXT, $COLUMN_CACHE_VALUE TEXT, $COLUMN_CREATED_AT INTEGER)")
            db.execSQL("CREATE TABLE $TABLE_SEARCHS_DATA($COLUMN_ID INTEGER PRIMARY KEY, $COLUMN_SEARCHES_TYPE TEXT, $COLUMN_SEARCHES_DATA_TYPE TEXT, $COLUMN_SEARCHES_DATA TEXT, $COLUMN_CREATED_AT INTEGER)")
            db.execSQL("CREATE TABLE $TABLE_ROA_DATA($COLUMN_ID INTEGER PRIMARY KEY, $COLUMN_CACHE_KEY TEXT, $COLUMN_CACHE_VALUE TEXT, $COLUMN_CREATED_AT INTEGER)")

            /*
            Always need to set the transaction successful, otherwise ending the
            transaction rolls back the changes.
            */
            db.setTransactionSuccessful()
        } finally {
            // To commit the transaction
            db?.endTransaction()
        }
    }

    /**
     * To create the db table for SearchCaching
     */
    private fun createRecentSearchesDbTable(db: SQLiteDatabase?) {
        // Opens its own transaction because it runs from the upgrade path, outside the transaction
        // onCreate uses.
        db?.beginTransaction()
        try {
            db!!.execSQL("CREATE TABLE $TABLE_SEARCHS_DATA($COLUMN_ID INTEGER PRIMARY KEY, $COLUMN_SEARCHES_TYPE TEXT, $COLUMN_SEARCHES_DATA_TYPE TEXT, $COLUMN_SEARCHES_DATA TEXT, $COLUMN_CREATED_AT INTEGER)")
            db.setTransactionSuccessful()
        } finally {
            // To commit the transaction
            db?.endTransaction()
        }
    }

    /**
     * To create the db table for ROA APi
     */
    private fun createRoaDbTable(db: SQLiteDatabase?) {
        db?.beginTransaction()
        try {
            db!!.execSQL("CREATE TABLE $TABLE_ROA_DATA($COLUMN_ID INTEGER PRIMARY KEY, $COLUMN_CACHE_KEY TEXT, $COLUMN_CACHE_VALUE TEXT, $COLUMN_CREATED_AT INTEGER)")
            db.setTransactionSuccessful()
        } finally {
            // To commit the transaction
            db?.endTransaction()
        }
    }

    /**
     * Method is called during an upgrade of the database,  e.g. if you increase
     * the database version
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // Branches on the target version only; each step then looks at oldVersion to replay the
        // steps it skipped. Going from 1 to 4 runs updateDbVersionTo_4, which calls
        // updateDbVersionTo_3 to add created_at and create the search table, then creates the ROA
        // table. Going from 2 to 4 creates the search and ROA tables. Going from 3 to 4 creates
        // only the ROA table.
        when (newVersion) {
            2 -> updateDbVersion1To2(db)
            3 -> updateDbVersionTo_3(db,oldVersion)
            4 -> updateDbVersionTo_4(db,oldVersion)
        }
    }

    /**
     * update Db Version To 2 for the created_at column
     */
    private fun updateDbVersion1To2(db: SQLiteDatabase) {
        try {
            // ALTER TABLE fails if the column already exists, and that error is dropped so the
            // upgrade carries on.
            db.execSQL("ALTER TABLE $TABLE_CACHING_DATA ADD COLUMN $COLUMN_CREATED_AT INTEGER")
        } catch (error: Exception) {
        }
    }

    /** update Db Version To 3 for storing last 25 search data
     */
    private fun updateDbVersionTo_3(db: SQLiteDatabase?,oldVersion: Int) {
        // Only a version 1 database lacks created_at on the cache table, so the column is added
        // just in that case before the search table is created.
        if (oldVersion == 1)
        updateDbVersion1To2(db!!)
        createRecentSearchesDbTable(db)
    }

    /** update Db Version To 4 for storing ROA data
     */
    private fun updateDbVersionTo_4(db: SQLiteDatabase?,oldVersion: Int) {
        // An oldVersion of 3 matches neither branch, because that schema already has the search
        // table.
        when(oldVersion) {
            1->updateDbVersionTo_3(db,oldVersion)
            2-> createRecentSearchesDbTable(db)
        }

        createRoaDbTable(db)
    }


    /**
     * Writes every cache entry and then records recentlyViewId as the newest recently viewed
     * product, trimming the list back to 10. It always returns null, and failures are only logged.
     */
    fun setPDPRecenltyViewedAndProductDetailsCachingData(
        recentlyViewId: String,
        cacheEntries: HashMap<String, String>
    ): String? {
        try {
            val db = writableDatabase
            for ((key, value) in cacheEntries) {
                // Deleting the key first keeps at most one row per key, so a later read returns
                // only the newest value.
                db.delete(TABLE_CACHING_DATA, "$COLUMN_CACHE_KEY=?", arrayOf(key))
                val values = ContentValues()
                values.put(COLUMN_CACHE_KEY, key)
                values.put(COLUMN_CACHE_VALUE, value)
                values.put(COLUMN_CREATED_AT, System.currentTimeMillis())
                db.insert(TABLE_CACHING_DATA, null, values)
            }

            // An empty id skips the recently viewed update, and only cacheEntries are cached.
            if (recentlyViewId != "") {
                // Removing this id first means viewing a product again moves it to the newest
                // position instead of adding a duplicate row.
                db.delete(
                    TABLE_CACHING_DATA,
                    "$COLUMN_CACHE_KEY='PDP_RECENTLY_VIEWED_ITEMS' AND $COLUMN_CACHE_VALUE=?",
                    arrayOf(recentlyViewId)
                )
                val values = ContentValues()
                values.put(COLUMN_CACHE_KEY, "PDP_RECENTLY_VIEWED_ITEMS")
                values.put(COLUMN_CACHE_VALUE, recentlyViewId)
                values.put(COLUMN_CREATED_AT, System.currentTimeMillis())
                db.insert(TABLE_CACHING_DATA, null, values)
                /** Check All Stored Recently Viewed  product More Than [10] then we delete the ORDER MINIMUM Created ID Value One  */

                val count: Int
                val countQuery =
                    "SELECT  * FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_KEY = 'PDP_RECENTLY_VIEWED_ITEMS'"
                // Counts by loading every matching row into a cursor and reading its size.
                val cursor = db.rawQuery(countQuery, null)
                count = cursor.count
                cursor.close()

                if (count > 10) {
                    // Delete the oldest recently viewed entry
                    try {
                        // Example: when an 11th distinct id is stored, count is 11, which is more
                        // than 10. The subquery picks the value with the smallest created_at, and
                        // every row holding that value is deleted, which leaves 10.
                        db.execSQL("DELETE FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_VALUE = (SELECT $COLUMN_CACHE_VALUE FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_KEY = 'PDP_RECENTLY_VIEWED_ITEMS' ORDER BY $COLUMN_CREATED_AT ASC LIMIT 1)")
                    } catch (e: Exception) {

                    }
                }
            }
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null


    }

    // Caching Data Queries and Static Data Fetch Queries
    fun setCachingData(cacheEntries: HashMap<String, String>): String? {
        try {
            val db = writableDatabase

            // Same delete-then-insert per key as the product details cache, with no recently
            // viewed handling. An empty map still opens and closes the database.
            for ((key, value) in cacheEntries) {
                db.delete(TABLE_CACHING_DATA, "$COLUMN_CACHE_KEY=?", arrayOf(key))
                val values = ContentValues()
                values.put(COLUMN_CACHE_KEY, key)
                values.put(COLUMN_CACHE_VALUE, value)
                values.put(COLUMN_CREATED_AT, System.currentTimeMillis())
                db.insert(TABLE_CACHING_DATA, null, values)
            }
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null
    }

    // Caching Data Queries and Static Data Fetch Queries
    fun setCachingAndRecentSearchData(
        cacheEntries: HashMap<String, String>,
        searchType: String,
        searchData: String
    ): String? {
        try {
            val db = writableDatabase

            // Errors in the cache writes are dropped here, so the recent search below is still
            // saved when a cache row fails.
            try {
                for ((key, value) in cacheEntries) {
                    db.delete(TABLE_CACHING_DATA, "$COLUMN_CACHE_KEY=?", arrayOf(key))
                    val values = ContentValues()
                    values.put(COLUMN_CACHE_KEY, key)
                    values.put(COLUMN_CACHE_VALUE, value)
                    values.put(COLUMN_CREATED_AT, System.currentTimeMillis())
                    db.insert(TABLE_CACHING_DATA, null, values)
                }

            } catch (e: Exception) {

            }

            if (searchType != "" && searchData != "") {
                // Saves the query as a recent search, which also removes an older copy of the same
                // text, and then trims the list to 25 on the same open handle.
                saveSearchData(searchType, ApiUtils.SEARCH_DATA_TYPE_RECENT, searchData, db)
                checkMaxSavedCachingAndDeleteIfRequired(searchType,db)
            }

            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null
    }

    /**
     * Counts the recent rows for searchType and removes the one with the lowest _id once there are
     * more than 25. Example: a 26th query gives a count of 26, so one row is deleted and 25
     * remain. Only one row goes per call, so the cap holds only while each insert is followed by
     * this check.
     */
    private fun checkMaxSavedCachingAndDeleteIfRequired(searchType: String,db:SQLiteDatabase){
        try {
            val count: Int
            val countQuery =
                "SELECT  * FROM $TABLE_SEARCHS_DATA WHERE $COLUMN_SEARCHES_TYPE = ? AND $COLUMN_SEARCHES_DATA_TYPE = '${ApiUtils.SEARCH_DATA_TYPE_RECENT}'"
            val cursor = db.rawQuery(countQuery, arrayOf(searchType))
            count = cursor.count
            cursor.close()

            if (count > 25) {
                // Delete the oldest recent search entry
                db.execSQL(
                    "DELETE FROM $TABLE_SEARCHS_DATA WHERE $COLUMN_ID = (SELECT $COLUMN_ID FROM $TABLE_SEARCHS_DATA WHERE $COLUMN_SEARCHES_TYPE = ? AND $COLUMN_SEARCHES_DATA_TYPE = '${ApiUtils.SEARCH_DATA_TYPE_RECENT}' ORDER BY $COLUMN_ID ASC LIMIT 1)",
                    arrayOf<Any>(searchType)
                )
            }
        } catch(e:Exception) {
            LogDebugUtils.logDebug("Exceptions==", e.toString())
        }

    }

    // Caching ROA data
    fun saveRoaDataToDb(dataType: String, dataValue: String): String? {
        try {
            val db = writableDatabase
            if (dataType != "") {
               // saveRoaData returns null only when it throws. If the handle was closed by then, a
               // new writable handle is opened and the save is tried once more.
               var result = saveRoaData(dataType,dataValue,db)
                if (result == null) {
                   if (!db.isOpen) {
                       val db = writableDatabase
                       saveRoaData(dataType,dataValue,db)
                   }
                }
            }
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null
    }


    // Inserting data into ROA Table
    private fun saveRoaData(dataType: String,dataValue:String,db: SQLiteDatabase): String? {
        // Returns an empty string on success, and also when the handle is closed and nothing is
        // written; null means the write threw.
        try {
            if (db.isOpen) {
                // Deleting by key first keeps one ROA row per data type.
                db.delete(TABLE_ROA_DATA, "$COLUMN_CACHE_KEY=?", arrayOf(dataType))
                val values = ContentValues()
                values.put(COLUMN_CACHE_KEY,dataType)
                values.put(COLUMN_CACHE_VALUE,dataValue)
                values.put(COLUMN_CREATED_AT, System.currentTimeMillis())
                db.insert(TABLE_ROA_DATA, null, values)
            }
            return ""
        } catch (e:Exception) {
           LogDebugUtils.logDebug("Exceptions==","On saveRoaData "+e)
           return null
       }
    }

    // To get the ROA caching data
    suspend fun getRoaCachingData(dataType: String): HashMap<String,String>? {
        // Stays null when no row for dataType is newer than the limit, or when the query fails.
        var datavalue: HashMap<String,String>? = null
        // 60 * 60 * 1000 * 12 is 43,200,000 ms, so only rows saved in the last 12 hours match.
        // Older rows remain in the table but are never returned.
        val timeDiffLimit = System.currentTimeMillis() - (60 * 60 * 1000 * 12)

        val selectQuery =
            "SELECT  * FROM $TABLE_ROA_DATA WHERE $COLUMN_CACHE_KEY=? AND $COLUMN_CREATED_AT > $timeDiffLimit"
        try {
            val db = readableDatabase
            val cursor = db.rawQuery(selectQuery, arrayOf(dataType))
            if (db.isOpen) {
                if (cursor.count > 0) {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                datavalue = HashMap()
                                val key = cursor.getString(cursor.getColumnIndex(COLUMN_CACHE_KEY))
                                val value = cursor.getString(cursor.getColumnIndex(COLUMN_CACHE_VALUE))
                                datavalue!![key] = value
                            } while (cursor.moveToNext())
                        }
                    }
                }
            }
            cursor.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("RoaCaching", "error " + error.toString())
        }
        return datavalue
    }


    // Constructing search data query
    fun setSearchCachingDataToDB(
        searchType: String,
        searchSlotData: String,
        searchSuggestionData: String
    ): String? {
        try {
            // Kept as var because a retry replaces it with a new writable handle, and the
            // suggestion save and the final close then use that new handle.
            var db = writableDatabase
            if (searchType != "" && searchSlotData != "") {
                // Slot data and suggestion data are saved independently, and each gets one retry
                // when its save threw and left the handle closed.
                val slot = saveSearchData(searchType, ApiUtils.SEARCH_DATA_TYPE_SLOT, searchSlotData, db)
                if (slot == null) {
                    if (!db.isOpen) {
                        db = writableDatabase
                        saveSearchData(searchType, ApiUtils.SEARCH_DATA_TYPE_SLOT, searchSlotData, db)
                    }
                }
            }

            if (searchType != "" && searchSuggestionData != "") {
                val suggestion = saveSearchData(searchType, ApiUtils.SEARCH_DATA_TYPE_SUGGESTION, searchSuggestionData, db)
                if (suggestion == null) {
                    if (!db.isOpen) {
                        db = writableDatabase
                        saveSearchData(searchType, ApiUtils.SEARCH_DATA_TYPE_SUGGESTION, searchSuggestionData, db)
                    }
                }
            }

            db.close()

        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null
    }

    // Constructing search PRODUCT LIST data query
    fun setSearchProductListDataToDB(
        searchType: String,
        searchDataType: String,
        saveData: String
    ): String? {
        try {
            val db = writableDatabase
            // Only searchType and searchDataType have to be non-empty; saveData is stored even
            // when it is empty.
            if (searchType != "" && searchDataType != "") { saveSearchData(searchType, searchDataType, saveData, db)
            }
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null
    }


    // Inserting data into Search Table
    private fun saveSearchData(
        searchType: String,
        searchDataType: String,
        searchData: String,
        db: SQLiteDatabase
    ): String? {
        try {
            if (db.isOpen) {
                var whereClause = "$COLUMN_SEARCHES_DATA_TYPE=? AND $COLUMN_SEARCHES_TYPE=?"
                var whereArgs = arrayOf(searchDataType, searchType)
                // Recent searches delete only a row with the same text, so different queries build
                // up a list. Every other data type deletes all earlier rows of that type, which
                // keeps one row per search type and data type.
                if (searchDataType == ApiUtils.SEARCH_DATA_TYPE_RECENT) {
                    whereClause += " AND $COLUMN_SEARCHES_DATA=?"
                    whereArgs = arrayOf(searchDataType, searchType, searchData)
                }

                db.delete(TABLE_SEARCHS_DATA, whereClause, whereArgs)
                val values = ContentValues()
                values.put(COLUMN_SEARCHES_TYPE, searchType)
                values.put(COLUMN_SEARCHES_DATA_TYPE, searchDataType)
                values.put(COLUMN_SEARCHES_DATA, searchData)
                values.put(COLUMN_CREATED_AT, System.currentTimeMillis())
                db.insert(
                    TABLE_SEARCHS_DATA,
                    null,
                    values
                )
            }

            return ""
        } catch (e:Exception) {
            LogDebugUtils.logDebug("Exceptions==","On saveSearch "+e)
            return null
        }
    }

    // Getting Search All Data From Database
    suspend fun fetchSearchData(searchType: String): List<SearchCategorySuggestion> {
        // Returns rows of every data type for searchType, including recent, slot and suggestion
        // data, each with its row id. The list is empty when there are no rows or the query fails.
        val searchesDataList = ArrayList<SearchCategorySuggestion>()
        val selectQuery = "SELECT  * FROM $TABLE_SEARCHS_DATA WHERE $COLUMN_SEARCHES_TYPE=?"
        try {
            val db = writableDatabase
            val cursor = db.rawQuery(selectQuery, arrayOf(searchType))
            if (db.isOpen) {
                if (cursor.count > 0) {
                    if (cursor != null) {
                        LogDebugUtils.logDebug("fetchSearchData"," data "+cursor.count)
                        if (cursor.moveToFirst()) {
                            do {
                                searchesDataList.add(
                                    SearchCategorySuggestion(
                                        cursor.getString(cursor.getColumnIndex(COLUMN_SEARCHES_DATA_TYPE)),
                                        cursor.getString(cursor.getColumnIndex(COLUMN_SEARCHES_DATA)),
                                        squenceId = cursor.getInt(cursor.getColumnIndex(COLUMN_ID))
                                    )
                                )
                            } while (cursor.moveToNext())
                        }
                    }
                }
            }
            cursor.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("fetchSearchData","error "+error.toString())
        }

        return searchesDataList
    }

    // Getting RecentProduct  Search Data From Table
    suspend fun fetchRecentSearchData(searchType: String): List<SearchCategorySuggestion> {
        // Only recent rows for searchType are read. The _id goes into squenceId, and larger ids
        // are the more recent inserts.
        val searchesDataList = ArrayList<SearchCategorySuggestion>()
        val selectQuery = "SELECT  * FROM $TABLE_SEARCHS_DATA WHERE $COLUMN_SEARCHES_TYPE=? AND $COLUMN_SEARCHES_DATA_TYPE='${ApiUtils.SEARCH_DATA_TYPE_RECENT}'"
        try {
            val db = readableDatabase
            val cursor = db.rawQuery(selectQuery, arrayOf(searchType))
            if (db.isOpen) {
                if (cursor.count > 0) {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                val prod = SearchCategorySuggestion()
                                prod.name = cursor.getString(cursor.getColumnIndex(COLUMN_SEARCHES_DATA))
                                prod.dataType = cursor.getString(cursor.getColumnIndex(COLUMN_SEARCHES_DATA_TYPE))
                                prod.squenceId = cursor.getInt(cursor.getColumnIndex(COLUMN_ID))

                                searchesDataList.add(prod)
                            } while (cursor.moveToNext())
                        }
                    }
                }
            }
            cursor.close()
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("HomeResponseCache","error "+error.toString())
        }
        return searchesDataList
    }

    // Removing all recent searches
    fun removeRecentSearchDataFromDb(searchType: String, searchData:String, isDeleteAll:Boolean?): String? {
        try {
            val db = writableDatabase
            // A null isDeleteAll is treated like false, because only the value true is accepted
            // here.
            if (searchType != "" && isDeleteAll == true) {
                // Clears every recent search for the type, while slot and suggestion rows stay.
                db.delete(TABLE_SEARCHS_DATA,"$COLUMN_SEARCHES_TYPE=? AND $COLUMN_SEARCHES_DATA_TYPE='${ApiUtils.SEARCH_DATA_TYPE_RECENT}'", arrayOf(searchType))

            } else if (searchData != "" && searchType != "") {
                // Removes one recent query by its exact text. An empty searchData with isDeleteAll
                // not true removes nothing.
                db.delete(TABLE_SEARCHS_DATA,"$COLUMN_SEARCHES_DATA=? AND $COLUMN_SEARCHES_TYPE=? AND $COLUMN_SEARCHES_DATA_TYPE='${ApiUtils.SEARCH_DATA_TYPE_RECENT}'", arrayOf(searchData, searchType))
            }
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }

        return null
    }

    //To delete the search slot data
    fun removeProductListDataFromDb(
        searchType: String,
        searchDataType: String
    ): String? {
        try {
            val db = writableDatabase
            if (searchType != "") {
                // Removes every row of the given data type for the search type, whichever data
                // type is passed, including recent.
                db.delete(
                    TABLE_SEARCHS_DATA,
                    "$COLUMN_SEARCHES_TYPE=? AND $COLUMN_SEARCHES_DATA_TYPE=?",
                    arrayOf(searchType, searchDataType)
                )
            }
            db.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("Exceptions==", error.toString())
        }
        return null
    }

    // Getting PDP Data From Table

    suspend fun fetchProductDetailsAndRecntlyViewedDataForPDP(key: String):ProductDetailsNewFragment.LocalCachingData {
        // Gathers three lookups on one read handle: the product response cached under key, every
        // recently viewed id, and the product details slot data.
        var recentlyViewedItem: ArrayList<String> = arrayListOf()
        var response: HashMap<String,String>? = null
        var filterData = ""
        val selectQuery = "SELECT  * FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_KEY=?"

        try {
            val db = readableDatabase
// PDP DATA FETCH

            val cursor = db.rawQuery(selectQuery, arrayOf(key))
            if (db.isOpen) {
                if (cursor.count > 0) {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                response = HashMap()
                                val cacheKey = cursor.getString(cursor.getColumnIndex(COLUMN_CACHE_KEY))
                                val value = cursor.getString(cursor.getColumnIndex(COLUMN_CACHE_VALUE))
                                // Each row replaces the map, so the result holds the last row
                                // read. Because the setters keep one row per key, that is normally
                                // the only row.
                                response!![cacheKey] = value
                            } while (cursor.moveToNext())
                        }
                    }
                }
            }

//    RECENTLY VIEWED DATA FETCH

            val recentSelect = "SELECT  * FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_KEY='PDP_RECENTLY_VIEWED_ITEMS'"

            val recentCursor = db.rawQuery(recentSelect, null)
            if (db.isOpen) {
                if (recentCursor.count > 0) {
                    if (recentCursor != null) {
                        if (recentCursor.moveToFirst()) {
                            do {
                                // Ids are added in the order the query returns them. No ORDER BY
                                // is applied, so that order is not guaranteed to follow
                                // created_at.
                                recentlyViewedItem.add(recentCursor.getString(recentCursor.getColumnIndex(COLUMN_CACHE_VALUE)))
                            } while (recentCursor.moveToNext())
                        }
                    }
                }
            }


            // FILTER DATA
            val filterSelectQuery = "SELECT  * FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_KEY='PDP_DATA_CONTENT_SLOT_DATA'"

            val filterCursor = db.rawQuery(filterSelectQuery, null)
            if (db.isOpen) {
                if (filterCursor.count > 0) {
                    if (filterCursor != null) {
                        if (filterCursor.moveToFirst()) {
                            do {
                                // filterData ends with the value of the last matching row, or
                                // stays an empty string when no slot data is cached.
                                filterData = filterCursor.getString(filterCursor.getColumnIndex(COLUMN_CACHE_VALUE))
                            } while (filterCursor.moveToNext())
                        }
                    }
                }
            }
            // These cursors are closed only if every query succeeds. An exception skips straight
            // to the log.
            cursor.close()
            recentCursor.close()
            filterCursor.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("HomeResponseCache","error "+error.toString())
        }

        // response is null when key has no cached row, while the recently viewed list and
        // filterData fall back to empty values.
        return ProductDetailsNewFragment.LocalCachingData(response,recentlyViewedItem,filterData)
    }

    // Getting PLP Data From Table
    suspend fun getCachingData(key: String, searchType:String?=null, searchCachingKeyword:String?=null): HashMap<String,String>? {
        var response: HashMap<String,String>? = null
        val selectQuery = "SELECT  * FROM $TABLE_CACHING_DATA WHERE $COLUMN_CACHE_KEY=?"
        try {
            val db = writableDatabase
            if (searchCachingKeyword != null && searchType != null && searchType != "" && searchCachingKeyword != "") {
                saveSearchData(searchType, ApiUtils.SEARCH_DATA_TYPE_RECENT, searchCachingKeyword, db)
                checkMaxSavedCachingAndDeleteIfRequired(searchType,db)
            }
            val cursor = db.rawQuery(selectQuery, arrayOf(key))
            if (db.isOpen) {
                if (cursor.count > 0) {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                response = HashMap()
                                val cacheKey = cursor.getString(cursor.getColumnIndex(COLUMN_CACHE_KEY))
                                val value = cursor.getString(cursor.getColumnIndex(COLUMN_CACHE_VALUE))
                                response!![cacheKey] = value
                            } while (cursor.moveToNext())
                        }
                    }
                }
            }
            cursor.close()
        } catch (error: Exception) {
            LogDebugUtils.logDebug("HomeResponseCache","error "+error.toString())
        }

        // Null means key has no cached row or the lookup failed. Otherwise the map holds that key
        // and its stored value.
        return response
    }

    //Emptying all caching data
    fun emptyDatabaseTables(){
        val db = writableDatabase
        // Clears only the key/value cache; search history and ROA rows stay. There is no try/catch
        // here, so database errors reach the caller.
        db.delete(TABLE_CACHING_DATA, null, null)
        db.close()
    }
}
