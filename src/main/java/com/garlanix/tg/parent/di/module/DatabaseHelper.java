package com.garlanix.tg.parent.di.module;

import android.content.Context;
import android.util.Log;

import com.garlanix.tg.parent.model.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database; the tables hold server data only (card types, regions,
 * allergies), so an older schema is dropped and built again.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {

    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // With ifExists true, a table missing from the old schema does not make the drop fail.
        // Every stored row is lost, and onCreate rebuilds all tables.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
