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
 * DAO for table "RESOURCES_ENTITY".
 */
public class ResourcesEntityDao extends AbstractDao<ResourcesEntity, Long> {

    public static final String TABLENAME = "RESOURCES_ENTITY";

    /**
     * Properties of entity ResourcesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Downloaded = new Property(3, long.class, "downloaded", false, "DOWNLOADED");
        public final static Property Condition = new Property(4, String.class, "condition", false, "CONDITION");
        public final static Property FileSize = new Property(5, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property ImportType = new Property(6, String.class, "importType", false, "IMPORT_TYPE");
        public final static Property Creation = new Property(7, long.class, "creation", false, "CREATION");
        public final static Property BookId = new Property(8, String.class, "bookId", false, "BOOK_ID");
        public final static Property IsAddBookshelf = new Property(9, Integer.class, "isAddBookshelf", false, "IS_ADD_BOOKSHELF");
        public final static Property MineType = new Property(10, String.class, "mineType", false, "MINE_TYPE");
        public final static Property TaskId = new Property(11, long.class, "taskId", false, "TASK_ID");
    }

    public ResourcesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCES_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"FILE_NAME\" TEXT,\"URL\" TEXT,\"DOWNLOADED\" INTEGER NOT NULL,\"CONDITION\" TEXT,\"FILE_SIZE\" INTEGER,\"IMPORT_TYPE\" TEXT,\"CREATION\" INTEGER NOT NULL,\"BOOK_ID\" TEXT,\"IS_ADD_BOOKSHELF\" INTEGER,\"MINE_TYPE\" TEXT,\"TASK_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCES_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourcesEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getDownloaded());
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(5, condition);
        }
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(6, fileSize);
        }
        String importType = entity.getImportType();
        if (importType != null) {
            stmt.bindString(7, importType);
        }
        stmt.bindLong(8, entity.getCreation());
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(9, bookId);
        }
        Integer isAddBookshelf = entity.getIsAddBookshelf();
        if (isAddBookshelf != null) {
            stmt.bindLong(10, isAddBookshelf);
        }
        String mineType = entity.getMineType();
        if (mineType != null) {
            stmt.bindString(11, mineType);
        }
        stmt.bindLong(12, entity.getTaskId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourcesEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ResourcesEntity readEntity(Cursor cursor, int offset) {
        ResourcesEntity entity = new ResourcesEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ResourcesEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloaded(cursor.getLong(offset + 3));
        entity.setCondition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setImportType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreation(cursor.getLong(offset + 7));
        entity.setBookId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsAddBookshelf(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMineType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTaskId(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ResourcesEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResourcesEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ResourcesEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
