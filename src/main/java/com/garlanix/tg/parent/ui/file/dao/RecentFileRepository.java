/*
 * Stores and reads recently used files in the recent_files_ SQLite table through one shared
 * instance. RecentFileDBHelper converts rows to and from FileData, and database handles come from
 * the base class. Inserting stamps the current time, and both queries sort by recent_time_
 * ascending, oldest first.
 */
package com.garlanix.tg.parent.ui.file.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.garlanix.tg.parent.ui.file.model.FileData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecentFileRepository extends BaseRepository {
    public static final String TAG = "RecentFileRepository";

    /**
     * Created when the class loads, and getInstance returns it under the class lock.
     */
    private static RecentFileRepository sRecentFileRepository = new RecentFileRepository();

    public static RecentFileRepository getInstance() {
        synchronized (RecentFileRepository.class) {
            if (sRecentFileRepository == null) {
                sRecentFileRepository = new RecentFileRepository();
            }
            return sRecentFileRepository;
        }
    }

    public boolean insertFileData(FileData downloadFile) {
        // Changes the caller's object: its date is set to now before conversion, so the stored row
        // carries the insertion time.
        downloadFile.date = System.currentTimeMillis();

        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = RecentFileDBHelper.getContentValues(downloadFile);

        // CONFLICT_REPLACE deletes any row that violates a uniqueness constraint and then inserts
        // the new one. identifier_ is the null-column hack, not the conflict key. The method
        // returns false only when SQLite reports -1.
        long rowId = database.insertWithOnConflict("recent_files_", "identifier_",
                contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        return rowId != -1L;
    }

    public List<FileData> getRecentDownloadFiles() {
        List<FileData> downloadFileList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // Keeps only rows whose download_ equals "1". An orderBy without a direction sorts
        // ascending.
        Cursor cursor = database.query("recent_files_", null, "download_ = ?",
                new String[]{"1"}, null, null, "recent_time_");
        // A null cursor yields an empty list rather than null.
        if (cursor == null) {
            return downloadFileList;
        }
        while (cursor.moveToNext()) {
            downloadFileList.add(RecentFileDBHelper.getFileDataFromCursor(cursor));
        }
        cursor.close();
        // Logs the whole list as JSON at error level.
        Timber.e("查询最近下载文件列表>>>>:" + new Gson().toJson(downloadFileList));
        return downloadFileList;
    }

    public List<FileData> queryFileDataList(){
        List<FileData> fileDataList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // Groups by identifier_, so each identifier appears once. For a group with several rows,
        // SQLite chooses which row supplies the other columns.
        Cursor cursor = database.query("recent_files_",null, null,
                new String[]{},"identifier_",null,"recent_time_");
        if (cursor == null){
            return fileDataList;
        }

        while (cursor.moveToNext()){
            fileDataList.add(RecentFileDBHelper.getFileDataFromCursor(cursor));
        }

        cursor.close();
        Timber.e("查询最近文件列表>>>>:" + new Gson().toJson(fileDataList));
        return fileDataList;
    }

}
