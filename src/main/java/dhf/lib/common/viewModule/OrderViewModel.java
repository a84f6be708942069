/*
 * Calls order-related repository endpoints and hands each result to an optional HttpCallback.
 * Every subscription is bound to the lifecycle provider. Failures reach onFailed with code 4 and
 * the exception message, except in payPalCapture, which reports failure through onSuccess. The two
 * sync methods show a toast and return on an empty argument without calling the listener.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.OrderDetailsBean;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.R;

import java.util.ArrayList;

public class OrderViewModel extends MyBaseViewModel<MyRepository> {

    public static final String ORDER_DETAILS_BEAN = "ORDER_DETAILS_BEAN";

    public OrderViewModel(@NonNull Application application, MyRepository repository) {
        super(application, repository);
    }

    /**
     * 获取订单列表
     */
    public synchronized void getOrderList(ProductPicHelper.HttpCallback<ArrayList<OrderDetailsBean>> listener) {
        model.getOrderList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<OrderDetailsBean>>() {
                    @Override
                    public void onNext(ArrayList<OrderDetailsBean> orderDetailsBeans) {
                        super.onNext(orderDetailsBeans);
                        callbackSuccess(listener, orderDetailsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The code passed is always 4, whatever the error was; the message is the
                        // exception's and may be null.
                        callbackFailed(listener, 4, e.getMessage());
                    }
                });
    }

    /**
     * 根据订单 id 获取订单详情
     */
    public synchronized void getOrderDetailById(int id, ProductPicHelper.HttpCallback<OrderDetailsBean> listener) {
        model.getOrderDetailById(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<OrderDetailsBean>() {
                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        super.onNext(orderDetailsBean);
                        callbackSuccess(listener, orderDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbackFailed(listener, 4, e.getMessage());
                    }
                });
    }

    /**
     * 同步微信订单
     */
    public synchronized void syncWeChatOrder(String out_trade_no, ProductPicHelper.HttpCallback<Integer> listener) {
        // On empty input the listener is never called, so a caller waiting on it gets no result.
        if (TextUtils.isEmpty(out_trade_no)) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.request_parameter_exception));
            return;
        }
        model.syncWeChatOrder(out_trade_no)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        callbackSuccess(listener, integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbackFailed(listener, 4, e.getMessage());
                    }
                });
    }

    /**
     * 同步PayPal订单
     */
    public synchronized void payPalCapture(String token, ProductPicHelper.HttpCallback<Integer> listener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.request_parameter_exception));
            return;
        }
        // The returned string is ignored and onFailed is never called: onNext reports 1 and
        // onError reports 0, both through onSuccess.
        model.payPalQuery(token)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        callbackSuccess(listener, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.d("paypal-----","payPalCapture = " + e.getMessage());
                        callbackSuccess(listener, 0);
                    }
                });
    }

    /**
     * A null listener is allowed, and the result is then dropped.
     */
    private <T> void callbackSuccess(ProductPicHelper.HttpCallback<T> listener, T data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    /**
     * Same null rule as callbackSuccess; a null listener drops the failure.
     */
    private <T> void callbackFailed(ProductPicHelper.HttpCallback<T> listener, int code, String message) {
        if (listener != null) {
            listener.onFailed(code, message);
        }
    }

}
