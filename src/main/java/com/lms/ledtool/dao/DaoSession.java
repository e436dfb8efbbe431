/*
 * Builds the TextDataMsgBeanDao for one session from the configuration DaoMaster registered, and
 * exposes it through a getter.
 */
package com.lms.ledtool.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final TextDataMsgBeanDao textDataMsgBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so each session gets its own identity scope instead of sharing one cache; the map
        // must already hold the entry DaoMaster registered, or get returns null.
        DaoConfig textDataMsgBeanDaoConfig = daoConfigMap.get(TextDataMsgBeanDao.class).clone();
        textDataMsgBeanDaoConfig.initIdentityScope(type);
        textDataMsgBeanDao = new TextDataMsgBeanDao(textDataMsgBeanDaoConfig, this);
        // Registering by entity class lets the session's generic methods find this DAO.
        registerDao(TextDataMsgBean.class, textDataMsgBeanDao);
    }

    public TextDataMsgBeanDao getTextDataMsgBeanDao() {
        return textDataMsgBeanDao;
    }
}
