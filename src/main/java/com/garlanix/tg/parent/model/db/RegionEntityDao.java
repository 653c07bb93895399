/*
 * Maps RegionEntity to the dt_region table through greenDAO. The key is the entity's own int id,
 * always bound and never null, so rows keep the ids they are given rather than ones SQLite
 * assigns. Properties ordinals fix the column positions; bindValues binds ordinal plus one and the
 * read methods use offset plus ordinal. Only code and name may be NULL.
 */
package com.garlanix.tg.parent.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlanix.tg.common.tools.region.model.RegionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "dt_region" (provinces, cities and districts: id, parent id, code, type, name).
 * The int id is keyed as Long, as greenDAO's identity scope for numeric keys requires.
 */
public class RegionEntityDao extends AbstractDao<RegionEntity, Long> {

    public static final String TABLENAME = "dt_region";

    /**
     * Properties of entity RegionEntity.
     */
    public static class Properties {
        /**
         * ID is NOT NULL and primitive, so every entity carries its key; an id of 0 is stored as
         * 0, not taken as missing.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property PId = new Property(1, int.class, "pId", false, "PID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
    }

    public RegionEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RegionEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false when dt_region already exists makes the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"dt_region\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PID\" INTEGER NOT NULL ," + // 1: pId
                "\"CODE\" TEXT," + // 2: code
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"NAME\" TEXT);"); // 4: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dt_region\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionEntity entity) {
        // Clearing first makes an unbound null code or name reach the database as NULL, not as a
        // previous entity's value.
        stmt.clearBindings();
        // id and pId are always bound, with no null check, since both are primitives.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPId());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionEntity entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPId());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check, which the NOT NULL key column allows.
        return cursor.getLong(offset + 0);
    }

    @Override
    public RegionEntity readEntity(Cursor cursor, int offset) {
        RegionEntity entity = new RegionEntity( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // pId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RegionEntity entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setPId(cursor.getInt(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(RegionEntity entity, long rowId) {
        // The row id is ignored because ID is an INTEGER PRIMARY KEY and so is the row id: a
        // region with id 110000 is stored at row 110000, and 110000 is returned.
        return (long) entity.getId();
    }

    @Override
    public Long getKey(RegionEntity entity) {
        if (entity != null) {
            // Widens the int id to the Long key type.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegionEntity entity) {
        // With a primitive id no entity can lack a key, so this check is not offered and throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True since the entity has setters, which readEntity(cursor, entity, offset) uses to
        // refresh it in place.
        return true;
    }

}
