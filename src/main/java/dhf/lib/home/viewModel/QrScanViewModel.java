/*
 * Sends scanned code data to the repository and publishes the results for the screen through
 * LiveData. One call claims a membership and another binds a device address to a code, each
 * reporting success or posting null on failure. The bind call treats its response as an image URL,
 * preloads it and publishes it after a delay.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.request.DeviceBindMacRequest;
import dhf.lib.base.request.QrcodeVipRequest;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.home.bean.QrResultBean;

public class QrScanViewModel extends MyBaseViewModel {

    /**
     * Starts as null, and it is posted null again when the claim request fails.
     */
    public MutableLiveData<QrResultBean> vipResultMLD = new MutableLiveData<>(null);
    public MutableLiveData<String> deviceBindMacMld = new MutableLiveData<>();

    public QrScanViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    /**
     * Subscribes the caller's observer directly, with no lifecycle binding and no main-thread
     * switch.
     */
    public void getDevicesType(int ewmType, int ewmPara, MyDisposableObserver<Integer> mdo) {
        ((MyRepository) model).getDevicesType(ewmType, ewmPara).subscribe(mdo);
    }

    public void receiveUserMember(String EWM_ID, boolean isAi) {
        model.receiveUserMember(new QrcodeVipRequest(EWM_ID))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        super.onNext(result);
                        // Wraps the server result with isAi and the code id so that observers can
                        // tell which scan it answers.
                        QrResultBean bean = new QrResultBean(false, isAi, result, EWM_ID);
                        vipResultMLD.postValue(bean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        vipResultMLD.postValue(null);
                    }
                });
    }

    public void deviceBindMac(String EWM_ID, String mac, Context context) {
        DeviceBindMacRequest request = new DeviceBindMacRequest();
        request.setMac(mac);
        request.setEwmId(EWM_ID);
        model.deviceBindMac(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Object>() {
                    @Override
                    public void onNext(Object deviceBean) {
                        super.onNext(deviceBean);
                        // An exception from toString or Glide, including a null response, posts
                        // null instead of a URL.
                        try {
                            // The response's string form is used as an image URL. Glide starts
                            // preloading it into its cache.
                            String url = deviceBean.toString();
                            Glide.with(context).load(url).preload();

                            // The URL reaches observers 2000 ms after the preload has been
                            // started.
                            HandlerHelper.postDelayed(() -> {
                                deviceBindMacMld.postValue(url);
                            }, 2 * 1000);
                        } catch (Exception e) {
                            deviceBindMacMld.postValue(null);
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failed bind also posts null, so observers see the same signal as for a
                        // bad response.
                        super.onError(error);
                        deviceBindMacMld.postValue(null);
                    }
                });
    }

}
