/*
 * Callback contract for creating a SQLite database schema and upgrading it between versions.
 */
package com.garlanix.tg.parent.ui.file.dao;

import android.database.sqlite.SQLiteDatabase;

public interface DBHelper {
     void onCreate(SQLiteDatabase sqLiteDatabase);

     void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);
}
