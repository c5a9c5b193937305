/*
 * The chat database makes its tables and keeps a conversation through DaoMaster, DaoSession and
 * ChatTargetDao.
 */
package com.raltano.oqewrsg.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raltano.oqewrsg.db.dao.ChatTargetDao;
import com.raltano.oqewrsg.db.dao.DaoMaster;
import com.raltano.oqewrsg.db.dao.DaoSession;
import com.raltano.oqewrsg.db.entity.ChatTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {
    @Test
    public void storesAndReadsBackAConversation() {
        // A dev session opens "chat.db" for the Robolectric application, and the tables must exist
        // on opening for the insert below to work.
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "chat.db");
        // The constructor is positional; the null first argument lets the database assign the row
        // id that insert returns.
        ChatTarget target = new ChatTarget(null, 10002, 10001, "小美", "http://img/a.png", 3, 1, 0, 30, 20, 1,
                "你好", 1700000000000L, 1, 0, "m-1", 0, 1, 42, 0, 1, 1, "1", 0, 0);
        long rowId = session.getChatTargetDao().insert(target);

        // A second session on the same file, so the lookup goes through a new DAO rather than the
        // one that did the insert.
        DaoSession fresh = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "chat.db");
        // unique() gives null when no row matches, which the last assertion relies on for mId 1,
        // and is expected to fail when more than one row matches.
        ChatTarget loaded = fresh.getChatTargetDao().queryBuilder()
                .where(ChatTargetDao.Properties.MId.eq(10002)).unique();
        assertEquals(rowId, (long) loaded.get_id());
        assertEquals("小美", loaded.getMNickname());
        assertEquals(3, loaded.getMUnreadNum());
        assertEquals(1700000000000L, loaded.getLastMsgTime());
        assertEquals("m-1", loaded.getLastMessageId());
        assertEquals(42, loaded.getCloseness());
        assertNull(fresh.getChatTargetDao().queryBuilder().where(ChatTargetDao.Properties.MId.eq(1)).unique());
    }
}
