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
 * DAO for table "QR_CODE_SHARE_ENTITY".
 */
public class QrCodeShareEntityDao extends AbstractDao<QrCodeShareEntity, Long> {

    public static final String TABLENAME = "QR_CODE_SHARE_ENTITY";

    /**
     * Properties of entity QrCodeShareEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContentTitle = new Property(1, String.class, "contentTitle", false, "CONTENT_TITLE");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property DomainName = new Property(3, String.class, "domainName", false, "DOMAIN_NAME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ValidTime = new Property(5, long.class, "validTime", false, "VALID_TIME");
        public final static Property ContentSize = new Property(6, long.class, "contentSize", false, "CONTENT_SIZE");
        public final static Property ContentArr = new Property(7, String.class, "contentArr", false, "CONTENT_ARR");
    }

    public QrCodeShareEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_CODE_SHARE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"CONTENT_TITLE\" TEXT,\"KEY\" TEXT,\"DOMAIN_NAME\" TEXT,\"CREATE_TIME\" INTEGER NOT NULL,\"VALID_TIME\" INTEGER NOT NULL,\"CONTENT_SIZE\" INTEGER NOT NULL,\"CONTENT_ARR\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QR_CODE_SHARE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QrCodeShareEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String contentTitle = entity.getContentTitle();
        if (contentTitle != null) {
            stmt.bindString(2, contentTitle);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        String domainName = entity.getDomainName();
        if (domainName != null) {
            stmt.bindString(4, domainName);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getValidTime());
        stmt.bindLong(7, entity.getContentSize());
        String contentArr = entity.getContentArr();
        if (contentArr != null) {
            stmt.bindString(8, contentArr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QrCodeShareEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QrCodeShareEntity readEntity(Cursor cursor, int offset) {
        QrCodeShareEntity entity = new QrCodeShareEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QrCodeShareEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDomainName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setValidTime(cursor.getLong(offset + 5));
        entity.setContentSize(cursor.getLong(offset + 6));
        entity.setContentArr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(QrCodeShareEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QrCodeShareEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(QrCodeShareEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
