/*
 * Holds one DaoSession for the process, created by initDatabase on the file led_text.db;
 * getDaoSession returns null until then, and OrderDaoOperate relies on it.
 */
package com.lms.ledtool.dao;

import android.content.Context;

/**
 * 持有应用唯一的数据库会话，在 Application 启动时初始化。
 */
public final class GreenDaoHelper {

    private static final String DB_NAME = "led_text.db";
    private static final GreenDaoHelper INSTANCE = new GreenDaoHelper();

    private DaoSession daoSession;

    private GreenDaoHelper() {
    }

    public static GreenDaoHelper getInstance() {
        return INSTANCE;
    }

    public void initDatabase(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
        // getWritableDb opens or creates the file, running OpenHelper.onCreate for a new one;
        // calling this again replaces the session.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
