/*
 * Builds the greenDAO session for the allergy, card type and region tables. For each table, the
 * constructor clones the shared DaoConfig, gives the copy an identity scope of the requested type,
 * creates the DAO over it and registers the DAO under its entity class. The getters hand out those
 * three DAO instances, and clearDaoCaches empties the three scopes.
 */
package com.garlanix.tg.parent.model.db;

import java.util.Map;

import com.garlanix.tg.common.tools.region.model.RegionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig allergyDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig cardTypeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig regionDaoConfig;

    private final AllergyEntityDao allergyEntityDao;
    private final CardTypeEntityDao cardTypeEntityDao;
    private final RegionEntityDao regionEntityDao;

    /**
     * daoConfigMap must hold configs for all DAO classes, or get returns null and the clone call
     * throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same config map.
        allergyDaoConfig = daoConfigMap.get(AllergyEntityDao.class).clone();
        allergyDaoConfig.initIdentityScope(type);

        cardTypeDaoConfig = daoConfigMap.get(CardTypeEntityDao.class).clone();
        cardTypeDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionEntityDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, because each DAO takes its
        // config at construction.
        allergyEntityDao = new AllergyEntityDao(allergyDaoConfig, this);
        cardTypeEntityDao = new CardTypeEntityDao(cardTypeDaoConfig, this);
        regionEntityDao = new RegionEntityDao(regionDaoConfig, this);

        // registerDao pairs each entity class with its DAO so that the session's generic entity
        // methods can find it. A class not registered here cannot be handled through those
        // methods.
        registerDao(AllergyEntity.class, allergyEntityDao);
        registerDao(CardTypeEntity.class, cardTypeEntityDao);
        registerDao(RegionEntity.class, regionEntityDao);
    }
    
    /**
     * Runs on all configs so no DAO keeps entities cached after the call.
     */
    public void clearDaoCaches(){
        allergyDaoConfig.clearIdentityScope();
        cardTypeDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
    }

    public AllergyEntityDao getAllergyEntityDao() {
        return allergyEntityDao;
    }

    public CardTypeEntityDao getCardTypeEntityDao() {
        return cardTypeEntityDao;
    }

    public RegionEntityDao getRegionEntityDao() {
        return regionEntityDao;
    }

}
