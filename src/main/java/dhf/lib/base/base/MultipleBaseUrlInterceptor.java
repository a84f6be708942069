/*
 * Acts as an OkHttp interceptor that lets each request choose its server through a url_type
 * header. When the header is present, it is removed and its first value picks the user, health or
 * device base URL; the test variant is used whenever CacheUtil.isTestServer() is true. A non-null
 * RetrofitClient.apiHost() then overrides that choice. Requests without the header pass through
 * untouched.
 */
package dhf.lib.base.base;

import dhf.lib.base.utils.CacheUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用 Retrofit 向服务端请求数据时，有可能出现多套 BaseUrl 的情况，可以用这个拦截器来统一处理。
 */
public class MultipleBaseUrlInterceptor implements Interceptor {
    /**
     * Header that requests carry to select a server. It never reaches the server, because
     * intercept strips it before proceeding.
     */
    public static final String URL_TYPE_KEY= "url_type";

    /**
     * Recognised url_type values. Any other value keeps the request's own URL unless apiHost is
     * set.
     */
    public static final String URL_TYPE_USER = "url_type_user";
    public static final String URL_TYPE_HEALTH = "url_type_health";
    public static final String URL_TYPE_DEVICE  = "url_type_device";

    public static final String BASE_URL_USER = "https://userapi.vendor.example/";
    public static final String BASE_URL_HEALTH = "https://healthapi.vendor.example/";
    public static final String BASE_URL_DEVICE = "https://deviceapi.vendor.example/";



    public static final String BASE_URL_USER_TEST = "https://test-userapi.vendor.example/";
    public static final String BASE_URL_HEALTH_TEST = "https://test-healthapi.vendor.example/";
    public static final String BASE_URL_DEVICE_TEST = "https://test-deviceapi.vendor.example/";


    //本地切换
    public static final String LOCAL_BASE_URL_USER = "http://192.168.0.123:8090/";
    public static final String LOCAL_BASE_URL_HEALTH = "http://192.168.0.123:8063/";
    public static final String LOCAL_BASE_URL_DEVICE = "http://192.168.0.123:8091/";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();

        Request.Builder builder = request.newBuilder();

        //匹配获得Header值
        List<String> headers = request.headers(URL_TYPE_KEY);
        // Only the first url_type value is read, even if a request carries several.
        if (headers.size() > 0) {
            builder.removeHeader(URL_TYPE_KEY);

            //匹配获得新的BaseUrl
            String urlType = headers.get(0);
            String oldRawUrl = oldHttpUrl.toString();
            String oldUrl = oldHttpUrl.host(); //老的host
            int indexStart = oldRawUrl.indexOf(oldUrl);
            int indexEnd = indexStart+oldUrl.length();
            HttpUrl newBaseUrl;
            switch (urlType) {
                case URL_TYPE_USER:
                    newBaseUrl = HttpUrl.parse(CacheUtil.isTestServer()?BASE_URL_USER_TEST:BASE_URL_USER);
                    break;
                case URL_TYPE_HEALTH:
                    newBaseUrl = HttpUrl.parse(CacheUtil.isTestServer()?BASE_URL_HEALTH_TEST:BASE_URL_HEALTH);
                    break;
                case URL_TYPE_DEVICE:
                    newBaseUrl = HttpUrl.parse(CacheUtil.isTestServer()?BASE_URL_DEVICE_TEST:BASE_URL_DEVICE);
                    break;
                default:
                    newBaseUrl = oldHttpUrl;
            }
            // A non-null apiHost wins over every header value, including unrecognised ones that
            // fell through to the default case.
            if (dhf.lib.base.http.RetrofitClient.apiHost() != null) newBaseUrl = HttpUrl.parse(dhf.lib.base.http.RetrofitClient.apiHost());

            //重建新的HttpUrl，修改需要modify的部分
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();

            return chain.proceed(builder.url(newFullUrl).build());
        } else {
            return chain.proceed(request) ;
        }
    }

}
