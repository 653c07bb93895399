/*
 * Maps AllergyEntity objects to the dt_allergy table for greenDAO, keyed by the Integer id.
 * createTable and dropTable manage the schema. The bindValues pair copies an entity into statement
 * parameters 1 to 3, and readEntity and readKey copy cursor columns back, starting at a
 * caller-given offset. The CREATE statement, the bind indexes and the cursor offsets all follow
 * the Properties ordinals 0 to 2, so they must change together.
 */
package com.garlanix.tg.parent.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "dt_allergy".
 */
public class AllergyEntityDao extends AbstractDao<AllergyEntity, Integer> {

    public static final String TABLENAME = "dt_allergy";

    /**
     * Properties of entity AllergyEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal plus one is the bind index used in
         * bindValues, and the ordinal itself is the cursor offset added in readEntity.
         */
        public final static Property idProperty = new Property(0, Integer.class, "id", true, "ID");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        public final static Property seqProperty = new Property(2, Integer.class, "seq", false, "SEQ");
    }


    public AllergyEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public AllergyEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on an existing table does nothing instead of failing
        // with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID as INTEGER PRIMARY KEY makes it SQLite's rowid alias, while NAME and SEQ carry no
        // constraints and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"dt_allergy\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SEQ\" INTEGER);"); // 2: seq
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dt_allergy\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AllergyEntity entity) {
        // Values bound for the previous row are cleared first. A null field below is then simply
        // left unbound, so its column receives NULL.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(3, seq);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllergyEntity entity) {
        // Does the same binding as the SQLiteStatement overload, so both must be kept in step when
        // columns change.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(3, seq);
        }
    }

    @Override
    protected final Integer updateKeyAfterInsert(AllergyEntity entity, long rowId) {
        // rowId is not used here; the key reported after an insert is whatever id the entity
        // already holds.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(AllergyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AllergyEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public AllergyEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getInt returns a primitive and cannot
        // report NULL. A NULL id or seq therefore stays null in the entity.
        AllergyEntity entity = new AllergyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // seq
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AllergyEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeq(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when ID is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

}
