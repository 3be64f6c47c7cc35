/*
 * Keeps search history in SQLite, each entry a name tagged with an integer type. Every method
 * opens a database through the shared helper and stores it in the one recordsDb field. It then
 * runs one query or statement and closes the database before returning, so calls must not overlap.
 * addRecords relies on this order: it runs getRecordsList, which opens and closes the database,
 * and only then reopens it to insert.
 */
package com.vellavel.fresh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchListManager {

    private Context context;

    private SearchSQLiteOpenHelper openHelper;
    /**
     * Holds only the connection of the call in progress; each method reassigns it and closes it
     * before returning.
     */
    private SQLiteDatabase recordsDb;

    private String dbName;
    /**
     * Table that every query uses; the helper's onCreate creates only a table named search, so
     * rows are found only when this is that name.
     */
    private String tableName;

    public SearchListManager(Context context, String dbName, String tableName) {

        this.context = context;
        this.dbName = dbName;
        this.tableName = tableName;
        // Version 1 matches the schema built in the helper's onCreate; dbName names the database
        // file.
        openHelper = new SearchSQLiteOpenHelper(context, dbName, 1);

    }

    public SearchListManager(Context context) {

        this.context = context;
    }

    /**
     * Returns the names stored under the given type, newest first: ids grow with each insert, so
     * ordering by id descending puts the latest entry at index 0. Returns an empty list when
     * nothing matches.
     */
    public List<String> getRecordsList(int type) {
        List<String> recordsList = new ArrayList<String>();

        recordsDb = openHelper.getReadableDatabase();
        String selection = "type = ?";
        // The integer is bound as text, for example type 2 becomes "2".
        String[] selectionArgs = {type + ""};
        Cursor cursor = recordsDb.query(tableName, null, selection, selectionArgs, null, null, "id DESC");
        while (cursor.moveToNext()) {
            String recordName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            recordsList.add(recordName);
        }

        cursor.close();
        recordsDb.close();

        return recordsList;

    }

    /**
     * 插入数据
     */
    public void addRecords(String name, int type) {

        // Duplicates are found by exact, case-sensitive name match, so a name that is already
        // stored under this type is not added again.
        if (!getRecordsList(type).contains(name)) {
            recordsDb = openHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("type", type);
            recordsDb.insert(tableName, null, values);
            recordsDb.close();
        }

    }

    /**
     * Scans every row whatever its type and reports whether any name equals the argument exactly.
     * The loop keeps reading after a match, so every row is read on every call.
     */
    public boolean isHasRecord(String name) {
        boolean isHasRecord = false;
        recordsDb = openHelper.getReadableDatabase();
        Cursor cursor = recordsDb.query(tableName, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String recordName = cursor.getString(cursor.getColumnIndexOrThrow("name"));

            if (name.equals(recordName)) {
                isHasRecord = true;
            }

        }

        cursor.close();
        recordsDb.close();

        return isHasRecord;
    }


    /**
     * Removes the rows of every type at once, not just one type.
     */
    public void deleteAllRecords() {
        recordsDb = openHelper.getWritableDatabase();
        recordsDb.execSQL("delete from " + tableName);
        recordsDb.close();
    }


}
