/*
 * Runs VIP payments in two stages, and each stage reports on its own LiveData. The first stage
 * creates an order through the repository and posts a PayOrder on payOrderMLD. The second launches
 * WeChat or PayPal payment and posts the outcome as a PayEvent on payEventMLD. Only one PayOrder
 * and one PayEvent object exist, and both are changed in place. The private start methods clear
 * them without posting, and the success and failure methods fill in results and post that same
 * object.
 */
package dhf.lib.common.pay;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.paypal.android.corepayments.PayPalSDKError;
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutListener;
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutResult;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.VipOrderByAliBean;
import dhf.lib.base.bean.VipOrderByPaypal;
import dhf.lib.base.bean.VipOrderByWeChatBean;
import dhf.lib.base.utils.KLog;
import dhf.lib.common.R;
import dhf.lib.common.weixin.WxLoginUtil;

public class PayPresenter {
    private static final String TAG = "支付";
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check of getInstance.
     */
    private static volatile PayPresenter instance;
    private final MyRepository myRepository = Injection.provideMyRepository();
    //支付流程中的订单信息
    private PayOrder payOrder;
    /**
     * Observers receive the payOrder object itself, so any later change to its fields also changes
     * what an earlier observer is holding.
     */
    private final MutableLiveData<PayOrder> payOrderMLD = new MutableLiveData<>();
    //支付的事件，只保存成功或失败的消费结果
    private PayEvent payEvent;
    private final MutableLiveData<PayEvent> payEventMLD = new MutableLiveData<>();

    /**
     * The lock is taken only while instance is still null, and the second check inside it stops
     * two racing threads from both constructing one.
     */
    public static PayPresenter getInstance() {
        if (instance == null) {
            synchronized (PayPresenter.class) {
                if (instance == null) {
                    instance = new PayPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Both resets call LiveData.setValue, which must run on the main thread, so the first
     * getInstance call or direct construction has to happen there.
     */
    public PayPresenter() {
        resetPayOrder();
        resetPayEvent();
    }

    /**
     * Replaces the order object instead of clearing it, so observers still holding the old object
     * keep its last state; setValue makes this a main-thread call.
     */
    public void resetPayOrder() {
        payOrder = new PayOrder(PayWay.PAY_NONE, false, "");
        payOrderMLD.setValue(payOrder);
    }

    /**
     * Works like resetPayOrder: it builds a new object and publishes it synchronously, so it must
     * also run on the main thread.
     */
    public void resetPayEvent() {
        payEvent = new PayEvent(PayWay.PAY_NONE, false, "");
        payEventMLD.setValue(payEvent);
    }

    public MutableLiveData<PayOrder> getPayOrderDMLD() {
        return payOrderMLD;
    }

    public MutableLiveData<PayEvent> getPayEventMLD() {
        return payEventMLD;
    }

    public enum PayWay {
        /**
         * id is the numeric code that order creation passes to the repository as a string, e.g.
         * PAY_PAYPAL becomes "5".
         */
        PAY_NONE(-1), PAY_WECHAT(1), PAY_ALI(2), PAY_APPLE(4), PAY_PAYPAL(5);

        public final int id;

        PayWay(int id) {
            this.id = id;
        }

        /**
         * Maps a numeric code back to its constant, and any unmatched value, such as -1 or 3,
         * gives PAY_NONE, so the result is never null.
         */
        public static PayWay getPayWayById(int id) {
            if (id == PAY_WECHAT.id) {
                return PAY_WECHAT;
            } else if (id == PAY_ALI.id) {
                return PAY_ALI;
            } else if (id == PAY_PAYPAL.id) {
                return PAY_PAYPAL;
            } else if (id == PAY_APPLE.id) {
                return PAY_APPLE;
            } else {
                return PAY_NONE;
            }
        }
    }

    /**
     * Holds the state of the order-creation stage. On success the bean for the chosen pay way is
     * set, e.g. paypalBean, which the caller can then hand to toPayVipOrderByPaypal.
     */
    public static class PayOrder {
        private int memberId;
        private PayWay payWay;
        private boolean isSuccess;
        private String msg;
        private VipOrderByWeChatBean weChatBean;
        private VipOrderByAliBean aliBean;
        private VipOrderByPaypal paypalBean;


        public PayOrder(PayWay payWay, boolean isSuccess, String msg) {
            this.payWay = payWay;
            this.isSuccess = isSuccess;
            this.msg = msg;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public PayWay getPlayWay() {
            return payWay;
        }

        public void setPlayWay(PayWay payWay) {
            this.payWay = payWay;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        /**
         * Never returns null, because a null or empty msg both come back as "".
         */
        public String getMsg() {
            if (TextUtils.isEmpty(msg)) {
                return "";
            }
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public VipOrderByWeChatBean getWeChatBean() {
            return weChatBean;
        }

        public void setWeChatBean(VipOrderByWeChatBean weChatBean) {
            this.weChatBean = weChatBean;
        }

        public VipOrderByAliBean getAliBean() {
            return aliBean;
        }

        public void setAliBean(VipOrderByAliBean aliBean) {
            this.aliBean = aliBean;
        }

        public VipOrderByPaypal getPaypalBean() {
            return paypalBean;
        }

        public void setPaypalBean(VipOrderByPaypal paypalBean) {
            this.paypalBean = paypalBean;
        }

        @Override
        public String toString() {
            return "PayEvent{" + "memberId=" + memberId + ", payWay=" + payWay + ", isSuccess=" + isSuccess + ", msg='" + getMsg() + '\'' + ", weChatBean='" + (weChatBean == null ? "" : weChatBean.toString()) + '\'' + ", aliBean='" + (aliBean == null ? "" : aliBean.toString()) + '\'' + '}';
        }
    }

    /**
     * Holds the outcome of the payment stage. payWay is set by startPayEvent and stays the same
     * through the success or failure post that follows.
     */
    public static class PayEvent {
        private PayWay payWay;
        private boolean isSuccess;
        private String msg;

        public PayEvent(PayWay payWay, boolean isSuccess, String msg) {
            this.payWay = payWay;
            this.isSuccess = isSuccess;
            this.msg = msg;
        }

        public PayWay getPayWay() {
            return payWay;
        }

        public void setPayWay(PayWay payWay) {
            this.payWay = payWay;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getMsg() {
            if (TextUtils.isEmpty(msg)) {
                return "";
            }
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "PayEvent{" + "payWay=" + payWay + ", isSuccess=" + isSuccess + ", msg='" + getMsg() + '\'' + '}';
        }
    }


    //创建微信订单
    synchronized public void createVipOrderByWeChat(int memberId, int vipId) {
        // Resets the shared order before the request, so a later post never carries beans or
        // messages from an earlier attempt.
        startPayOrder(PayWay.PAY_WECHAT, memberId);
        // The method lock only covers starting the request, since onNext and onError run whenever
        // the request completes and change payOrder at that time.
        myRepository.createVipOrderByWeChat(memberId, String.valueOf(PayWay.PAY_WECHAT.id), vipId).subscribe(new MyDisposableObserver<VipOrderByWeChatBean>() {
            @Override
            public void onNext(VipOrderByWeChatBean o) {
                super.onNext(o);
                callSuccessByWeChatOrder(o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Keeps payWay and memberId from startPayOrder so the failure is tied to this
                // attempt; a null throwable message reaches observers as "" through getMsg.
                callFailByCurrentPayOrder(throwable.getMessage());
            }
        });

    }

    //创建支付宝订单
    synchronized public void createVipOrderByAli(int memberId) {
        // Follows the same flow as the WeChat order, except the repository call takes no vip id.
        startPayOrder(PayWay.PAY_ALI, memberId);
        myRepository.createVipOrderByAli(memberId, String.valueOf(PayWay.PAY_WECHAT.id)).subscribe(new MyDisposableObserver<VipOrderByAliBean>() {
            @Override
            public void onNext(VipOrderByAliBean o) {
                super.onNext(o);
                callSuccessByAliOrder(o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                callFailByCurrentPayOrder(throwable.getMessage());
            }
        });
    }

    //创建paypal订单
    synchronized public void createVipOrderByPaypal(int memberId, int vipId) {
        // Follows the same flow, and on success it stores the PayPal bean whose order code later
        // drives both checkout and capture.
        startPayOrder(PayWay.PAY_PAYPAL, memberId);
        myRepository.createVipOrderByPaypal(memberId, String.valueOf(PayWay.PAY_PAYPAL.id), vipId).subscribe(new MyDisposableObserver<VipOrderByPaypal>() {
            @Override
            public void onNext(VipOrderByPaypal o) {
                super.onNext(o);
                callSuccessByPaypalOrder(o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                callFailByCurrentPayOrder(throwable.getMessage());
            }
        });
    }

    //确认paypal支付
    synchronized public void payPalCapture(String orderCode) {
        // Success and failure are both reported on payEvent.
        myRepository.payPalCapture(orderCode).subscribe(new MyDisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // No startPayEvent runs here, so the event keeps the payWay and empty message that
                // toPayVipOrderByPaypal set. Only a successful capture marks the payment as
                // successful.
                callSuccessByPayVipOrder();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                KLog.d("paypal-----", "payPalCapture = " + throwable.getMessage());
                callFailByPayVipOrder(throwable.getMessage());
            }
        });
    }

    //开始微信支付
    synchronized public void toPayVipOrderByWeChat(String weChatPrepayId, String nonceStr, int timestamp, String weChatSign) {
        // These checks run after startPayEvent, so this failure is posted with the WeChat payWay.
        startPayEvent(PayWay.PAY_WECHAT);
        // All three strings must be non-empty, while timestamp is not checked.
        if (TextUtils.isEmpty(weChatPrepayId) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(weChatSign)) {
            callFailByPayVipOrder(BaseApplication.getInstance().getString(R.string.parameter_exception));
            return;
        }
        // init only builds the WXPay on its first call, so later calls reuse the first instance
        // and its app id.
        WXPay.init(BaseApplication.getInstance(), WxLoginUtil.APP_ID);
        WXPay wxPay = WXPay.getInstance();
        // This only sends the request, and nothing in this method posts a success to payEventMLD.
        wxPay.toPay(weChatPrepayId, nonceStr, timestamp, weChatSign);
    }

    //开始paypal支付
    synchronized public void toPayVipOrderByPaypal(VipOrderByPaypal bean) {
        // A null bean fails before startPayEvent, so the posted event carries whatever payWay the
        // previous payment left.
        if (bean == null) {
            callFailByPayVipOrder(BaseApplication.getInstance().getString(R.string.parameter_exception));
            return;
        }
        startPayEvent(PayWay.PAY_PAYPAL);
        Paypal paypal = new Paypal(bean);
        paypal.setListener(new PayPalNativeCheckoutListener() {
            @Override
            public void onPayPalCheckoutStart() {
            }

            @Override
            public void onPayPalCheckoutSuccess(PayPalNativeCheckoutResult payPalNativeCheckoutResult) {
                // Checkout approval is not reported on its own. The order is captured through the
                // repository with the same order code, and that result is what gets posted.
                payPalCapture(bean.getOrderCode());
            }

            @Override
            public void onPayPalCheckoutFailure(PayPalSDKError payPalSDKError) {
                // Failure and cancellation post the same failure with an empty message, so
                // observers cannot tell them apart.
                callFailByPayVipOrder();
            }

            @Override
            public void onPayPalCheckoutCanceled() {
                callFailByPayVipOrder();
            }
        });
        // The listener must already be set at this point, because Paypal forwards every SDK
        // callback to it.
        paypal.doPay();
    }

    //开始支付订单流程，可分为两部分：1.创建支付订单；2.调起支付窗口
    private void startPayOrder(PayWay payWay, int memberId) {
        payOrder.setSuccess(false);
        // memberId and payWay set here stay unchanged through the success or failure post that
        // follows, which identifies the attempt.
        payOrder.setMemberId(memberId);
        payOrder.setWeChatBean(null);
        payOrder.setAliBean(null);
        payOrder.setPaypalBean(null);
        payOrder.setMsg("");
        payOrder.setPlayWay(payWay);
    }

    //开始支付订单流程，创建微信支付订单成功
    private void callSuccessByWeChatOrder(VipOrderByWeChatBean bean) {
        // Marks success and attaches this bean, while the other two beans stay null from
        // startPayOrder.
        payOrder.setSuccess(true);
        payOrder.setWeChatBean(bean);
        KLog.d("支付-创建订单", payOrder.toString());
        // Uses postValue because the repository callback may run off the main thread. Values
        // posted in quick succession may reach observers only once, carrying the latest value.
        payOrderMLD.postValue(payOrder);
    }

    //开始支付订单流程，创建支付宝支付订单成功
    private void callSuccessByAliOrder(VipOrderByAliBean bean) {
        payOrder.setSuccess(true);
        payOrder.setAliBean(bean);
        KLog.d("支付-创建订单", payOrder.toString());
        payOrderMLD.postValue(payOrder);
    }

    //开始支付订单流程，创建paypal支付订单成功
    private void callSuccessByPaypalOrder(VipOrderByPaypal bean) {
        payOrder.setSuccess(true);
        payOrder.setPaypalBean(bean);
        // PayOrder.toString leaves out paypalBean, so the bean itself is logged as JSON.
        KLog.d("支付-创建订单", JSON.toJSONString(bean));
        payOrderMLD.postValue(payOrder);
    }

    //开始支付订单流程，该支付操作失败
    public void callFailByCurrentPayOrder(String failInfo) {
        // This is public, so callers outside the order request can also fail the current attempt;
        // payWay and memberId are left as they were.
        payOrder.setSuccess(false);
        payOrder.setWeChatBean(null);
        payOrder.setAliBean(null);
        payOrder.setPaypalBean(null);
        payOrder.setMsg(failInfo);
        KLog.d("支付-创建订单", payOrder.toString());
        payOrderMLD.postValue(payOrder);
    }

    //开始支付订单流程，未安装的app支付失败
    public void callFailByUninstallApp(PayWay payWay) {
        String msg = "";
        payOrder.setPlayWay(payWay);
        payOrder.setSuccess(false);
        payOrder.setWeChatBean(null);
        payOrder.setAliBean(null);
        payOrder.setPaypalBean(null);
        // msg stays "" for PAY_APPLE and for PAY_NONE, which has no case. payWay must not be null,
        // because switching on a null enum throws NullPointerException.
        switch (payWay) {
            case PAY_WECHAT:
                msg = BaseApplication.getInstance().getString(R.string.wechat_not_installed);
                break;
            case PAY_ALI:
                msg = BaseApplication.getInstance().getString(R.string.alipay_not_installed);
                break;
            case PAY_PAYPAL:
                msg = BaseApplication.getInstance().getString(R.string.paypal_not_installed);
                break;
            case PAY_APPLE:
                break;
        }
        payOrder.setMsg(msg);
        KLog.d("支付-创建订单", payOrder.toString());
        payOrderMLD.postValue(payOrder);
    }

    //创建支付订单失败，仅返回信息
    public void callFailByVipOrder() {
        // Unlike the other failures, this one detaches the order from any member and pay way by
        // resetting memberId to 0 and payWay to PAY_NONE.
        payOrder.setMemberId(0);
        payOrder.setPlayWay(PayWay.PAY_NONE);
        payOrder.setSuccess(false);
        payOrder.setWeChatBean(null);
        payOrder.setAliBean(null);
        KLog.d("支付-创建订单", payOrder.toString());
        payOrderMLD.postValue(payOrder);
    }

    //开始支付流程，调起支付页面的三方回调事件：1.成功；2.失败
    private void startPayEvent(PayWay payWay) {
        payEvent.setSuccess(false);
        payEvent.setMsg("");
        payEvent.setPayWay(payWay);
    }

    //支付vip订单失败
    public void callFailByPayVipOrder(String errorInfo) {
        // Keeps payWay from startPayEvent. errorInfo may be null, which getMsg reports as "".
        payEvent.setSuccess(false);
        payEvent.setMsg(errorInfo);
        KLog.d("支付-支付事件", payEvent.toString());
        payEventMLD.postValue(payEvent);
    }

    //支付vip订单失败，不带描述信息
    public void callFailByPayVipOrder() {
        payEvent.setSuccess(false);
        payEvent.setMsg("");
        KLog.d("支付-支付事件", payEvent.toString());
        payEventMLD.postValue(payEvent);
    }

    //支付vip订单成功
    public void callSuccessByPayVipOrder() {
        // msg is left as startPayEvent cleared it, so a success usually carries "".
        payEvent.setSuccess(true);
        KLog.d("支付-支付事件", payEvent.toString());
        payEventMLD.postValue(payEvent);
    }

}
