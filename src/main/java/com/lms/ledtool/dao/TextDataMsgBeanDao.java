/*
 * Maps a single-column entity to the TEXT_DATA_MSG_BEAN SQLite table for greenDAO, whose
 * AbstractDao drives inserts, queries and loads through the overrides here. Writes go through
 * bindValues, which puts the entity's string into parameter 1. Reads go through readEntity, which
 * turns column offset+0 of a cursor back into an entity. The table has no key column, so each key
 * hook returns null or false, and the UNIQUE constraint is what keeps two rows from holding the
 * same non-null text.
 */
package com.lms.ledtool.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_DATA_MSG_BEAN".
*/
public class TextDataMsgBeanDao extends AbstractDao<TextDataMsgBean, Void> {

    public static final String TABLENAME = "TEXT_DATA_MSG_BEAN";

    /**
     * Properties of entity TextDataMsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 must match the column's position in createTable and the offset+0 read in
         * readEntity; false marks it as not the primary key.
         */
        public final static Property DataMsg = new Property(0, String.class, "dataMsg", false, "DATA_MSG");
    }


    public TextDataMsgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TextDataMsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_DATA_MSG_BEAN\" (" +
                "\"DATA_MSG\" TEXT UNIQUE );"); // 0: dataMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_DATA_MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextDataMsgBean entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's value; when
        // dataMsg is null the parameter stays unbound and SQLite stores NULL.
        stmt.clearBindings();
 
        String dataMsg = entity.getDataMsg();
        if (dataMsg != null) {
            stmt.bindString(1, dataMsg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TextDataMsgBean entity) {
        // Does the same binding as the Database overload for the raw Android statement type, so
        // the two must change together if a column is added.
        stmt.clearBindings();
 
        String dataMsg = entity.getDataMsg();
        if (dataMsg != null) {
            stmt.bindString(1, dataMsg);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TextDataMsgBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so offset 3 reads column 3;
        // SQL NULL comes back as Java null rather than an empty string.
        TextDataMsgBean entity = new TextDataMsgBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // dataMsg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TextDataMsgBean entity, int offset) {
        entity.setDataMsg(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(TextDataMsgBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(TextDataMsgBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TextDataMsgBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
