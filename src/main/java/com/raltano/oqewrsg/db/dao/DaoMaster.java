/*
 * Ties together the DAOs for the chat message and chat target tables under a single schema
 * version. It creates and drops both tables together and supplies open helpers for Android
 * databases. Its constructor registers each DAO class, and the sessions it hands out share that
 * configuration.
 */
package com.raltano.oqewrsg.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to the open helper, so raising it sends an existing database through
     * onUpgrade. For DevOpenHelper, that deletes all stored chat data.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Both tables are created with the same ifNotExists flag.
        ChatMessageDao.createTable(db, ifNotExists);
        ChatTargetDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatMessageDao.dropTable(db, ifExists);
        ChatTargetDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A brand-new database has no tables yet, so plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            StringBuilder sb = new StringBuilder();
            sb.append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion);
            sb.append(" by dropping all tables");
            // IF EXISTS keeps the drop from failing when a table is absent. Every stored row is
            // lost, and onCreate then rebuilds the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // The database is opened through DevOpenHelper, so any schema version change discards
        // existing data.
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered DAO gets a DaoConfig in daoConfigMap, which newSession passes on. A DAO
        // left unregistered here has no configuration in any session.
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(ChatTargetDao.class);
    }
    
    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache loaded entities by key, so loading the
        // same row again returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
