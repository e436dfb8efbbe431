/*
 * Static helpers that add, list and delete saved texts through the session's TextDataMsgBeanDao;
 * every call looks up the DAO again, so initDatabase must have run first.
 */
package com.lms.ledtool.dao;

import java.util.List;

/**
 * 历史文字的增、查、清空。
 */
public final class OrderDaoOperate {

    private OrderDaoOperate() {
    }

    private static TextDataMsgBeanDao dao() {
        return GreenDaoHelper.getInstance().getDaoSession().getTextDataMsgBeanDao();
    }

    /** 保存一条文字；已存在的相同文字移到最新。 */
    public static void insertTextDataMsgBean(TextDataMsgBean bean) {
        dao().insertOrReplace(bean);
    }

    /** 按保存先后返回全部文字。 */
    public static List<TextDataMsgBean> queryTextDataMsgBean() {
        // greenDAO aliases the table as T, so this sorts ascending by SQLite rowid.
        return dao().queryBuilder().orderRaw("T.rowid").list();
    }

    public static void clearData() {
        dao().deleteAll();
    }
}
