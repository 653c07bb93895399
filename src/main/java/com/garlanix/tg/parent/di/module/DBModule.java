/*
 * Opens the app's greenDAO database and exposes it for injection. getDaoSession calls
 * DBManager.createDBFile, then opens the same "jtg.sqlite" file through MyDBHelper and starts one
 * DaoSession. As a @Singleton, that session is shared, and the three unscoped DAO providers each
 * take their DAO from it.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.DBManager;
import com.garlanix.tg.parent.model.db.AllergyEntityDao;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.db.DaoMaster;
import com.garlanix.tg.parent.model.db.DaoSession;
import com.garlanix.tg.parent.model.db.RegionEntityDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Module()
public class DBModule {
    @Provides
    @Singleton
    public DaoSession getDaoSession(BaseApplication application) {
        // Runs before the helper opens the database, so keep this file name in step with the one
        // on the next line.
        DBManager.createDBFile(application, application.getPackageName(), "jtg.sqlite");
        MyDBHelper helper = new MyDBHelper(application, "jtg.sqlite");
        Database db = helper.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession;
    }

    @Provides
    public RegionEntityDao provideRegionEntityDao(DaoSession daoSession) {
        return daoSession.getRegionEntityDao();
    }

    @Provides
    public AllergyEntityDao provideAllergyEntityDao(DaoSession daoSession) {
        return daoSession.getAllergyEntityDao();
    }

    @Provides
    public CardTypeEntityDao provideCardTypeEntityDao(DaoSession daoSession) {
        return daoSession.getCardTypeEntityDao();
    }
}
