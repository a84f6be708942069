/*
 * Lazily created, process-wide singleton using double-checked locking. The volatile field makes
 * the fully constructed instance visible to other threads, and the private constructor prevents
 * other instances.
 */
package dhf.lib.base.base;

/**
 * 本地数据源（单例）
 */
public class LocalDataSourceImpl implements LocalDataSource {
    private static volatile LocalDataSourceImpl INSTANCE = null;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    private LocalDataSourceImpl() {
    }
}
