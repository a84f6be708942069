/*
 * Backs the membership purchase screen. It shares the repository's user-info, member-entrance and
 * app-switch LiveData, fetches the entrance switch and package lists, and passes order creation
 * and payment to the PayPresenter singleton, whose order and event LiveData it exposes. Ordering
 * and paying are separate steps: createPayOrder asks the presenter for an order, and toPayByWeChat
 * or toPayByPaypal pay with an order bean the caller passes back. The isChina flag is fixed at
 * construction and decides whether prices are shown in yuan or dollars.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.NewVipMemberBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.VipBenefitsBean;
import dhf.lib.base.bean.VipOrderByPaypal;
import dhf.lib.base.bean.VipOrderByWeChatBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.R;
import dhf.lib.common.pay.PayPresenter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * 会员
 */
public class VipMemberViewModel extends MyBaseViewModel {

    /**
     * Package last passed to selectVipMemberPackage; null until then. getSelectVipMemberPackage
     * returns it.
     */
    private NewVipMemberBean selectVipMemberPackage;


    /**
     * Same object as the repository's userInfoLiveData, so any user info posted through the
     * repository also shows up here; isVip, getExpiration and findMemberTimeList all read it.
     */
    public MutableLiveData<UserInfo> userInfoMLD;

    public MutableLiveData<Boolean> vipEntranceMLD;

    public MutableLiveData<AppSwitchSettingsBean> appSwitchSettingMld;

    /**
     * Receives package lists requested with type 4 or 5 (VIP buyers); findMemberTimeList posts the
     * list for types 3 and 2 to mTransTimeMemberBeanMLD instead.
     */
    public MutableLiveData<ArrayList<NewVipMemberBean>> mVipMemberBeanMLD = new MutableLiveData<>();
    public MutableLiveData<ArrayList<NewVipMemberBean>> mTransTimeMemberBeanMLD = new MutableLiveData<>();

    /**
     * Filled on the first call to getVipBenefitsBeans and then reused, so every call returns the
     * same list instance.
     */
    private final ArrayList<VipBenefitsBean> vipBenefitsBeans = new ArrayList<>();

    private PayPresenter mPayPresenter;

    /**
     * Set once in the constructor, so a language change after this view model exists does not
     * switch its currency.
     */
    public final boolean isChina;

    public VipMemberViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        this.userInfoMLD = model.userInfoLiveData;
        this.vipEntranceMLD = model.vipEntranceMLD;

        this.appSwitchSettingMld = model.getAppSwitchSettingMLD;
        this.mPayPresenter = PayPresenter.getInstance();

        String currentLanguage = CacheUtil.getCurrentLanguage();
        // An empty cached language counts as Chinese; "zh" matches in any case, e.g. "ZH" gives
        // true and "en" gives false.
        isChina = TextUtils.isEmpty(currentLanguage) || "zh".equalsIgnoreCase(currentLanguage);
    }

    public MutableLiveData<PayPresenter.PayOrder> getPayOrderMLD() {
        return mPayPresenter.getPayOrderDMLD();
    }

    public MutableLiveData<PayPresenter.PayEvent> getPayEventMLD() {
        return mPayPresenter.getPayEventMLD();
    }

    /**
     * Returns false while no user info or no member info has been loaded.
     */
    public boolean isVip() {
        UserInfo userInfo = userInfoMLD.getValue();
        if (userInfo != null && userInfo.getMemberInfo() != null) {
            return userInfo.getMemberInfo().isVip();
        }
        return false;
    }

    /**
     * 获取选择套餐的折扣描述
     */
    @Deprecated
    public String getDiscountsValue(Context context, NewVipMemberBean bean) {
        // Returns "" for a null bean or one without a discount; a flash sale puts the flash-sale
        // label and a comma symbol in front of the discount hint.
        if (bean != null && bean.isDiscounts()) {
            if (bean.isFlashSale()) {
                String hint = String.format(Locale.getDefault(), context.getString(R.string.vip_page_hint), bean.getDiscountsValue());
                return String.format(Locale.getDefault(), "%s%s%s",
                        context.getString(R.string.flash_sale),
                        context.getString(R.string.symbol_comma), hint);
            }
            return String.format(Locale.getDefault(),
                    context.getString(R.string.vip_page_hint), bean.getDiscountsValue());
        }
        return "";
    }

    /**
     * 获取选择套餐价格
     */
    public String getSelectPrice(NewVipMemberBean bean) {
        // A null bean formats as zero, e.g. "￥0.00/" or "$0.00/". Because Locale.getDefault() is
        // used, the decimal separator follows the device locale; under a German locale the result
        // is "$0,00/".
        if (bean == null) {
            return String.format(Locale.getDefault(), isChina ? "￥%.2f/" : "$%.2f/", 0f);
        }

        // Uses getPrice in yuan for China and getDollarPrice otherwise; for example, a price of
        // 12.5 formats as "￥12.50/".
        return String.format(Locale.getDefault(), isChina ? "￥%.2f/" : "$%.2f/", isChina ? bean.getPrice() : bean.getDollarPrice());
    }

    /**
     * Posts the server's flag on success. It posts false when the device is offline or the request
     * fails, so the entrance stays closed unless the server opens it.
     */
    public void getMemberEntrySwitch() {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getMemberEntrySwitch()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean result) {
                            vipEntranceMLD.postValue(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            vipEntranceMLD.postValue(false);
                        }
                    });
        } else {
            vipEntranceMLD.postValue(false);
        }
    }

    public void getAppSwitchSettings() {
        model.getAppSwitchSettings()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<AppSwitchSettingsBean>() {
                    @Override
                    public void onNext(AppSwitchSettingsBean entity) {
                        // Only passes the value to the base observer; this class never posts to
                        // appSwitchSettingMld itself.
                        super.onNext(entity);
                    }
                });
    }

    public void selectVipMemberPackage(NewVipMemberBean memberPackage) {
        selectVipMemberPackage = memberPackage;
    }

    public NewVipMemberBean getSelectVipMemberPackage() {
        return selectVipMemberPackage;
    }


    /**
     * Synchronized on this instance, so concurrent calls create orders one at a time. WeChat and
     * Alipay are checked by their package names and report an uninstall failure through the
     * presenter if they are missing. PayPal has no install check, Alipay orders take only the
     * package id, and any other way is reported as an order failure.
     */
    public synchronized void createPayOrder(PayPresenter.PayWay payWay, int packageId, int source) {
        switch (payWay) {
            case PAY_WECHAT:
                if (AppUtil.isAppInstalled("com.tencent.mm")) {
                    mPayPresenter.createVipOrderByWeChat(packageId, source);
                } else {
                    mPayPresenter.callFailByUninstallApp(PayPresenter.PayWay.PAY_WECHAT);
                }
                break;
            case PAY_ALI:
                if (AppUtil.isAppInstalled("com.eg.android.AlipayGphone")) {
                    mPayPresenter.createVipOrderByAli(packageId);
                } else {
                    mPayPresenter.callFailByUninstallApp(PayPresenter.PayWay.PAY_ALI);
                }
                break;
            case PAY_PAYPAL:
                mPayPresenter.createVipOrderByPaypal(packageId, source);
                break;
            default:
                mPayPresenter.callFailByVipOrder();
                break;
        }
    }

    private void callFailByPayVipOrder() {
        mPayPresenter.callFailByPayVipOrder();
    }

    public void resetPayOrder() {
        mPayPresenter.resetPayOrder();
    }

    public void resetPayEvent() {
        mPayPresenter.resetPayEvent();
    }

    public void toPayByWeChat(VipOrderByWeChatBean weChatBean) {
        // A null order bean is reported as a payment failure through the presenter instead of
        // starting the WeChat payment.
        if (weChatBean == null) {
            callFailByPayVipOrder();
        } else {
            mPayPresenter.toPayVipOrderByWeChat(weChatBean.getPayOrderNumber(),
                    weChatBean.getNonceStr(), weChatBean.getTimestamp(), weChatBean.getSign());
        }
    }

    public void toPayByPaypal(VipOrderByPaypal paypalOrder) {
        // A null PayPal order is reported as a payment failure through the presenter instead of
        // being paid.
        if (paypalOrder == null) {
            callFailByPayVipOrder();
        } else {
            mPayPresenter.toPayVipOrderByPaypal(paypalOrder);
        }
    }

    public String getExpiration(Context context) {
        // Stays "" when no member info is loaded, so the formatted text still appears, just
        // without an expiration value.
        String countTime = "";

        UserInfo userInfo = userInfoMLD.getValue();
        if (userInfo != null && userInfo.getMemberInfo() != null) {
            countTime = userInfo.getMemberInfo().getExpiration();
        }
        return String.format(Locale.getDefault(), context.getString(R.string.format_expiration), countTime);
    }

    public ArrayList<VipBenefitsBean> getVipBenefitsBeans(Context context) {
        // Built only while the list is empty, so the Context is used on the first call only; later
        // calls keep those six entries even if the language changes.
        if (vipBenefitsBeans.size() == 0) {

            vipBenefitsBeans.add(new VipBenefitsBean(R.drawable.mine_vip_icon_popup,
                    context.getString(R.string.enjoy_the_pop_up_theme),
                    context.getString(R.string.enjoy_the_pop_up_theme_hint)));
            vipBenefitsBeans.add(new VipBenefitsBean(R.drawable.mine_vip_icon_whitenoise,
                    context.getString(R.string.enjoy_white_noise_audio),
                    context.getString(R.string.enjoy_white_noise_audio_hint)));
            vipBenefitsBeans.add(new VipBenefitsBean(R.drawable.mine_vip_icon_chargingcase,
                    context.getString(R.string.enjoy_the_charging_bay_screensaver),
                    context.getString(R.string.enjoy_the_charging_bay_screensaver_hint)));
            vipBenefitsBeans.add(new VipBenefitsBean(R.drawable.mine_vip_icon_ad,
                    context.getString(R.string.pure_and_ad_free),
                    context.getString(R.string.pure_and_ad_free_hint)));

            vipBenefitsBeans.add(new VipBenefitsBean(R.drawable.mine_vip_icon_translation,
                    context.getString(R.string.tab_translation),
                    context.getString(R.string.one_click_recording_real_time_text_translation)));
            vipBenefitsBeans.add(new VipBenefitsBean(R.drawable.mine_vip_icon_more,
                    context.getString(R.string.stay_tuned),
                    context.getString(R.string.stay_tuned_hint)));
        }
        return vipBenefitsBeans;
    }


    /**
     * 会员时长列表
     */
    public void findMemberTimeList(boolean isVip) {
        // Type 4 is requested for VIP users and 3 for others. A transfer type of "1" changes these
        // to 5 and 2; for example, a VIP with transfer type "1" requests 5, and the result goes to
        // mVipMemberBeanMLD.
        int finalPackageType;
        if (isVip) {
            finalPackageType = 4;
        } else {
            finalPackageType = 3;
        }

        // Objects.equals handles a null transfer type, which keeps the default type.
        if (null != userInfoMLD.getValue() && userInfoMLD.getValue().getMemberInfo() != null &&
                Objects.equals(userInfoMLD.getValue().getMemberInfo().getTransferType(), "1")) {
            if (isVip) {
                finalPackageType = 5;
            } else {
                finalPackageType = 2;
            }
        }

        // An effectively final copy, because the anonymous observer below captures it to choose
        // the target LiveData.
        final int packageType = finalPackageType;
        model.findMemberTimeList(finalPackageType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<NewVipMemberBean>>() {
                    @Override
                    public void onNext(ArrayList<NewVipMemberBean> newVipMemberBeans) {
                        if (packageType == 4 || packageType == 5) {
                            mVipMemberBeanMLD.postValue(newVipMemberBeans);
                        } else {
                            mTransTimeMemberBeanMLD.postValue(newVipMemberBeans);
                        }
                    }

                    // Errors are swallowed and neither list LiveData is updated, so observers keep
                    // the last list they received.
                    @Override
                    public void onError(Throwable e) {
                    }

                });
    }
}
