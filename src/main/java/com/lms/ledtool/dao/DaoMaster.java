/*
 * Registers the single TextDataMsgBeanDao for schema version 1 and hands out DaoSession objects
 * over one database. Its OpenHelper creates the table when the database file is first made.
 */
package com.lms.ledtool.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO 的数据库入口：注册各 DAO 并建表。
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to both the master and OpenHelper, so both agree on the version of the file they
     * open.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TextDataMsgBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses a session identity scope, where each session caches the
        // entities it loads by key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** 首次打开时建表。 */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means no IF NOT EXISTS clause, which suits onCreate because it runs only for a
            // newly created database.
            TextDataMsgBeanDao.createTable(db, false);
        }
    }
}
