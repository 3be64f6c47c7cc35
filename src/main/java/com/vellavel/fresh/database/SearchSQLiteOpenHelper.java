/*
 * Creates the search-history database: on first open, onCreate builds one table, search, with an
 * autoincrement id, a name of up to 255 characters and an integer type.
 */
package com.vellavel.fresh.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchSQLiteOpenHelper extends SQLiteOpenHelper {


    String dbName;

    public SearchSQLiteOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.dbName = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement from failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS search (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR ( 255 ),type INTEGER );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
