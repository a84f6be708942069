/*
 * Loads the device type list from the repository and publishes each successful reply through
 * feedbackTypeListMLD for the screen to observe.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceTypeBean;
import dhf.lib.base.utils.RxUtils;

import java.util.ArrayList;

public class DeviceTypeListViewModel extends MyBaseViewModel {

    public MutableLiveData<ArrayList<DeviceTypeBean>> feedbackTypeListMLD = new MutableLiveData<>();

    public DeviceTypeListViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    public void getFeedbackTypeList() {
        // Always requests type 1; only onNext posts, so a failed request leaves the LiveData as it
        // was.
        model.getDeviceByType(1).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<DeviceTypeBean>>() {
                    @Override
                    public void onNext(ArrayList<DeviceTypeBean> serializeBean) {
                        feedbackTypeListMLD.postValue(serializeBean);
                    }
                });
    }
}
