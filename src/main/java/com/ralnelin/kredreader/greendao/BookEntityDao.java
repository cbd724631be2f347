package com.ralnelin.kredreader.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_ENTITY".
 */
public class BookEntityDao extends AbstractDao<BookEntity, Long> {

    public static final String TABLENAME = "BOOK_ENTITY";

    /**
     * Properties of entity BookEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(4, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property MineType = new Property(5, String.class, "mineType", false, "MINE_TYPE");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property Creation = new Property(7, long.class, "creation", false, "CREATION");
        public final static Property GroupUuid = new Property(8, String.class, "groupUuid", false, "GROUP_UUID");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Top = new Property(10, int.class, "top", false, "TOP");
        public final static Property Progress = new Property(11, String.class, "progress", false, "PROGRESS");
        public final static Property LastDate = new Property(12, long.class, "lastDate", false, "LAST_DATE");
    }

    public BookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"UUID\" TEXT,\"TITLE\" TEXT,\"FILE_NAME\" TEXT,\"FILE_SIZE\" INTEGER NOT NULL,\"MINE_TYPE\" TEXT,\"COVER\" TEXT,\"CREATION\" INTEGER NOT NULL,\"GROUP_UUID\" TEXT,\"STATUS\" INTEGER NOT NULL,\"TOP\" INTEGER NOT NULL,\"PROGRESS\" TEXT,\"LAST_DATE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        stmt.bindLong(5, entity.getFileSize());
        String mineType = entity.getMineType();
        if (mineType != null) {
            stmt.bindString(6, mineType);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
        stmt.bindLong(8, entity.getCreation());
        String groupUuid = entity.getGroupUuid();
        if (groupUuid != null) {
            stmt.bindString(9, groupUuid);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getTop());
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(12, progress);
        }
        stmt.bindLong(13, entity.getLastDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BookEntity readEntity(Cursor cursor, int offset) {
        BookEntity entity = new BookEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSize(cursor.getLong(offset + 4));
        entity.setMineType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreation(cursor.getLong(offset + 7));
        entity.setGroupUuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setTop(cursor.getInt(offset + 10));
        entity.setProgress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastDate(cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(BookEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BookEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
