/*
 * Builds one lazily created Retrofit instance on an OkHttp client with a disk cache, token,
 * base-URL and tourist interceptors, and 20-second connect, read and write timeouts. The static
 * baseUrl and isTourist are read only inside the private constructor, so changing them after the
 * first getInstance() does not reach the built client; isTourist can still be changed through
 * changeTouristInterceptor(). When the api.host system property is non-empty, it replaces baseUrl
 * and, through ossEndpoint, the upload endpoint. Callers get service proxies from create().
 */
package dhf.lib.base.http;

import android.content.Context;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MultipleBaseUrlInterceptor;
import dhf.lib.base.base.TokenInterceptor;
import dhf.lib.base.http.interceptor.TouristInterceptor;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例。baseUrl 和 isTourist 由 Application 在第一次 getInstance() 之前设置
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public static String baseUrl;
    public static boolean isTourist;

    private static volatile RetrofitClient INSTANCE;

    private final Retrofit retrofit;
    private final Cache cache;
    private final TouristInterceptor touristInterceptor;

    /**
     * 系统属性 api.host（如 http://127.0.0.1:8080/）不为空时，所有接口都请求这个地址
     */
    public static String apiHost() {
        String host = System.getProperty("api.host");
        return host == null || host.isEmpty() ? null : host;
    }

    /**
     * OSS 上传地址：设置了 api.host 时指向本机的替身服务器
     */
    public static String ossEndpoint(String endpoint) {
        return apiHost() != null ? apiHost().replaceAll("/+$", "") : endpoint;
    }

    public static RetrofitClient getInstance() {
        // Double-checked locking: the volatile INSTANCE lets the unsynchronized first read see a
        // fully built client, and the second check stops two threads that both saw null from
        // building two clients.
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    private RetrofitClient() {
        Context context = BaseApplication.getInstance();
        // Without an application context there is no cache directory, so the client runs with no
        // HTTP cache and cleanCache() does nothing.
        cache = context == null ? null : new Cache(new File(context.getCacheDir(), "http_cache"), CACHE_SIZE);
        // Kept in a field so changeTouristInterceptor() can switch its mode later without
        // rebuilding the client.
        touristInterceptor = new TouristInterceptor.Builder().isTourist(isTourist).build();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new MultipleBaseUrlInterceptor())
                .addInterceptor(touristInterceptor)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Retrofit rejects a null base URL or one not ending in '/', so whichever of api.host or
        // baseUrl is chosen must meet that.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(apiHost() != null ? apiHost() : baseUrl)
                .build();
    }

    /**
     * 创建接口服务
     */
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * 登录、退出登录后按缓存的游客模式刷新游客拦截器
     */
    public void changeTouristInterceptor() {
        // Reads the persisted mode and pushes it into the interceptor that already exists; the
        // static field is updated so it matches.
        isTourist = CacheUtil.getTouristModel();
        touristInterceptor.refreshTourist(isTourist);
    }

    /**
     * 清空 http 缓存
     */
    public void cleanCache() {
        // cache is null when the client was built without a context.
        if (cache == null) {
            return;
        }
        try {
            cache.evictAll();
        } catch (IOException e) {
            KLog.e("RetrofitClient", e);
        }
    }
}
