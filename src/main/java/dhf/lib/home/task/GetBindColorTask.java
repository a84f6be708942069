/*
 * Requests the color bound to a device by mac, pid and vid. It publishes the result on the
 * repository's bindColorInfoMLD and reports to the finish listener. On success the mac is set on
 * the result, and the color is cached for that mac only when multi-color setting is on and a color
 * string is present. On error, null is posted so observers can tell the request failed.
 */
package dhf.lib.home.task;

import android.text.TextUtils;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.utils.CacheUtil;

public class GetBindColorTask extends AbstractSyncTask {
    private final String tag = "资源加载-产品颜色";

    private MyRepository model;
    private int pid;
    private int vid;
    private String mac;

    public GetBindColorTask(String mac, int pid, int vid, AsyncTaskFinishListener finishListener) {
        super(finishListener);
        this.mac = mac;
        this.pid = pid;
        this.vid = vid;
        model = Injection.provideMyRepository();
    }

    @Override
    public void start() {
        model.getBindColor(new DeviceColorBean(mac, pid, vid)).subscribe(new MyDisposableObserver<BindColorBean>() {
            @Override
            public void onNext(BindColorBean bindColorBean) {
                super.onNext(bindColorBean);
                bindColorBean.setMac(mac);
                // postValue may be called from any thread; observers receive the value on the main
                // thread.
                model.bindColorInfoMLD.postValue(bindColorBean);
                if (bindColorBean.isManyColorsSetting() && !TextUtils.isEmpty(bindColorBean.getDeviceBindColor())) {
                    CacheUtil.setDeviceColor(mac, bindColorBean.getDeviceBindColor());
                }
                finishListener.onFinish(getUuidStr(), "", true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                model.bindColorInfoMLD.postValue(null);
                finishListener.onFinish(getUuidStr(), "", false);
            }
        });
    }
}
