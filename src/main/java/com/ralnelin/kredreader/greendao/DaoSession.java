package com.ralnelin.kredreader.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookEntityDaoConfig;
    private final DaoConfig groupEntityDaoConfig;
    private final DaoConfig resourcesEntityDaoConfig;
    private final DaoConfig bookMarkEntityDaoConfig;
    private final DaoConfig qrCodeShareEntityDaoConfig;

    private final BookEntityDao bookEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final ResourcesEntityDao resourcesEntityDao;
    private final BookMarkEntityDao bookMarkEntityDao;
    private final QrCodeShareEntityDao qrCodeShareEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        bookEntityDaoConfig = daoConfigMap.get(BookEntityDao.class).clone();
        bookEntityDaoConfig.initIdentityScope(type);
        bookEntityDao = new BookEntityDao(bookEntityDaoConfig, this);
        registerDao(BookEntity.class, bookEntityDao);

        groupEntityDaoConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityDaoConfig.initIdentityScope(type);
        groupEntityDao = new GroupEntityDao(groupEntityDaoConfig, this);
        registerDao(GroupEntity.class, groupEntityDao);

        resourcesEntityDaoConfig = daoConfigMap.get(ResourcesEntityDao.class).clone();
        resourcesEntityDaoConfig.initIdentityScope(type);
        resourcesEntityDao = new ResourcesEntityDao(resourcesEntityDaoConfig, this);
        registerDao(ResourcesEntity.class, resourcesEntityDao);

        bookMarkEntityDaoConfig = daoConfigMap.get(BookMarkEntityDao.class).clone();
        bookMarkEntityDaoConfig.initIdentityScope(type);
        bookMarkEntityDao = new BookMarkEntityDao(bookMarkEntityDaoConfig, this);
        registerDao(BookMarkEntity.class, bookMarkEntityDao);

        qrCodeShareEntityDaoConfig = daoConfigMap.get(QrCodeShareEntityDao.class).clone();
        qrCodeShareEntityDaoConfig.initIdentityScope(type);
        qrCodeShareEntityDao = new QrCodeShareEntityDao(qrCodeShareEntityDaoConfig, this);
        registerDao(QrCodeShareEntity.class, qrCodeShareEntityDao);
    }

    public void clear() {
        bookEntityDaoConfig.clearIdentityScope();
        groupEntityDaoConfig.clearIdentityScope();
        resourcesEntityDaoConfig.clearIdentityScope();
        bookMarkEntityDaoConfig.clearIdentityScope();
        qrCodeShareEntityDaoConfig.clearIdentityScope();
    }

    public BookEntityDao getBookEntityDao() {
        return bookEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public ResourcesEntityDao getResourcesEntityDao() {
        return resourcesEntityDao;
    }

    public BookMarkEntityDao getBookMarkEntityDao() {
        return bookMarkEntityDao;
    }

    public QrCodeShareEntityDao getQrCodeShareEntityDao() {
        return qrCodeShareEntityDao;
    }
}
