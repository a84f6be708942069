/*
 * Holds a tourist flag and a fixed allow-list of URLs. The interceptor passes every request
 * through unchanged. The allow-list is consulted separately through allowRequest, which builds the
 * list on first use and matches a full URL string exactly against it. Instances come only from the
 * nested Builder, which copies the flag, and refreshTourist can change the flag later.
 */
package dhf.lib.base.http.interceptor;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TouristInterceptor implements Interceptor {
    private static final String TAG = "TouristInterceptor";
    public static final int TOURIST_MODE = 700403;
    /**
     * Set from the Builder at construction and changed by refreshTourist; intercept does not read
     * it.
     */
    private boolean isTourist;
    /**
     * Null until the first allowRequest call, which fills it once; later calls reuse the same
     * list.
     */
    private ArrayList<String> touristAllowUrls;
    /**
     * Private, so the Builder is the only way to create an instance; only isTourist is copied from
     * it.
     */
    private TouristInterceptor(Builder builder) {
        this.isTourist = builder.isTourist;
    }

    public void refreshTourist(boolean tourist) {
        isTourist = tourist;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /**
     * 游客模式下允许请求的url
     */
    public boolean allowRequest(String url){
        if (touristAllowUrls==null){
            touristAllowUrls=createUrls();
        }
        // Exact, case-sensitive match on the whole string, so an entry with a query string or
        // trailing slash added does not match.
        return touristAllowUrls.contains(url);
    };

    /**
     * 制造url
     */
    private ArrayList<String> createUrls(){
        // Each call returns a new list of 23 fixed entries; their order has no effect on the
        // contains lookup.
        ArrayList<String> urls=new ArrayList<>();
        urls.add("http://deviceapi.example/api/device/find/picture");
        urls.add("http://userapi.example/userapi/appSetting/getMapSwitch");
        urls.add("http://deviceapi.example/api/device/getScreenDevice");
        urls.add("http://deviceapi.example/device/windows/getDeviceWindowsTheme");
        urls.add("http://userapi.example/userapi/noise/getCategory");
        urls.add("http://userapi.example/userapi/noise/getTags");
        urls.add("http://userapi.example/userapi/appUpgrade/getLatestVersion");
        urls.add("http://userapi.example/userapi/noise/list");
        urls.add("http://userapi.example/userapi/indexPage/index");
        urls.add("http://userapi.example/userapi/appMenu/getAppMenuListNew");
        urls.add("http://deviceapi.example/device/windows/getOfficialWindows");
        urls.add("http://deviceapi.example/device/windows/getDiscoveryWindows");
        urls.add("http://deviceapi.example/device/color/getbindColor");
        urls.add("http://deviceapi.example/api/device/saveUserBindDeviceNew");
        urls.add("http://deviceapi.example/api/device/getDeviceSetting");
        urls.add("http://deviceapi.example/api/device/getDevicesType");
        urls.add("http://userapi.example/STSAuthorizationNew");
        urls.add("http://deviceapi.example/api/device/getDevicePosition");
        urls.add("http://deviceapi.example/device/screensaver/getDenfineScreensaver");
        urls.add("http://deviceapi.example/device/SizeManagement/getDeviceFaceSize");
        urls.add("http://deviceapi.example/device/screensaver/screensaverPage");
        urls.add("http://deviceapi.example/device/screensaver/getLoaclScreensaver");
        urls.add("http://userapi.example/userapi/indexPage/indexYw");
        return urls;
    }

    public static class Builder {
        private boolean isTourist;
        /**
         * Returns the same Builder so calls can be chained before build.
         */
        public Builder isTourist(boolean isTourist) {
            this.isTourist = isTourist;
            return this;
        }
        public TouristInterceptor build() {
            return new TouristInterceptor(this);
        }
    }
}
