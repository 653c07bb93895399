/*
 * Dagger module for the local greenDAO database. A singleton DaoSession is built from the
 * application object, and the two DAO providers read their DAOs off whatever session they are
 * given, so DAOs taken from one shared session use its database.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.model.db.AllergyEntityDao;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.db.DaoMaster;
import com.garlanix.tg.parent.model.db.DaoSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    public DaoSession provideDaoSession(BaseApplication application) {
        // The writable handle goes to DaoMaster, whose newSession() builds the session that both
        // DAO providers below read from.
        Database db = new DatabaseHelper(application, "jtg.sqlite").getWritableDb();
        return new DaoMaster(db).newSession();
    }
    /**
     * Unscoped, so the DAO is looked up from the session on each request; only the session carries
     * a scope.
     */
    @Provides
    public AllergyEntityDao provideAllergyEntityDao(DaoSession daoSession){
        return daoSession.getAllergyEntityDao();
    }
    @Provides
    public CardTypeEntityDao provideCardTypeEntityDao(DaoSession daoSession){
        return daoSession.getCardTypeEntityDao();
    }
}
