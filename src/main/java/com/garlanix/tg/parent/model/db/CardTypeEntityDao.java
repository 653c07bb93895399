/*
 * Maps CardTypeEntity rows to and from the dt_card_type table through greenDAO. Each field's
 * ordinal in Properties is both its column position in createTable and its cursor offset in
 * readEntity. bindValues uses ordinal plus one, because statement parameters count from 1. The id
 * is optional: an entity inserted without one gets the row id SQLite assigns, and
 * updateKeyAfterInsert writes it back.
 */
package com.garlanix.tg.parent.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "dt_card_type" (ID card types from the papers list).
 */
public class CardTypeEntityDao extends AbstractDao<CardTypeEntity, Long> {

    public static final String TABLENAME = "dt_card_type";

    /**
     * Properties of entity CardTypeEntity.
     */
    public static class Properties {
        /**
         * _id is an INTEGER PRIMARY KEY, so SQLite treats it as the row id and fills it in when it
         * is left null.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The three flag columns are NOT NULL ints, read with getInt and no null check.
         */
        public final static Property isent = new Property(2, int.class, "isent", false, "ISENT");
        public final static Property ischild = new Property(3, int.class, "ischild", false, "ISCHILD");
        public final static Property isuser = new Property(4, int.class, "isuser", false, "ISUSER");
    }

    public CardTypeEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public CardTypeEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"dt_card_type\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ISENT\" INTEGER NOT NULL ," + // 2: isent
                "\"ISCHILD\" INTEGER NOT NULL ," + // 3: ischild
                "\"ISUSER\" INTEGER NOT NULL );"); // 4: isuser
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dt_card_type\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardTypeEntity entity) {
        // Statements are reused, so clearBindings stops an unbound null id or name from keeping
        // the previous entity's value; a cleared parameter binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Parameter 3 holds ordinal 2 (isent), and so on, matching the Properties order.
        stmt.bindLong(3, entity.getIsent());
        stmt.bindLong(4, entity.getIschild());
        stmt.bindLong(5, entity.getIsuser());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardTypeEntity entity) {
        // Same bindings as the DatabaseStatement overload; any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIsent());
        stmt.bindLong(4, entity.getIschild());
        stmt.bindLong(5, entity.getIsuser());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is null when the column is NULL, matching the optional id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CardTypeEntity readEntity(Cursor cursor, int offset) {
        CardTypeEntity entity = new CardTypeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // isent
            cursor.getInt(offset + 3), // ischild
            cursor.getInt(offset + 4) // isuser
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place, reading the same column offsets as the constructor
     * form.
     */
    @Override
    public void readEntity(Cursor cursor, CardTypeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsent(cursor.getInt(offset + 2));
        entity.setIschild(cursor.getInt(offset + 3));
        entity.setIsuser(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CardTypeEntity entity, long rowId) {
        // Example: when a card inserted with a null id gets row 12 from SQLite, the entity's id
        // becomes 12 and 12 is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CardTypeEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardTypeEntity entity) {
        // A null id means the entity has no key yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
