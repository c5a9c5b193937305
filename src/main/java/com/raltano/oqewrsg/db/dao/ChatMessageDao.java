/*
 * Maps ChatMessage entities to rows of the CHAT_MESSAGE SQLite table through greenDAO, in the same
 * way as ChatTargetDao: Properties fixes each column's ordinal, and bindValues and readEntity use
 * the same order.
 */
package com.raltano.oqewrsg.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltano.oqewrsg.db.entity.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps chat messages to and from CHAT_MESSAGE rows for greenDAO. Writes go through bindValues,
 * which fills statement slots 1 to 7 from the entity. Reads go through readKey and the two
 * readEntity methods, which take cursor columns offset to offset+6 in the same order. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity. The column order in
 * Properties, createTable, the binds and the reads must stay in step, or values land in the wrong
 * field.
 */
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {
    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Ordinal n is cursor column offset+n and statement slot n+1. The boxed types mark the columns
     * that may hold NULL, and the primitive types mark those created NOT NULL.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MTargetId = new Property(1, Integer.class, "mTargetId", false, "M_TARGET_ID");
        public final static Property MMessageId = new Property(2, String.class, "mMessageId", false, "M_MESSAGE_ID");
        public final static Property MContent = new Property(3, String.class, "mContent", false, "M_CONTENT");
        public final static Property MType = new Property(4, int.class, "mType", false, "M_TYPE");
        public final static Property MTime = new Property(5, long.class, "mTime", false, "M_TIME");
        public final static Property MIsMine = new Property(6, int.class, "mIsMine", false, "M_IS_MINE");
    }

    public ChatMessageDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table is left as it is instead of the statement failing.
     * _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks the id when none is bound.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"M_TARGET_ID\" INTEGER," +
                "\"M_MESSAGE_ID\" TEXT," +
                "\"M_CONTENT\" TEXT," +
                "\"M_TYPE\" INTEGER NOT NULL ," +
                "\"M_TIME\" INTEGER NOT NULL ," +
                "\"M_IS_MINE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // The statement is reused for many rows, so clearing first makes a null field leave its
        // slot NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        // A null id binds nothing, so the insert gets a fresh id. For example, a new message with
        // _id null lands as row 7, and updateKeyAfterInsert then sets _id to 7.
        if (entity.get_id() != null) {
            stmt.bindLong(1, entity.get_id());
        }
        if (entity.getMTargetId() != null) {
            stmt.bindLong(2, entity.getMTargetId());
        }
        if (entity.getMMessageId() != null) {
            stmt.bindString(3, entity.getMMessageId());
        }
        if (entity.getMContent() != null) {
            stmt.bindString(4, entity.getMContent());
        }
        // Primitive fields are always bound, so these columns get 0 rather than NULL when the
        // field was never set.
        stmt.bindLong(5, entity.getMType());
        stmt.bindLong(6, entity.getMTime());
        stmt.bindLong(7, entity.getMIsMine());
    }

    /**
     * Same binds as the overload above, for a plain Android statement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        stmt.clearBindings();
        if (entity.get_id() != null) {
            stmt.bindLong(1, entity.get_id());
        }
        if (entity.getMTargetId() != null) {
            stmt.bindLong(2, entity.getMTargetId());
        }
        if (entity.getMMessageId() != null) {
            stmt.bindString(3, entity.getMMessageId());
        }
        if (entity.getMContent() != null) {
            stmt.bindString(4, entity.getMContent());
        }
        stmt.bindLong(5, entity.getMType());
        stmt.bindLong(6, entity.getMTime());
        stmt.bindLong(7, entity.getMIsMine());
    }

    /**
     * The key is the first of this entity's columns, at offset itself.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        return new ChatMessage(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getInt(offset + 6));
    }

    /**
     * Refills an existing instance instead of building a new one, with the same column-to-field
     * order as the method above.
     */
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        entity.set_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setMTargetId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMMessageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMType(cursor.getInt(offset + 4));
        entity.setMTime(cursor.getLong(offset + 5));
        entity.setMIsMine(cursor.getInt(offset + 6));
    }

    /**
     * Because _id is the INTEGER PRIMARY KEY, SQLite's row id is the _id value, so rowId can be
     * stored as the key directly.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessage entity) {
        return entity == null ? null : entity.get_id();
    }

    /**
     * A null id means the message has not been inserted yet.
     */
    @Override
    public boolean hasKey(ChatMessage entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
