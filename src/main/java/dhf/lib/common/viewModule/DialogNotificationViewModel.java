/*
 * Supplies one pop-up window's details for a notification dialog. It reads a JSON copy cached per
 * window id first, then refreshes from the server when the network is available. The cached bean
 * is posted straight away, and a network reply rewrites the cache. That reply is posted only when
 * PopupWindowBeanMLD does not yet hold a bean.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.CacheUtil;

import java.util.List;

public class DialogNotificationViewModel extends MyBaseViewModel {
    public MutableLiveData<List<NotificationBean>> NotificationMLD = new MutableLiveData<>();
    public MutableLiveData<PopupWindowBean> PopupWindowBeanMLD = new MutableLiveData<>();

    public DialogNotificationViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    public void getPopupWindowDetail(int wallpaperId) {
        String coverSignJson = CacheUtil.getJsonFormatEntityByKey("SET_DILOG_NOTIFICATION" + wallpaperId);
        // The literal text null is skipped because Gson writes a null bean that way.
        if (coverSignJson != null && !coverSignJson.isEmpty()&&!coverSignJson.equals("null")) {
            Gson gson = new Gson();
            PopupWindowBean bean = gson.fromJson(coverSignJson, new TypeToken<PopupWindowBean>() {
            }.getType());
            PopupWindowBeanMLD.postValue(bean);
        }
        if (NetworkUtil.isNetworkAvailable(getApplication())) {
            model.getPopupWindowDetail(wallpaperId)
                    .subscribe(new MyDisposableObserver<PopupWindowBean>() {
                        @Override
                        public void onNext(PopupWindowBean bean) {
                            CacheUtil.putJsonFormatEntityByKey("SET_DILOG_NOTIFICATION" + wallpaperId, new Gson().toJson(bean));
                            // A bean already shown from the cache is not replaced; the refreshed
                            // copy is read from the cache on the next call.
                            if (PopupWindowBeanMLD.getValue() == null) {
                                PopupWindowBeanMLD.postValue(bean);
                            }
                        }

                        // Errors and empty replies are ignored, leaving any cached bean on screen.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNullData() {
                        }
                    });
        }
    }
}
