/*
 * Checks at startup whether a cached login token exists and publishes the answer on
 * tokenStateLiveData.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;

public class WelcomeViewModel extends MyBaseViewModel {
    
    public MutableLiveData<Boolean> tokenStateLiveData = new MutableLiveData<>();
    
    public WelcomeViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
    }

    public void refreshToken() {
        String token = CacheUtil.getToken();
        KLog.d("splash", "no token：" + TextUtils.isEmpty(token));
        // A missing or empty token posts false. Any non-empty token posts true in every later
        // branch, whether the device is online or offline and whether or not tourist mode is on.
        if (TextUtils.isEmpty(token)) {
            KLog.d("splash", "no token");
            tokenStateLiveData.postValue(false);
            return;
        }
    
        if (!NetworkUtil.isNetworkAvailable(getApplication())){
            tokenStateLiveData.postValue(true);
        }else{
            if (CacheUtil.getTouristModel()) {
                tokenStateLiveData.postValue(true);
            } else {
                tokenStateLiveData.postValue(true);
            }
        }
    }
}
