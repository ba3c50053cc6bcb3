package defaultpackage;

import com.dormelin.go2.db.MacDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** greenDAO session over the vendor database; it holds the one DAO, MacDao. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig macDaoConfig;
    private final MacDao macDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        macDaoConfig = daoConfigMap.get(MacDao.class).clone();
        macDaoConfig.initIdentityScope(type);
        macDao = new MacDao(macDaoConfig, this);
        registerDao(MacEntity.class, macDao);
    }

    public MacDao getMacDao() {
        return macDao;
    }
}
