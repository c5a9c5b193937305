/*
 * One working session on the chat database: holds a DAO for each table, each with its own copy of
 * the configuration DaoMaster registered, and the identity scope chosen for the session.
 */
package com.raltano.oqewrsg.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.raltano.oqewrsg.db.entity.ChatMessage;
import com.raltano.oqewrsg.db.entity.ChatTarget;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final ChatMessageDao chatMessageDao;
    private final ChatTargetDao chatTargetDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);
        DaoConfig chatTargetDaoConfig = daoConfigMap.get(ChatTargetDao.class).clone();
        chatTargetDaoConfig.initIdentityScope(type);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        chatTargetDao = new ChatTargetDao(chatTargetDaoConfig, this);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(ChatTarget.class, chatTargetDao);
    }

    public ChatTargetDao getChatTargetDao() {
        return chatTargetDao;
    }
}
