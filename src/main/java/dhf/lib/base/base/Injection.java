/*
 * Assembles the global data repository: Retrofit creates a CommonApiService, HttpDataSourceImpl
 * wraps that service, and MyRepository combines the result with LocalDataSourceImpl. The service
 * has to be created first because HttpDataSourceImpl is built from it.
 */
package dhf.lib.base.base;

import dhf.lib.base.http.RetrofitClient;

/**
 * <p>注入全局的数据仓库
 */
public class Injection {

    public static MyRepository provideMyRepository() {
        //网络API服务
        CommonApiService apiService = RetrofitClient.getInstance().create(CommonApiService.class);
        //网络数据源
        HttpDataSourceImpl httpDataSource = HttpDataSourceImpl.getInstance(apiService);
        //本地数据源
        LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();
        //两条分支组成一个数据仓库
        return MyRepository.getInstance(httpDataSource, localDataSource);
    }
}
