/*
 * Sends repository requests through RxUtils.schedulersTransformer, and each request is skipped
 * when NetworkUtil reports no network. The two methods that take a caller's observer return
 * without subscribing when offline, so that observer gets no callback at all. The other two
 * subscribe observers of their own and do nothing with the result.
 */
package dhf.lib.common.utils;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.request.RecordRequest;
import dhf.lib.base.utils.RxUtils;

public class OkhttpCommonUtil {
    public static void readMyMsgNotification(int msgType) {
        MyRepository model = Injection.provideMyRepository();
        // Only this method also returns when the repository is null.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance()) || model == null) {
            return;
        }
        model.readMyMsgNotification(msgType)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MyDisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The result goes only to MyDisposableObserver's default handling.
                        super.onNext(o);
                    }
                });
    }

    public static void getMemberEntrySwitch() {
        MyRepository model = Injection.provideMyRepository();
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            return;
        }
        model.getMemberEntrySwitch()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MyDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean memberEntrySwitch) {
                    }
                    // Errors are swallowed here, because this override does not call
                    // MyDisposableObserver's onError.
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }


    /**
     * When offline, observer is never subscribed and receives nothing.
     */
    public static void addRecordingNew(RecordRequest request, MyDisposableObserver<Integer> observer) {
        MyRepository model = Injection.provideMyRepository();
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            return;
        }
        model.addRecordingNew(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(observer);
    }


    public static void updateUserUserCloudStorag(Long cloudStorageId, MyDisposableObserver<Integer> observer) {
        MyRepository model = Injection.provideMyRepository();
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            return;
        }
        model.updateUserUserCloudStorag(cloudStorageId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(observer);
    }

}
