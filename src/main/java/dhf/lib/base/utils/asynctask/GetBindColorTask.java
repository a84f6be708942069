/*
 * Fetches the bound color for one device by mac, pid and vid, and publishes it on the repository's
 * bindColorInfoMLD. It then reports success or failure to the finish listener with an empty result
 * string.
 */
package dhf.lib.base.utils.asynctask;

import android.text.TextUtils;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.utils.CacheUtil;

public class GetBindColorTask extends AbstractSyncTask {
    private final String tag = "资源加载-产品颜色";
    private String mac;
    private int pid, vid;
    private MyRepository model;

    public GetBindColorTask(String mac, int pid, int vid, AsyncTaskFinishListener listener) {
        super(listener);
        this.mac = mac;
        this.pid = pid;
        this.vid = vid;
        this.model = Injection.provideMyRepository();
    }

    @Override
    public void start() {
        this.model.getBindColor(new DeviceColorBean(this.mac, this.pid, this.vid))
                .subscribe(new MyDisposableObserver<BindColorBean>() {
                    @Override
                    public void onNext(BindColorBean colorBean) {
                        super.onNext(colorBean);
                        // Stamps the requesting mac on the bean before it is published.
                        colorBean.setMac(mac);
                        // postValue may be called from any thread and delivers on the main thread.
                        // If several posts land before delivery, observers see only the last one.
                        model.bindColorInfoMLD.postValue(colorBean);//更新绑定颜色
                        // The color is cached per mac only for devices with multiple color
                        // settings and a non-empty bound color.
                        if (colorBean.isManyColorsSetting() && !TextUtils.isEmpty(colorBean.getDeviceBindColor())) {
                            CacheUtil.setDeviceColor(mac, colorBean.getDeviceBindColor());
                        }
                        finishListener.onFinish(getUuidStr(), "", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posting null replaces any earlier color, so observers must handle a null
                        // bean.
                        model.bindColorInfoMLD.postValue(null);
                        finishListener.onFinish(getUuidStr(), "", false);
                    }
                });
    }
}
