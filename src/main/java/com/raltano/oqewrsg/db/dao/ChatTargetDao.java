/*
 * Maps ChatTarget entities to rows of the CHAT_TARGET SQLite table through greenDAO. Properties
 * fixes each field's ordinal and column name. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into an insert or update statement, and the readEntity
 * methods rebuild one from a cursor row. All of these rely on the same ordinal order. After an
 * insert, updateKeyAfterInsert stores the new row id back on the entity, and getKey and hasKey
 * then use it to address that row.
 */
package com.raltano.oqewrsg.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltano.oqewrsg.db.entity.ChatTarget;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatTargetDao extends AbstractDao<ChatTarget, Long> {

    /**
     * This must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_TARGET";

    /**
     * A Property's first argument is its ordinal. The ordinal is the column's position in the
     * table and the cursor offset that readEntity uses (offset plus ordinal), and the bind index
     * in bindValues is the ordinal plus one. The last argument is the SQL column name. A new
     * column must be kept in step in all of these places, and in createTable as well.
     */
    public static class Properties {
        /**
         * _id is the only property marked as primary key. It is a Long, so an entity that has not
         * been stored yet can carry null.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * mId and mUserId are boxed Integers and may be NULL in the table, unlike the int columns
         * that follow them.
         */
        public final static Property MId = new Property(1, Integer.class, "mId", false, "M_ID");
        public final static Property MUserId = new Property(2, Integer.class, "mUserId", false, "M_USER_ID");
        public final static Property MNickname = new Property(3, String.class, "mNickname", false, "M_NICKNAME");
        public final static Property MHeadImageUrl = new Property(4, String.class, "mHeadImageUrl", false, "M_HEAD_IMAGE_URL");
        public final static Property MUnreadNum = new Property(5, int.class, "mUnreadNum", false, "M_UNREAD_NUM");
        public final static Property MineReply = new Property(6, int.class, "mineReply", false, "MINE_REPLY");
        public final static Property UserReply = new Property(7, int.class, "userReply", false, "USER_REPLY");
        public final static Property MVideoPrice = new Property(8, int.class, "mVideoPrice", false, "M_VIDEO_PRICE");
        public final static Property MAudioPrice = new Property(9, int.class, "mAudioPrice", false, "M_AUDIO_PRICE");
        public final static Property Noble = new Property(10, int.class, "noble", false, "NOBLE");
        public final static Property LastMsgContent = new Property(11, String.class, "lastMsgContent", false, "LAST_MSG_CONTENT");
        public final static Property LastMsgTime = new Property(12, long.class, "lastMsgTime", false, "LAST_MSG_TIME");
        public final static Property LastMsgType = new Property(13, int.class, "lastMsgType", false, "LAST_MSG_TYPE");
        public final static Property LastMsgMine = new Property(14, int.class, "lastMsgMine", false, "LAST_MSG_MINE");
        public final static Property LastMessageId = new Property(15, String.class, "lastMessageId", false, "LAST_MESSAGE_ID");
        public final static Property IsLongTimeUnanswered = new Property(16, int.class, "isLongTimeUnanswered", false, "IS_LONG_TIME_UNANSWERED");
        public final static Property IsTop = new Property(17, int.class, "isTop", false, "IS_TOP");
        public final static Property Closeness = new Property(18, int.class, "closeness", false, "CLOSENESS");
        public final static Property IsNewUser = new Property(19, int.class, "isNewUser", false, "IS_NEW_USER");
        public final static Property LastMessageType = new Property(20, int.class, "lastMessageType", false, "LAST_MESSAGE_TYPE");
        public final static Property IsAuth = new Property(21, int.class, "isAuth", false, "IS_AUTH");
        public final static Property HaveShow = new Property(22, String.class, "haveShow", false, "HAVE_SHOW");
        public final static Property LastMineMessageReadStatus = new Property(23, int.class, "lastMineMessageReadStatus", false, "LAST_MINE_MESSAGE_READ_STATUS");
        public final static Property LastMessageRevokeStatus = new Property(24, int.class, "lastMessageRevokeStatus", false, "LAST_MESSAGE_REVOKE_STATUS");
    }


    public ChatTargetDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also gives the DAO its DaoSession; both constructors pass straight through to
     * AbstractDao.
     */
    public ChatTargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL, while Long, Integer and String columns
        // may hold NULL. AUTOINCREMENT on _id lets SQLite assign the row id when no _id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_TARGET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"M_ID\" INTEGER," + // 1: mId
                "\"M_USER_ID\" INTEGER," + // 2: mUserId
                "\"M_NICKNAME\" TEXT," + // 3: mNickname
                "\"M_HEAD_IMAGE_URL\" TEXT," + // 4: mHeadImageUrl
                "\"M_UNREAD_NUM\" INTEGER NOT NULL ," + // 5: mUnreadNum
                "\"MINE_REPLY\" INTEGER NOT NULL ," + // 6: mineReply
                "\"USER_REPLY\" INTEGER NOT NULL ," + // 7: userReply
                "\"M_VIDEO_PRICE\" INTEGER NOT NULL ," + // 8: mVideoPrice
                "\"M_AUDIO_PRICE\" INTEGER NOT NULL ," + // 9: mAudioPrice
                "\"NOBLE\" INTEGER NOT NULL ," + // 10: noble
                "\"LAST_MSG_CONTENT\" TEXT," + // 11: lastMsgContent
                "\"LAST_MSG_TIME\" INTEGER NOT NULL ," + // 12: lastMsgTime
                "\"LAST_MSG_TYPE\" INTEGER NOT NULL ," + // 13: lastMsgType
                "\"LAST_MSG_MINE\" INTEGER NOT NULL ," + // 14: lastMsgMine
                "\"LAST_MESSAGE_ID\" TEXT," + // 15: lastMessageId
                "\"IS_LONG_TIME_UNANSWERED\" INTEGER NOT NULL ," + // 16: isLongTimeUnanswered
                "\"IS_TOP\" INTEGER NOT NULL ," + // 17: isTop
                "\"CLOSENESS\" INTEGER NOT NULL ," + // 18: closeness
                "\"IS_NEW_USER\" INTEGER NOT NULL ," + // 19: isNewUser
                "\"LAST_MESSAGE_TYPE\" INTEGER NOT NULL ," + // 20: lastMessageType
                "\"IS_AUTH\" INTEGER NOT NULL ," + // 21: isAuth
                "\"HAVE_SHOW\" TEXT," + // 22: haveShow
                "\"LAST_MINE_MESSAGE_READ_STATUS\" INTEGER NOT NULL ," + // 23: lastMineMessageReadStatus
                "\"LAST_MESSAGE_REVOKE_STATUS\" INTEGER NOT NULL );"); // 24: lastMessageRevokeStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_TARGET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatTarget entity) {
        // Clearing comes first because the statement is reused. A null nullable field is simply
        // not bound, and clearBindings makes that slot NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Bind indexes are 1-based, so ordinal 0 (_id) goes to index 1. A null _id leaves the
            // slot NULL, and SQLite then assigns the key on insert.
            stmt.bindLong(1, _id);
        }
 
        Integer mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(2, mId);
        }
 
        Integer mUserId = entity.getMUserId();
        if (mUserId != null) {
            stmt.bindLong(3, mUserId);
        }
 
        String mNickname = entity.getMNickname();
        if (mNickname != null) {
            stmt.bindString(4, mNickname);
        }
 
        String mHeadImageUrl = entity.getMHeadImageUrl();
        if (mHeadImageUrl != null) {
            stmt.bindString(5, mHeadImageUrl);
        }
        // Primitive getters cannot return null, so these columns are always bound, which matches
        // their NOT NULL constraints.
        stmt.bindLong(6, entity.getMUnreadNum());
        stmt.bindLong(7, entity.getMineReply());
        stmt.bindLong(8, entity.getUserReply());
        stmt.bindLong(9, entity.getMVideoPrice());
        stmt.bindLong(10, entity.getMAudioPrice());
        stmt.bindLong(11, entity.getNoble());
 
        // lastMsgContent, lastMessageId and haveShow are nullable text columns. When one is null
        // it is skipped, and the column stores NULL.
        String lastMsgContent = entity.getLastMsgContent();
        if (lastMsgContent != null) {
            stmt.bindString(12, lastMsgContent);
        }
        // lastMsgTime is a long and is bound without narrowing. The int fields widen to long for
        // bindLong.
        stmt.bindLong(13, entity.getLastMsgTime());
        stmt.bindLong(14, entity.getLastMsgType());
        stmt.bindLong(15, entity.getLastMsgMine());
 
        String lastMessageId = entity.getLastMessageId();
        if (lastMessageId != null) {
            stmt.bindString(16, lastMessageId);
        }
        stmt.bindLong(17, entity.getIsLongTimeUnanswered());
        stmt.bindLong(18, entity.getIsTop());
        stmt.bindLong(19, entity.getCloseness());
        stmt.bindLong(20, entity.getIsNewUser());
        stmt.bindLong(21, entity.getLastMessageType());
        stmt.bindLong(22, entity.getIsAuth());
 
        String haveShow = entity.getHaveShow();
        if (haveShow != null) {
            stmt.bindString(23, haveShow);
        }
        stmt.bindLong(24, entity.getLastMineMessageReadStatus());
        stmt.bindLong(25, entity.getLastMessageRevokeStatus());
    }

    /**
     * This overload binds exactly as the DatabaseStatement one does, but to Android's
     * SQLiteStatement. Both must list the same fields at the same indexes, or rows written through
     * one would store columns differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatTarget entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(2, mId);
        }
 
        Integer mUserId = entity.getMUserId();
        if (mUserId != null) {
            stmt.bindLong(3, mUserId);
        }
 
        String mNickname = entity.getMNickname();
        if (mNickname != null) {
            stmt.bindString(4, mNickname);
        }
 
        String mHeadImageUrl = entity.getMHeadImageUrl();
        if (mHeadImageUrl != null) {
            stmt.bindString(5, mHeadImageUrl);
        }
        stmt.bindLong(6, entity.getMUnreadNum());
        stmt.bindLong(7, entity.getMineReply());
        stmt.bindLong(8, entity.getUserReply());
        stmt.bindLong(9, entity.getMVideoPrice());
        stmt.bindLong(10, entity.getMAudioPrice());
        stmt.bindLong(11, entity.getNoble());
 
        String lastMsgContent = entity.getLastMsgContent();
        if (lastMsgContent != null) {
            stmt.bindString(12, lastMsgContent);
        }
        stmt.bindLong(13, entity.getLastMsgTime());
        stmt.bindLong(14, entity.getLastMsgType());
        stmt.bindLong(15, entity.getLastMsgMine());
 
        String lastMessageId = entity.getLastMessageId();
        if (lastMessageId != null) {
            stmt.bindString(16, lastMessageId);
        }
        stmt.bindLong(17, entity.getIsLongTimeUnanswered());
        stmt.bindLong(18, entity.getIsTop());
        stmt.bindLong(19, entity.getCloseness());
        stmt.bindLong(20, entity.getIsNewUser());
        stmt.bindLong(21, entity.getLastMessageType());
        stmt.bindLong(22, entity.getIsAuth());
 
        String haveShow = entity.getHaveShow();
        if (haveShow != null) {
            stmt.bindString(23, haveShow);
        }
        stmt.bindLong(24, entity.getLastMineMessageReadStatus());
        stmt.bindLong(25, entity.getLastMessageRevokeStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 0, so it is read at offset itself. offset is where this entity's
        // columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatTarget readEntity(Cursor cursor, int offset) {
        // The arguments follow ChatTarget's constructor order, which must match the ordinals.
        // Example with offset 0: column 12 is read with getLong as lastMsgTime, and column 14 with
        // getInt as lastMsgMine. Nullable columns are checked with isNull first, while NOT NULL
        // columns are read with getInt directly.
        ChatTarget entity = new ChatTarget( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // mId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // mUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mNickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mHeadImageUrl
            cursor.getInt(offset + 5), // mUnreadNum
            cursor.getInt(offset + 6), // mineReply
            cursor.getInt(offset + 7), // userReply
            cursor.getInt(offset + 8), // mVideoPrice
            cursor.getInt(offset + 9), // mAudioPrice
            cursor.getInt(offset + 10), // noble
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastMsgContent
            cursor.getLong(offset + 12), // lastMsgTime
            cursor.getInt(offset + 13), // lastMsgType
            cursor.getInt(offset + 14), // lastMsgMine
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lastMessageId
            cursor.getInt(offset + 16), // isLongTimeUnanswered
            cursor.getInt(offset + 17), // isTop
            cursor.getInt(offset + 18), // closeness
            cursor.getInt(offset + 19), // isNewUser
            cursor.getInt(offset + 20), // lastMessageType
            cursor.getInt(offset + 21), // isAuth
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // haveShow
            cursor.getInt(offset + 23), // lastMineMessageReadStatus
            cursor.getInt(offset + 24) // lastMessageRevokeStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatTarget entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the constructor
        // form. Every field is overwritten, including _id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMHeadImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMUnreadNum(cursor.getInt(offset + 5));
        entity.setMineReply(cursor.getInt(offset + 6));
        entity.setUserReply(cursor.getInt(offset + 7));
        entity.setMVideoPrice(cursor.getInt(offset + 8));
        entity.setMAudioPrice(cursor.getInt(offset + 9));
        entity.setNoble(cursor.getInt(offset + 10));
        entity.setLastMsgContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastMsgTime(cursor.getLong(offset + 12));
        entity.setLastMsgType(cursor.getInt(offset + 13));
        entity.setLastMsgMine(cursor.getInt(offset + 14));
        entity.setLastMessageId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsLongTimeUnanswered(cursor.getInt(offset + 16));
        entity.setIsTop(cursor.getInt(offset + 17));
        entity.setCloseness(cursor.getInt(offset + 18));
        entity.setIsNewUser(cursor.getInt(offset + 19));
        entity.setLastMessageType(cursor.getInt(offset + 20));
        entity.setIsAuth(cursor.getInt(offset + 21));
        entity.setHaveShow(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLastMineMessageReadStatus(cursor.getInt(offset + 23));
        entity.setLastMessageRevokeStatus(cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatTarget entity, long rowId) {
        // After an insert, SQLite's row id becomes the entity's _id, so later hasKey and getKey
        // calls identify the stored row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatTarget entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatTarget entity) {
        // An entity whose _id is null counts as not yet stored.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows ChatTarget rows to be updated through this DAO.
        return true;
    }

}
