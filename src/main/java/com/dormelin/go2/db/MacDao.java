/*
 * Maps MacEntity objects to rows of the "mac" table and back for greenDAO, using an int id and
 * nullable mac and manufacturer strings. The bindValues pair writes an entity into a statement,
 * and the readEntity pair builds or refills an entity from a cursor row. The key methods report
 * that entities carry no key. The Property ordinals, the cursor offsets 0 to 2 and the statement
 * indexes 1 to 3 must stay aligned.
 */
package com.dormelin.go2.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import defaultpackage.DaoSession;
import defaultpackage.MacEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "mac".
*/
public class MacDao extends AbstractDao<MacEntity, Void> {

    public static final String TABLENAME = "mac";

    /**
     * Properties of entity MacEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument (0, 1, 2) is the column position that readEntity's offsets rely on;
         * the last is the SQL column name.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Manufacturer = new Property(2, String.class, "manufacturer", false, "MANUFACTURER");
    }


    public MacDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MacEntity entity) {
        // Clearing first matters because null strings are skipped below; a skipped index stays
        // unbound, which SQLite binds as NULL, instead of keeping a previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(3, manufacturer);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MacEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; both must
        // keep indexes 1 to 3 in the same order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(3, manufacturer);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is never a key to read; getKey, hasKey and
        // updateKeyAfterInsert likewise report none, and the insert row id is dropped.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MacEntity readEntity(Cursor cursor, int offset) {
        MacEntity entity = new MacEntity( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // manufacturer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MacEntity entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setManufacturer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(MacEntity entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MacEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MacEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
