package dhf.lib.base.base;

/**
 * 本地数据源接口
 */
public interface LocalDataSource {
}
