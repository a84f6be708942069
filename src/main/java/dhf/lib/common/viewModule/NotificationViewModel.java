/*
 * Loads the user's message notifications and marks single messages as read; both calls do nothing
 * at all when no network is available. Fetched lists are posted to NotificationMLD, which is the
 * repository's own LiveData, so anything observing that LiveData through the repository sees them
 * too. After each non-empty fetch it also posts a NotificationBean on the "NotificationDataMLD"
 * bus channel. That bean has type 1 if any message is unread (status 0) and type 2 otherwise.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.RxUtils;

import java.util.List;

public class NotificationViewModel extends MyBaseViewModel {

    /**
     * Assigned during field initialization, which runs only after the superclass constructor has
     * returned, so model is read after super has received it.
     */
    public MutableLiveData<List<NotificationBean>> NotificationMLD = model.notificationBeanLiveData;

    public NotificationViewModel(Application application, MyRepository model) {
        super(application, model);

    }

    /**
     * 获取消息通知
     */
    public void getMyMsgNotification() {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getMyMsgNotification()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<List<NotificationBean>>() {
                        @Override
                        public void onNext(List<NotificationBean> notificationBeans) {
                            super.onNext(notificationBeans);
                            NotificationMLD.postValue(notificationBeans);
                            // The raw list is posted first, even when null or empty; a null or
                            // empty result then posts nothing on the bus.
                            if (notificationBeans == null || notificationBeans.size() == 0)
                                return;
                            int listSize = notificationBeans.size();
                            NotificationBean bean = new NotificationBean();
                            // 从两端同时查找未读消息
                            for (int i = 0; i <= listSize; i++) {
                                listSize--;
                                if (notificationBeans.get(i).getMessageStatus() == 0 || notificationBeans.get(listSize).getMessageStatus() ==0) {
                                    bean.setType(1);
                                    LiveDataBus.get("NotificationDataMLD").post(bean);
                                    return;
                                }
                            }
                            // Reached only when no item has status 0.
                            bean.setType(2);
                            LiveDataBus.get("NotificationDataMLD").post(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 标记已读
     */
    public void readMyMsgNotification(int id) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            // The reply is not used: the overrides only call the base observer, so no state in
            // this view model changes on any outcome.
            model.readMyMsgNotification(id)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            super.onNext(integer);
                        }

                        @Override
                        public void onNullData() {
                            super.onNullData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

}
