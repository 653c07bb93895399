package com.garlanix.tg.parent.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.di.module.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The greenDAO database as DatabaseModule opens it ("jtg.sqlite" through DatabaseHelper) keeps the
 * card types and regions it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private DatabaseHelper helper;
    private DaoSession session;

    @Before
    public void open() {
        // This uses the same file name DatabaseModule opens, so the schema is the one the app's
        // database gets.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "jtg.sqlite");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void cardTypesAreStoredReplacedAndFoundById() {
        CardTypeEntityDao dao = session.getCardTypeEntityDao();
        dao.insertOrReplace(new CardTypeEntity(1L, "身份证", 1, 0, 0));
        dao.insertOrReplace(new CardTypeEntity(2L, "护照", 0, 1, 0));
        // This reuses id 2. insertOrReplace overwrites the row, so two rows remain and id 2 holds
        // the last values.
        dao.insertOrReplace(new CardTypeEntity(2L, "港澳通行证", 0, 1, 1));
        // The cached entities are dropped so the reads below come from SQLite, not from the
        // objects inserted above.
        session.clearDaoCaches();

        assertEquals(2, dao.loadAll().size());
        CardTypeEntity passport = dao.queryBuilder().where(CardTypeEntityDao.Properties.id.eq(2L)).build().unique();
        assertEquals("港澳通行证", passport.getName());
        assertEquals(1, passport.getIschild());
        assertEquals(1, passport.getIsuser());
        // When no row matches, unique() gives null rather than throwing.
        assertNull(dao.queryBuilder().where(CardTypeEntityDao.Properties.id.eq(3L)).build().unique());
    }

    @Test
    public void regionsAreQueriedByTypeInCodeOrder() {
        RegionEntityDao dao = session.getRegionEntityDao();
        // The rows are inserted out of code order, so the order of the result shows that orderRaw
        // sorts them and insertion order does not.
        dao.insertInTx(Arrays.asList(
                new RegionEntity(3, 1, "320500", 2, "苏州市"),
                new RegionEntity(2, 1, "320100", 2, "南京市"),
                new RegionEntity(4, 2, "320102", 3, "玄武区"),
                new RegionEntity(1, 0, "320000", 1, "江苏省")));
        session.clearDaoCaches();

        // orderRaw is raw SQL, so "code" here is the column name, not a property.
        List<RegionEntity> cities = dao.queryBuilder()
                .where(RegionEntityDao.Properties.Type.eq(2))
                .orderRaw(" code asc ")
                .list();
        assertEquals(2, cities.size());
        assertEquals("南京市", cities.get(0).getName());
        assertEquals("苏州市", cities.get(1).getName());
        assertEquals(1, cities.get(1).getPId());

        // This is a LIKE prefix pattern: '%' matches any rest of the name.
        List<RegionEntity> byName = dao.queryBuilder().where(RegionEntityDao.Properties.Name.like("玄%")).list();
        assertEquals("320102", byName.get(0).getCode());
    }
}
